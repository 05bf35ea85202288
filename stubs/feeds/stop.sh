#!/bin/bash
# Stops the feed server that start.sh started. Usage: stop.sh [DIR]  (the DIR given to start.sh)
dir=${1:-target/feeds}
kill "$(cat "$dir/server.pid")" && rm "$dir/server.pid"

#!/bin/bash
# Starts server.py, the stand-in for the museum's feeds, Brightcove's playback API and Twitter's search
# (not reachable here), and prints the options that point a JVM at it. Needs root (port 443).
# Usage: start.sh [DIR]   (DIR gets the certificate, trust store, hosts file and pid; default target/feeds)
set -e
dir=$(mkdir -p "${1:-target/feeds}" && cd "${1:-target/feeds}" && pwd)
hosts="www.synevex.edu www.museum.example www.science-museum.example edge.api.brightcove.com api.twitter.com"
pass=feedstore
openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=feeds.local \
  -addext "subjectAltName=$(printf 'DNS:%s,' $hosts | sed 's/,$//')" \
  -keyout "$dir/key.pem" -out "$dir/cert.pem" 2>/dev/null
rm -f "$dir/truststore.p12"
keytool -importcert -noprompt -alias feeds -file "$dir/cert.pem" -keystore "$dir/truststore.p12" \
  -storetype PKCS12 -storepass $pass >/dev/null 2>&1
printf '127.0.0.1 %s\n' $hosts > "$dir/hosts"
python3 "$(dirname "$0")/server.py" "$dir/cert.pem" "$dir/key.pem" > "$dir/server.log" 2>&1 &
echo $! > "$dir/server.pid"
for i in $(seq 50); do
  curl -so /dev/null --cacert "$dir/cert.pem" --resolve www.synevex.edu:443:127.0.0.1 https://www.synevex.edu/ && up=1 && break
  sleep 0.2
done
[ "$up" ] || { cat "$dir/server.log" >&2; exit 1; }
echo "-Djdk.net.hosts.file=$dir/hosts -Djavax.net.ssl.trustStore=$dir/truststore.p12 -Djavax.net.ssl.trustStorePassword=$pass"

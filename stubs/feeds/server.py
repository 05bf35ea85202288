# Stands in for the museum's web site (the eclipse_*.js feeds), Brightcove's playback API (the
# playlist) and Twitter's standard search (the tweet lists), which can't be reached from here. A static
# HTTPS server on 127.0.0.1:443: it serves the files under www/ by URL path, whatever the Host header,
# and drops any query string (?limit=100, ?q=...).
# The test JVM reaches it by the real host names through start.sh's hosts file and trust store, so
# the app's own requests and listeners run unchanged on the sample feeds.
# Usage: python3 server.py CERT KEY
import http.server, os, ssl, sys

class Handler(http.server.SimpleHTTPRequestHandler):
    # The feeds are JSON, whether named .js or, like the playlist, without an extension.
    extensions_map = {'': 'application/json; charset=utf-8', '.js': 'application/json; charset=utf-8'}

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'www')
server = http.server.ThreadingHTTPServer(('127.0.0.1', 443), lambda *a: Handler(*a, directory=root))
context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
context.load_cert_chain(sys.argv[1], sys.argv[2])
server.socket = context.wrap_socket(server.socket, server_side=True)
server.serve_forever()

// Stand-in for the HTTP client core of which the first commit holds only network/Interceptor and
// network/InternalAccess (nothing in the app calls them): just what those two files name:
// the TLS versions a connection offers.
package network;

import java.util.Arrays;

import javax.net.ssl.SSLSocket;

public class ConnectionSpec {
    private final String[] tlsVersions;

    public ConnectionSpec(String... tlsVersions) {
        this.tlsVersions = tlsVersions;
    }

    /** Enables its TLS versions on the socket; a fallback retry also signals TLS_FALLBACK_SCSV. */
    void apply(SSLSocket sslSocket, boolean isFallback) {
        sslSocket.setEnabledProtocols(tlsVersions);
        if (isFallback && Arrays.asList(sslSocket.getSupportedCipherSuites()).contains("TLS_FALLBACK_SCSV")) {
            String[] suites = sslSocket.getEnabledCipherSuites();
            String[] withFallback = Arrays.copyOf(suites, suites.length + 1);
            withFallback[suites.length] = "TLS_FALLBACK_SCSV";
            sslSocket.setEnabledCipherSuites(withFallback);
        }
    }
}

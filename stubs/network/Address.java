// Stand-in for the HTTP client core of which the first commit holds only network/Interceptor and
// network/InternalAccess (nothing in the app calls them): just what those two files name:
// where a connection goes: host and port.
package network;

public class Address {
    final String host;
    final int port;

    public Address(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** Equal in all but the host, so one connection could serve both. */
    boolean equalsIgnoringHost(Address other) {
        return port == other.port;
    }
}

// Stand-in for the HTTP client core of which the first commit holds only network/Interceptor and
// network/InternalAccess (nothing in the app calls them): just what those two files name:
// an open socket to an address, and whether it waits idle in its pool.
package network.internal.connection;

import java.net.Socket;

import network.Address;

public class PooledConnection {
    public final Address address;
    public final Socket socket;
    public boolean idle;

    public PooledConnection(Address address, Socket socket) {
        this.address = address;
        this.socket = socket;
    }
}

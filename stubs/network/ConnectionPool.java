// Stand-in for the HTTP client core of which the first commit holds only network/Interceptor and
// network/InternalAccess (nothing in the app calls them): just what those two files name:
// keeps its connections in a list; an idle one is handed to the next allocation for its address.
package network;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import network.internal.connection.PooledConnection;
import network.internal.connection.RouteDatabase;
import network.internal.connection.StreamAllocation;

public class ConnectionPool {
    final List<PooledConnection> connections = new ArrayList<PooledConnection>();
    final RouteDatabase routeDatabase = new RouteDatabase();

    /** Adds a connection in use. */
    void put(PooledConnection connection) {
        connections.add(connection);
    }

    /** Returns true when the connection is not in the pool, so the caller should close it. */
    boolean markIdle(PooledConnection connection) {
        if (!connections.contains(connection)) {
            return true;
        }
        connection.idle = true;
        return false;
    }

    /** An idle connection to the address, given to the allocation; null when there is none. */
    PooledConnection get(Address address, StreamAllocation allocation, Route route) {
        for (PooledConnection connection : connections) {
            if (connection.idle && sameAddress(connection.address, address)) {
                connection.idle = false;
                allocation.acquire(connection);
                return connection;
            }
        }
        return null;
    }

    /**
     * When another pooled connection goes to the allocation's address, moves the allocation onto it
     * and returns the socket of the one it held, for the caller to close; else null.
     */
    Socket deduplicate(Address address, StreamAllocation allocation) {
        PooledConnection held = allocation.connection();
        for (PooledConnection connection : connections) {
            if (connection != held && sameAddress(connection.address, address)) {
                allocation.acquire(connection);
                return held.socket;
            }
        }
        return null;
    }

    private static boolean sameAddress(Address a, Address b) {
        return a.host.equals(b.host) && a.equalsIgnoringHost(b);
    }
}

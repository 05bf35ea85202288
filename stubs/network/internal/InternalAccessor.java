// Stand-in for the HTTP client core of which the first commit holds only network/Interceptor and
// network/InternalAccess (nothing in the app calls them): just what those two files name:
// what network.InternalAccess opens to the internal packages.
package network.internal;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

import network.Address;
import network.ConnectionPool;
import network.ConnectionSpec;
import network.Headers;
import network.Response;
import network.Route;
import network.internal.connection.PooledConnection;
import network.internal.connection.RouteDatabase;
import network.internal.connection.StreamAllocation;

public abstract class InternalAccessor {
    public abstract void addLine(Headers.Builder builder, String line);

    public abstract void addRaw(Headers.Builder builder, String name, String value);

    public abstract void put(ConnectionPool pool, PooledConnection connection);

    public abstract boolean markIdle(ConnectionPool pool, PooledConnection connection);

    public abstract PooledConnection get(ConnectionPool pool, Address address, StreamAllocation allocation, Route route);

    public abstract boolean equalsIgnoringHost(Address first, Address second);

    public abstract Socket deduplicate(ConnectionPool pool, Address address, StreamAllocation allocation);

    public abstract RouteDatabase routeDatabase(ConnectionPool pool);

    public abstract int code(Response.Builder response);

    public abstract void apply(ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean isFallback);
}

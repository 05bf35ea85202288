// Stand-in for the HTTP client core of which the first commit holds only network/Interceptor and
// network/InternalAccess (nothing in the app calls them): just what those two files name:
// which pooled connection a call's streams use.
package network.internal.connection;

public class StreamAllocation {
    private PooledConnection connection;

    public void acquire(PooledConnection connection) {
        this.connection = connection;
    }

    public PooledConnection connection() {
        return connection;
    }
}

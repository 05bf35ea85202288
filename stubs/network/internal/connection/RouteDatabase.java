// Stand-in for the HTTP client core of which the first commit holds only network/Interceptor and
// network/InternalAccess (nothing in the app calls them): just what those two files name:
// a pool's record of routes; the pool only hands it out.
package network.internal.connection;

public class RouteDatabase {
}

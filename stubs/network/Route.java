// Stand-in for the HTTP client core of which the first commit holds only network/Interceptor and
// network/InternalAccess (nothing in the app calls them): just what those two files name:
// the concrete path a connection takes to an address.
package network;

public class Route {
}

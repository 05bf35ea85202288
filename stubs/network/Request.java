// Stand-in for the HTTP client core of which the first commit holds only network/Interceptor and
// network/InternalAccess (nothing in the app calls them): just what those two files name:
// a request.
package network;

public class Request {
}

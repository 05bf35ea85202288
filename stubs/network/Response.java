// Stand-in for the HTTP client core of which the first commit holds only network/Interceptor and
// network/InternalAccess (nothing in the app calls them): just what those two files name:
// a response, and the builder whose status code InternalAccess reads.
package network;

public class Response {
    public static class Builder {
        int code;
    }
}

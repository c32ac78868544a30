// Stand-in for a Play services API request (shrunk name), handed to a SessionHandler.
package api;

public class Request {
}

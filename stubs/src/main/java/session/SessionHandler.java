// Stand-in for a Play services bound service interface (shrunk name): handles one request.
package session;

import api.Request;

public interface SessionHandler {
    void handle(Request request) throws Exception;
}

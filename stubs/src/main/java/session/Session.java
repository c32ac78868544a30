// Stand-in for a Play services client session (shrunk name): holds the bound service.
package session;

import api.Transaction;

public class Session implements Transaction {
    private final Object service;

    public Session(Object service) { this.service = service; }

    @Override public Object getService() { return service; }
}

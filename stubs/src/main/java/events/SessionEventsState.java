// Stand-in for the Facebook SDK's SessionEventsState (shrunk name): the events gathered for one token and app.
package events;

import java.util.ArrayList;
import java.util.List;

import storage.PersistenceStore;

public final class SessionEventsState {
    public final PersistenceStore store;
    public final String anonymousId;
    public final List<AppEvent> events = new ArrayList<>();

    public SessionEventsState(PersistenceStore store, String anonymousId) {
        this.store = store;
        this.anonymousId = anonymousId;
    }

    public synchronized void addEvent(AppEvent event) { events.add(event); }
}

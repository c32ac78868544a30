// Stand-in for the Facebook SDK's PersistedEvents (shrunk name): events by access token and app.
package events;

import java.util.HashMap;
import java.util.List;

public final class EventBatch {
    public final HashMap<AccessTokenKey, List<AppEvent>> events = new HashMap<>();
}

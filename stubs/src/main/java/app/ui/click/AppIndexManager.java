// Stand-in for the Facebook SDK's app-indexing manager (shrunk name): remembers the apps indexing was started for.
package app.ui.click;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppIndexManager {
    public static final List<String> startedAppIds = new CopyOnWriteArrayList<>();

    public static void startIndexing(String appId) { startedAppIds.add(appId); }
}

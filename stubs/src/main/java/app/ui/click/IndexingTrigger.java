// Stand-in for the Facebook SDK's app-indexing start hook (shrunk name): its listener starts app tracking.
package app.ui.click;

public final class IndexingTrigger {
    public interface Listener {
        void initAppTracking();
    }
}

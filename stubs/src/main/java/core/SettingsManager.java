// Stand-in for the Facebook SDK's FetchedAppSettingsManager (shrunk name): only its callback type is used.
package core;

public final class SettingsManager {
    public interface Callback {
    }
}

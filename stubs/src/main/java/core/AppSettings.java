// Stand-in for the Facebook SDK's FetchedAppSettings (shrunk name): whether the app's features are on.
package core;

public final class AppSettings {
    public final boolean enabled;

    public AppSettings(boolean enabled) { this.enabled = enabled; }
}

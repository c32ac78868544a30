// Stand-in for the Facebook SDK's UserSettingsManager (shrunk name): the user's indexing setting, loaded once from
// the SDK's prefs; loading throws while the SDK is not initialised.
package sdk;

import android.content.Context;

public final class UserSettings {
    public static final class Setting {
        boolean value;

        public boolean getValue() { return value; }
    }

    public static final UserSettings INSTANCE = new UserSettings();
    public static final Setting indexingSetting = new Setting();
    private boolean loaded;

    public synchronized void ensureLoaded() {
        if (loaded) return;
        Context context = SdkContext.getContext();
        if (context == null) throw new IllegalStateException("The SDK has not been initialized");
        indexingSetting.value = context.getSharedPreferences("com.facebook.sdk.USER_SETTINGS", Context.MODE_PRIVATE)
                .getBoolean("auto_indexing_enabled", false);
        loaded = true;
    }
}

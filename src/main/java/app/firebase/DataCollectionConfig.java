/*
 * Decides once, at construction, whether Firebase data collection is enabled, and keeps that
 * answer in a mutable public flag next to the event publisher it was given. A persisted preference
 * wins over the app manifest's meta-data, and when neither carries the key the answer is true.
 */
package app.firebase;

import com.google.firebase.events.Publisher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Firebase data collection flag config */
public final class DataCollectionConfig {

    /**
     * `true` when data collection is enabled, or if not set, defaults to
     * `true`.
     */
    public boolean dataCollectionEnabled;

    public final Publisher callbacks;

    public DataCollectionConfig(
            Context applicationContext,
            String persistenceKey,
            Publisher callbacks) {
        // Preferences are opened through device-protected storage, which is readable before the
        // user first unlocks the device; the file name is the fixed prefix plus persistenceKey, so
        // each key gets its own file.
        Context appContext = ContextCompat.createDeviceProtectedStorageContext(applicationContext);
        final SharedPreferences sharedPrefs =
                appContext.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);

        this.callbacks = callbacks;

        dataCollectionEnabled = isEnabled(sharedPrefs, appContext);
    }

    /**
     * Detects if data collection has been enabled or disabled via package manifest or
     * SharedPrefs.
     */
    private static boolean isEnabled(SharedPreferences prefs, Context context) {

        // see whether we already persisted some value
        boolean enabled = true;
        // Example: a stored false returns false whatever the manifest says; with no stored value,
        // manifest meta-data false returns false; with neither, true is kept.
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            PackageManager pm;
            try {
                pm = context.getPackageManager();
                if (pm != null) {
                    ApplicationInfo ai =
                            pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (ai != null
                            && ai.metaData != null
                            && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        enabled =
                                ai.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // keep the default
            }
        }
        return enabled;
    }

}

// Stand-in for the Facebook SDK's anonymous app-device id (shrunk name): made once per install, kept in prefs.
package events;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AnalyticsIdentity {
    public static final AnalyticsIdentity INSTANCE = new AnalyticsIdentity();

    public synchronized String forContext(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String id = prefs.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            prefs.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}

// Stand-in for AndroidX ActivityCompat (shrunk names): c(activity, permissions, code) requests permissions.
package b0;

import android.app.Activity;

public final class a_2 {
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

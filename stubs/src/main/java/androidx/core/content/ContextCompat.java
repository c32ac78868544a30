// Stand-in for AndroidX ContextCompat: checkSelfPermission(ctx, permission) permission check;
// createDeviceProtectedStorageContext(ctx) device-protected storage context.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static Context createDeviceProtectedStorageContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }
}

// Stand-in for AndroidX ContextCompat (shrunk names): a(ctx, permission) permission check; e.a(ctx) device-protected storage context.
package c0;

import android.content.Context;

public final class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static final class e {
        public static Context a(Context context) {
            return context.createDeviceProtectedStorageContext();
        }
    }
}

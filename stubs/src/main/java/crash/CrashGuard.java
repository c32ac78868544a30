// Stand-in for the Facebook SDK's CrashShieldHandler (shrunk name): a class whose code threw is disabled from then on.
package crash;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashGuard {
    private static final Set<Class<?>> disabled = ConcurrentHashMap.newKeySet();

    public static boolean isDisabled(Class<?> type) { return disabled.contains(type); }

    public static void handle(Throwable t, Class<?> type) {
        disabled.add(type);
        Log.w("CrashGuard", "disabled " + type.getName(), t);
    }
}

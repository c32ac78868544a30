// Stand-in for the Facebook SDK's CrashShieldHandler for objects (shrunk name): an object whose code threw once is
// disabled from then on.
package errors;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class ErrorReporter {
    private static final Set<Object> disabled = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    public static boolean isDisabled(Object o) { return disabled.contains(o); }

    public static void report(Throwable t, Object o) { disabled.add(o); }
}

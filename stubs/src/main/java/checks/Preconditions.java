// Stand-in for Kotlin's Intrinsics null checks (shrunk name): each throws NullPointerException naming the value.
package checks;

public final class Preconditions {
    public static void checkParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkNotNull(Object value, String name) { checkParameter(value, name); }

    public static void checkValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}

// Stand-in for Guava's Throwables (shrunk name): rethrows a throwable when it is unchecked or of the declared type.
package common;

public final class Throwables {
    public static <X extends Throwable> void propagateIfPossible(Throwable t, Class<X> declared) throws X {
        if (t != null && declared.isInstance(t)) throw declared.cast(t);
        if (t instanceof RuntimeException) throw (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
    }
}

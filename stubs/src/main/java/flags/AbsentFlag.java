// Stand-in for Guava's Optional.absent() (shrunk name).
package flags;

public final class AbsentFlag implements FlagSource {
    public static final AbsentFlag INSTANCE = new AbsentFlag();

    @Override public boolean isPresent() { return false; }

    @Override public Object get() { throw new IllegalStateException("absent"); }
}

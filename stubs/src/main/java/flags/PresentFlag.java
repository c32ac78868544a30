// Stand-in for Guava's Optional.of(value) (shrunk name).
package flags;

import java.util.Objects;

public final class PresentFlag implements FlagSource {
    private final Object value;

    public PresentFlag(Object value) { this.value = Objects.requireNonNull(value); }

    @Override public boolean isPresent() { return true; }

    @Override public Object get() { return value; }
}

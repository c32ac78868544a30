// Stand-in for Guava's Optional (shrunk name): a value that is present or absent.
package flags;

public interface FlagSource {
    boolean isPresent();

    Object get();
}

// Stand-in for the shrunk item iterator type built by SwitchableHolder.
package iterators;

public interface Iterator extends java.util.Iterator<Object> {
}

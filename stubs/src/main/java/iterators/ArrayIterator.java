// Stand-in for the shrunk fixed-items iterator: walks a snapshot of the items taken when it is built.
package iterators;

import java.util.List;

public final class ArrayIterator implements Iterator {
    private final Object[] items;
    private int next;

    public ArrayIterator(List<?> items) { this.items = items.toArray(); }

    @Override public boolean hasNext() { return next < items.length; }

    @Override public Object next() {
        if (next >= items.length) throw new java.util.NoSuchElementException();
        return items[next++];
    }
}

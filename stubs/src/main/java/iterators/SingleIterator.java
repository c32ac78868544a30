// Stand-in for the shrunk one-at-a-time iterator: walks the live item list, so items added meanwhile are seen.
package iterators;

import java.util.List;

public final class SingleIterator implements Iterator {
    private final List<?> items;
    private int next;

    public SingleIterator(List<?> items) { this.items = items; }

    @Override public boolean hasNext() { return next < items.size(); }

    @Override public Object next() {
        if (next >= items.size()) throw new java.util.NoSuchElementException();
        return items.get(next++);
    }
}

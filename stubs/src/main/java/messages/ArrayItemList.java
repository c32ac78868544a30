// Stand-in for protobuf-lite's ProtobufArrayList (shrunk name): EMPTY is frozen; copies are mutable.
package messages;

import java.util.ArrayList;

public final class ArrayItemList<E> extends ArrayList<E> implements ItemList<E> {
    public static final ArrayItemList<Object> EMPTY = new ArrayItemList<>(0, false);

    private final boolean mutable;

    private ArrayItemList(int capacity, boolean mutable) {
        super(capacity);
        this.mutable = mutable;
    }

    @Override public boolean isMutable() { return mutable; }

    @Override public ItemList<E> mutableCopyWithCapacity(int capacity) {
        ArrayItemList<E> copy = new ArrayItemList<>(Math.max(capacity, size()), true);
        copy.addAll(this);
        return copy;
    }

    /**
     * Only this mutator checks; protobuf-lite guards all of them.
     */
    @Override public boolean add(E e) {
        if (!mutable) throw new UnsupportedOperationException();
        return super.add(e);
    }
}

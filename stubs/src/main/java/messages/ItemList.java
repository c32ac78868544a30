// Stand-in for protobuf-lite's ProtobufList (shrunk name): a list that is frozen or mutable.
package messages;

import java.util.List;

public interface ItemList<E> extends List<E> {
    boolean isMutable();

    ItemList<E> mutableCopyWithCapacity(int capacity);
}

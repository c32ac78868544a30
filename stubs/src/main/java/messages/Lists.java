// Stand-in for protobuf-lite's AbstractMessageLite.addAll (shrunk name): adds every value, refusing nulls.
package messages;

import java.util.List;

public final class Lists {
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        for (T value : values) {
            // Earlier values stay added, unlike protobuf-lite, which removes them first.
            if (value == null) throw new NullPointerException("Element at index " + list.size() + " is null.");
            list.add(value);
        }
    }
}

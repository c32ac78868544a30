// Stand-in for AndroidX SimpleArrayMap (shrunk names): c size, h(i) key, l(i) value, in insertion order.
package q;

import java.util.ArrayList;

public class g_2<K, V> {
    public int c;
    private final ArrayList<K> keys;
    private final ArrayList<V> values;

    public g_2(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public V put(K key, V value) {
        int i = keys.indexOf(key);
        if (i >= 0) return values.set(i, value);
        keys.add(key);
        values.add(value);
        c++;
        return null;
    }

    public K h(int i) {
        return keys.get(i);
    }

    public V l(int i) {
        return values.get(i);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < c; i++) sb.append(i > 0 ? ", " : "").append(keys.get(i)).append('=').append(values.get(i));
        return sb.append('}').toString();
    }
}

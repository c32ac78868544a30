// Stand-in for AndroidX ArrayMap (shrunk name): a plain map.
package collection;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
}

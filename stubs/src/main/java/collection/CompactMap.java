// Stand-in for AndroidX ArrayMap as Phenotype uses it (shrunk name): a plain map.
package collection;

public class CompactMap<K, V> extends ArrayMap<K, V> {
}

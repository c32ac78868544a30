// Stand-in for Phenotype's parsed hermetic overrides (shrunk name): namespace -> (key -> value).
package flags;

import androidx.collection.ArrayMap;

public final class ParsedOverrides {
    public final ArrayMap<String, ArrayMap<String, String>> map;

    public ParsedOverrides(ArrayMap map) { this.map = map; }

    public String get(String namespace, String key) {
        ArrayMap<String, String> values = map.get(namespace);
        return values == null ? null : values.get(key);
    }
}

// Stand-in for Phenotype's parsed hermetic overrides (shrunk name): namespace -> (key -> value).
package flags;

import collection.CompactMap;

public final class ParsedOverrides {
    public final CompactMap<String, CompactMap<String, String>> map;

    public ParsedOverrides(CompactMap map) { this.map = map; }

    public String get(String namespace, String key) {
        CompactMap<String, String> values = map.get(namespace);
        return values == null ? null : values.get(key);
    }
}

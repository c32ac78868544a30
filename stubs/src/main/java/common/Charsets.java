// Stand-in for Guava's Charsets (shrunk name): TEXT is UTF-8.
package common;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset TEXT = StandardCharsets.UTF_8;
}

// Stand-in for the shrunk string-concatenation helper: appends both parts to the builder and returns its text.
package util;

public final class StringBuilderUtil {
    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}

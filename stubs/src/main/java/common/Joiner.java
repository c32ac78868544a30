// Stand-in for Guava's Joiner (shrunk name): joins the items' strings with a separator.
package common;

public final class Joiner {
    private final String separator;

    public Joiner(String separator) { this.separator = separator; }

    public String join(Iterable<?> parts) {
        StringBuilder sb = new StringBuilder();
        String sep = "";
        for (Object p : parts) {
            sb.append(sep).append(p);
            sep = separator;
        }
        return sb.toString();
    }
}

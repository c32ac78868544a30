// Stand-in for Glide's GlideUrl (shrunk name): a URL string, equal to another with the same string.
package app.loader;

public final class UrlModel {
    private final String url;

    public UrlModel(String url) { this.url = url; }

    @Override public String toString() { return url; }

    @Override public boolean equals(Object o) { return o instanceof UrlModel && url.equals(((UrlModel) o).url); }

    @Override public int hashCode() { return url.hashCode(); }
}

// Stand-in for Glide's GlideUrl: a URL string, equal to another with the same string.
package com.bumptech.glide.load.model;

public final class GlideUrl {
    private final String url;

    /**
     * No empty check, unlike Glide, whose constructor throws for a null or empty URL.
     */
    public GlideUrl(String url) { this.url = url; }

    @Override public String toString() { return url; }

    @Override public boolean equals(Object o) { return o instanceof GlideUrl && url.equals(((GlideUrl) o).url); }

    @Override public int hashCode() { return url.hashCode(); }
}

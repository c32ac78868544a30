// Stand-in for Picasso: get() and load(path) start a RequestCreator.
package com.squareup.picasso;

public class Picasso {
    public enum Priority { HIGH }

    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() {
        return INSTANCE;
    }

    /**
     * Accepts an empty path, unlike Picasso, which throws.
     */
    public RequestCreator load(String path) {
        return new RequestCreator(path, 0, 0);
    }
}

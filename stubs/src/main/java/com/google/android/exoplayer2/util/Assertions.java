// Stand-in for ExoPlayer 2.14.1's Assertions: checkState throws IllegalStateException when its expression is false.
package com.google.android.exoplayer2.util;

public final class Assertions {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}

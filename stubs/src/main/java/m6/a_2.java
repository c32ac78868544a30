// Stand-in for ExoPlayer 2.14.1's Assertions (shrunk m6.a_2): h = checkState.
package m6;

public final class a_2 {
    public static void h(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}

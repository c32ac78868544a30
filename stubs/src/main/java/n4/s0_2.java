// Stand-in for ExoPlayer 2.14.1's Player (shrunk n4.s0_2): only its EventListener (b_2).
package n4;

public interface s0_2 {
    /** O = onPlaybackStateChanged, Y = onEvents; both do nothing unless overridden. */
    interface b_2 {
        default void O(int playbackState) {
        }

        default void Y(m_2 events) {
        }
    }
}

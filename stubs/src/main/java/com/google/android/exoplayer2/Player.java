// Stand-in for ExoPlayer 2.14.1's Player: only its EventListener and Events (no member of Events is used).
package com.google.android.exoplayer2;

public interface Player {
    /** Both callbacks do nothing unless overridden. */
    interface EventListener {
        default void onPlaybackStateChanged(int state) {
        }

        default void onEvents(Player player, Events events) {
        }
    }

    final class Events {
    }
}

package com.fenrivik;

import com.google.android.exoplayer2.Player;

/**
 * Listener whose callback is empty. It is passed to the player during teardown in onDestroy.
 */
public final class NoOpPlayerListener implements Player.EventListener {
    @Override
    public void onEvents(Player player, Player.Events events) {
        // This listener ignores events by doing nothing.
    }
}

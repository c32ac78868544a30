package com.fenrivik;

import n4.m_2;
import n4.s0_2;

/**
 * Listener whose callback is empty. It is passed to the player during teardown in onDestroy.
 */
public final class NoOpPlayerListener implements s0_2.b_2 {
    @Override
    public void Y(m_2 events) {
        // This listener ignores events by doing nothing.
    }
}

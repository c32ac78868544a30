// Stand-in for the Material side-sheet settle runnable: moves the behavior to its final state.
package com.google.android.material.sidesheet;

public final class SettleRunnable implements Runnable {
    private final SideSheetBehavior behavior;
    private final int state;

    public SettleRunnable(SideSheetBehavior behavior, int state, int kind) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public void run() {
        behavior.setStateInternal(state);
    }
}

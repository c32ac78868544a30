// Stand-in for the Material side-sheet settle runnable (shrunk names): moves the behavior to its final state.
package e0;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class h_2 implements Runnable {
    private final SideSheetBehavior behavior;
    private final int state;

    public h_2(SideSheetBehavior behavior, int state, int kind) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public void run() {
        behavior.s(state);
    }
}

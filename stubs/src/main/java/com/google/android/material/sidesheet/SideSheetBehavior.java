// Stand-in for Material SideSheetBehavior (shrunk names): o the sheet view, s(state) sets the state (5 hidden, else shown).
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference<View> o;
    public int state;

    public void s(int state) {
        this.state = state;
        View view = o == null ? null : o.get();
        if (view != null) view.setVisibility(state == 5 ? View.GONE : View.VISIBLE);
    }
}

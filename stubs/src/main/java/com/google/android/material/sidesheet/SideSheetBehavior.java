// Stand-in for Material SideSheetBehavior: viewRef the sheet view, setStateInternal(state) sets the state (5 hidden, else shown).
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference<View> viewRef;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
        View view = viewRef == null ? null : viewRef.get();
        if (view != null) view.setVisibility(state == 5 ? View.GONE : View.VISIBLE);
    }
}

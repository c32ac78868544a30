/*
 * Closes the given bottom-sheet dialog when the view it is attached to is clicked; the failure
 * popup uses it for its close icon.
 */
package com.elmetor.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;

    public DismissDialogListener(BottomSheetDialog bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        bottomSheet.dismiss();
    }
}

/*
 * Closes the static LoadingDialogManager.loadingDialog, which must already be set when a click
 * arrives.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.dialog.LoadingDialogManager;

public final class DialogDismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        LoadingDialogManager.loadingDialog.dismiss();
    }
}

/*
 * Dismisses the shared loader; onResume posts it after three seconds.
 */
package com.elmetor.ui;

import app.ui.dialog.LoadingDialogManager;

public final class HideLoaderRunnable implements Runnable {
    @Override
    public final void run() {
        LoadingDialogManager.dismissLoader();
    }
}

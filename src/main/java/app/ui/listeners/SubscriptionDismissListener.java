/*
 * Closes the dialog no matter which button fired.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class SubscriptionDismissListener implements DialogInterface.OnClickListener {

    /**
     * A single shared instance, since the listener keeps no state.
     */
    public static final SubscriptionDismissListener instance = new SubscriptionDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}

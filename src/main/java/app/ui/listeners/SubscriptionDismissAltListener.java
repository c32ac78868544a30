/*
 * Closes the dialog for any button pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class SubscriptionDismissAltListener implements DialogInterface.OnClickListener {

    /**
     * One shared, stateless instance, created when the class loads.
     */
    public static final SubscriptionDismissAltListener instance = new SubscriptionDismissAltListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}

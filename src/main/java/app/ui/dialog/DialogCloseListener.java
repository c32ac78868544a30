package app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogCloseListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    /**
     * Action 0 dismisses the loader and the dialog before finishing; any other value only finishes
     * the activity.
     */
    public final int action;
    public DialogCloseListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                Activity activity = this.activity;
                // The shared loading dialog is dismissed first so it does not outlive the
                // finishing activity.
                LoadingDialogManager.dismissLoader();
                dialog.dismiss();
                activity.finish();
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}

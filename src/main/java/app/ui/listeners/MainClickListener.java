/*
 * Handles three buttons on the main screen by action code: 0 closes the activity's current dialog,
 * 1 opens the subscription screen and leaves that dialog open, and any other code closes the
 * dialog and finishes the activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.elmetor.ui.MainActivity;
import com.elmetor.ui.SubsciptionActivity;

import java.util.Objects;

public final class MainClickListener implements View.OnClickListener {

    public final int action;

    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.dialog.dismiss();
                break;
            }
            case 1: {
                MainActivity activity = this.activity;
                Objects.requireNonNull(activity);
                // The intent's context is the activity's mainActivity field; no dialog is closed
                // in this branch.
                activity.startActivity(new Intent(activity.mainActivity, (SubsciptionActivity.class)));
                break;
            }
            default: {
                MainActivity activity = this.activity;
                activity.dialog.dismiss();
                activity.finish();
                break;
            }
        }
    }

}

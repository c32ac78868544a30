/*
 * Handles the two buttons of the main screen's dialog: action 0 closes it and finishes the
 * activity, and any other code records that the user agreed and starts loading content.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.elmetor.ui.MainActivity;

public final class MainDialogClickListener implements View.OnClickListener {

    public final int action;

    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                MainActivity activity = this.activity;
                activity.dialog.dismiss();
                activity.finish();
                break;
            }
            default: {
                MainActivity activity = this.activity;
                // commit writes show=true to DataAgree at once, so the flag is on disk before the
                // dialog closes and ContentLoadTask starts; ContentLoadTask is an inner class
                // created through the activity.
                SharedPreferences.Editor editor = activity.getSharedPreferences("DataAgree", Context.MODE_PRIVATE).edit();
                editor.putBoolean("show", true);
                editor.commit();
                activity.dialog.dismiss();
                (activity.new ContentLoadTask()).execute();
            }
        }
    }

}

/*
 * Handles button clicks inside bottom-sheet dialogs for three screens, chosen by an action code;
 * each branch closes the dialog, then acts on the activity cast to the type that code expects.
 * Code 0 goes back on the help screen, 1 resets a stored version number and restarts the splash
 * loading task, and any other code clears the subscription screen's trial-UPI flag.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.elmetor.ui.HelpandSupportActivity;
import com.elmetor.ui.SplashActivity;
import com.elmetor.ui.SubsciptionActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class BottomSheetClickListener implements View.OnClickListener {

    public final int action;

    public final AppCompatActivity activity;

    public final BottomSheetDialog dialog;

    public BottomSheetClickListener(AppCompatActivity activity, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                HelpandSupportActivity activity = (HelpandSupportActivity) this.activity;
                AppCompatDialog dialog = this.dialog;
                // Throws NullPointerException for a missing activity before the dialog is closed.
                Objects.requireNonNull(activity);
                dialog.dismiss();
                activity.activity.onBackPressed();
                break;
            }
            case 1: {
                SplashActivity activity = (SplashActivity) this.activity;
                AppCompatDialog dialog = this.dialog;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                SharedPreferences prefs = activity.getSharedPreferences("OnlineAd", Context.MODE_PRIVATE);
                // Sets zipVersion to 0 in the OnlineAd file with apply, which changes the
                // in-memory value at once, so the SplashLoadTask started next on the activity
                // already reads the reset value.
                prefs.edit().putInt("zipVersion", 0).apply();
                (activity.new SplashLoadTask(activity.activity)).execute();
                break;
            }
            default: {
                SubsciptionActivity activity = (SubsciptionActivity) this.activity;
                AppCompatDialog dialog = this.dialog;
                // The default branch has no null check, and it clears the flag before closing the
                // dialog.
                activity.useTrialUpi = false;
                dialog.dismiss();
                break;
            }
        }
    }
}

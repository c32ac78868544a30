/*
 * Handles the confirm buttons of bottom-sheet dialogs; each branch closes the dialog, then acts on
 * the activity cast to the class that the action code expects. Code 0 closes the splash screen, 1
 * has the splash screen run its region check, and any other code, such as the 2 that
 * ReviewResponseHandler passes, opens the main screen and records that a review was sent.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.elmetor.ui.MainActivity;
import com.elmetor.ui.ReviewActivity;
import com.elmetor.ui.SplashActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class DialogActionClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public final AppCompatActivity activity;

    public final int action;

    public DialogActionClickListener(AppCompatActivity activity, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Cast to SplashActivity although only Activity methods are called, so any other
                // activity type fails here with ClassCastException.
                Activity activity = (SplashActivity) this.activity;
                AppCompatDialog dialog = this.dialog;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                activity.finish();
                break;
            }
            case 1: {
                SplashActivity activity = (SplashActivity) this.activity;
                AppCompatDialog dialog = this.dialog;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // The sheet is closed before the region check begins.
                activity.checkRegionRestriction();
                break;
            }
            default: {
                ReviewActivity activity = (ReviewActivity) this.activity;
                AppCompatDialog dialog = this.dialog;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // MainActivity is started before the flag is saved and this screen finishes; apply
                // puts review=true in the DataAgree memory copy at once and writes it to disk
                // later.
                activity.startActivity(new Intent(activity.reviewActivity, (MainActivity.class)));
                SharedPreferences.Editor editor = activity.getSharedPreferences("DataAgree", Context.MODE_PRIVATE).edit();
                editor.putBoolean("review", true);
                editor.apply();
                activity.finish();
            }
        }
    }
}

/*
 * Handles the review screen's back button (action 0) and its screenshot picker button (any other
 * code), asking for storage permissions first when they are missing.
 */
package app.ui.listeners;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elmetor.ui.ReviewActivity;

public final class ReviewClickListener implements View.OnClickListener {

    public final ReviewActivity activity;

    public final int action;

    public ReviewClickListener(ReviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ReviewActivity activity = this.activity;
                activity.onBackPressed();
                break;
            }
            default: {
                ReviewActivity activity = this.activity;
                // Opens the picker only when both read and write storage permissions are granted.
                // If either is missing, it requests activity.storagePermissions with request code
                // 1, and the picker is not opened in this call.
                int writePermission = ContextCompat.checkSelfPermission(activity.reviewActivity, "android.permission.WRITE_EXTERNAL_STORAGE");
                int readPermission = ContextCompat.checkSelfPermission(activity.reviewActivity, "android.permission.READ_EXTERNAL_STORAGE");
                if (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED) {
                    activity.openFilePicker();
                } else {
                    ActivityCompat.requestPermissions(activity.reviewActivity, activity.storagePermissions, 1);
                }
            }
        }
    }

}

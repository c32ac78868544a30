package callbacks;

import android.content.DialogInterface;

import com.elmetor.ui.ReviewActivity;

/** Cancelling the review done sheet (back press or outside tap) leaves the review screen. */
public final class ReviewCancelListener implements DialogInterface.OnCancelListener {

    public final ReviewActivity activity;

    public final int action;

    public ReviewCancelListener(ReviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // ReviewActivity does not override onBackPressed, so cancelling the sheet acts as the back
        // key on the review screen.
        activity.onBackPressed();
    }
}

/*
 * Receives the review upload's response and closes the progress dialog from ActionClickListener in
 * each JSON callback it overrides. A JSON object with code "1" opens a bottom sheet confirming the
 * review; its done button uses DialogActionClickListener with code 2, and a cancel goes to
 * ReviewCancelListener. Other object replies show a toast with the server message or a retry hint.
 * Array replies and failures only close the progress dialog.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.elmetor.ui.ReviewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.spicequeen.nightqueen.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import callbacks.ReviewCancelListener;

public final class ReviewResponseHandler extends JsonHttpResponseHandler {

    public final ReviewActivity activity;

    public final ProgressDialog dialog;

    public ReviewResponseHandler(ReviewActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        super.onFailure(statusCode, headers, throwable, response);
        dialog.dismiss();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            // getString turns a numeric code into text, so both 1 and "1" match; the comparison
            // ignores case.
            if (response.has("code") && response.getString("code").equalsIgnoreCase("1")) {
                ReviewActivity activity = this.activity;
                ReviewActivity reviewActivity = activity.reviewActivity;
                // This local dialog hides the progress-dialog field only inside this branch; the
                // field is still closed after the try.
                BottomSheetDialog dialog = new BottomSheetDialog(reviewActivity);
                View dialogView = LayoutInflater.from(reviewActivity).inflate(R.layout.dialog_review_done, null);
                dialog.setContentView(dialogView);
                // Code 2 falls into DialogActionClickListener's default branch, which opens the
                // main screen, stores the review flag and finishes this activity.
                dialogView.findViewById(R.id.tvDone).setOnClickListener(new DialogActionClickListener(activity, dialog, 2));
                // Cancelling the sheet, by back press or a tap outside it, goes to
                // ReviewCancelListener with code 1 and skips the done path.
                dialog.setOnCancelListener(new ReviewCancelListener(activity, 1));
                dialog.show();
            } else if (response.has("message")) {
                // For any reply without code "1" the activity stays open with its form, so the
                // user can submit again.
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "Try again or later", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // A JSON error shows no message; only the progress dialog is closed.
            e.printStackTrace();
            dialog.dismiss();
        }
        dialog.dismiss();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONArray responseArray) {
        dialog.dismiss();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        dialog.dismiss();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray responseArray) {
        super.onFailure(statusCode, headers, throwable, responseArray);
        dialog.dismiss();
    }

}

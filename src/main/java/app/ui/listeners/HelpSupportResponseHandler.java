/*
 * Receives the support request's response and closes the progress dialog in each JSON success and
 * failure callback it overrides. A JSON object with code "1" shows the server message under a
 * success title; any other object shows its message, or a retry hint, under "Alert". Array replies
 * and failures only close the dialog, with no message to the user.
 */
package app.ui.listeners;

import android.app.ProgressDialog;

import com.elmetor.ui.HelpandSupportActivity;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HelpSupportResponseHandler extends JsonHttpResponseHandler {

    public final HelpandSupportActivity activity;

    public final ProgressDialog dialog;

    public HelpSupportResponseHandler(HelpandSupportActivity activity, ProgressDialog dialog) {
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
                activity.showDoneDialog(response.getString("message"), "Your Request Successfully");
            } else if (response.has("message")) {
                activity.showDoneDialog(response.getString("message"), "Alert");
            } else {
                activity.showDoneDialog("Try again or later", "Alert");
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showDoneDialog("Try again or later", "Alert");
            dialog.dismiss();
        }
        dialog.dismiss();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONArray responseArray) {
        // An array reply is not read; it only closes the dialog.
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

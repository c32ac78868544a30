/*
 * Turns each callback of a subscription request into one of two popups on the activity. Each of
 * the three success callbacks (JSON object, JSON array or plain text) calls showSuccessPopup, and
 * each of the three failure callbacks calls showFailurePopup, both with the activity's
 * activityContext. The response body is never read, so any reply that reaches a success callback
 * shows the success popup whatever it contains.
 */
package app.ui.listeners;

import com.elmetor.ui.SubsciptionActivity;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubscriptionResponseHandler extends JsonHttpResponseHandler {

    public final SubsciptionActivity activity;

    public SubscriptionResponseHandler(SubsciptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // super runs first, then the popup; the parsed response is not used.
        super.onSuccess(statusCode, headers, response);
        activity.showSuccessPopup(activity.activityContext);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        super.onFailure(statusCode, headers, throwable, response);
        activity.showFailurePopup(activity.activityContext);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        super.onSuccess(statusCode, headers, response);
        activity.showSuccessPopup(activity.activityContext);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray response) {
        super.onFailure(statusCode, headers, throwable, response);
        activity.showFailurePopup(activity.activityContext);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String response) {
        super.onSuccess(statusCode, headers, response);
        activity.showSuccessPopup(activity.activityContext);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        super.onFailure(statusCode, headers, response, throwable);
        activity.showFailurePopup(activity.activityContext);
    }

}

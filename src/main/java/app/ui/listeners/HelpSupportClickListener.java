/*
 * Handles the help-and-support screen's back button (action 0) and its submit button (any other
 * code). A submit checks the form in a fixed order and shows one toast for the first failure. If
 * all checks pass, it removes a country prefix from the number and posts a multipart request with
 * the screenshot, the form fields, the chosen issue and the device's Android ID. The progress
 * dialog shown for the upload goes to HelpSupportResponseHandler, which closes it and reports the
 * server's answer through the activity.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import app.ui.dialog.AppHelper;

import com.elmetor.ui.HelpandSupportActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.FileNotFoundException;

public final class HelpSupportClickListener implements View.OnClickListener {

    public final int action;

    public final HelpandSupportActivity activity;

    public HelpSupportClickListener(HelpandSupportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            default: {
                // An issue counts as chosen only when selectedIssue is neither empty nor the
                // "Select issue" prompt, compared case-insensitively; otherwise the outer else
                // shows its toast and no field is checked.
                if (!activity.selectedIssue.equalsIgnoreCase("") && !activity.selectedIssue.equalsIgnoreCase("Select issue")) {
                    if (activity.nameInput.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(activity.activity, "Please enter your name", Toast.LENGTH_SHORT).show();
                    } else if (activity.mobileInput.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(activity.activity, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
                    } else if (activity.mobileInput.getText().toString().length() < 10) {
                        Toast.makeText(activity.activity, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
                    } else if (activity.emailInput.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(activity.activity, "Please enter your email address", Toast.LENGTH_SHORT).show();
                    } else if (!AppHelper.isValidEmail(activity.emailInput.getText().toString().trim())) {
                        Toast.makeText(activity.activity, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                    } else if (activity.upiIdLayout.getVisibility() == View.VISIBLE &&
                            activity.upiIdInput.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(activity.activity, "Please enter upi id", Toast.LENGTH_SHORT).show();
                    } else if (activity.selectedFile == null) {
                        Toast.makeText(activity.activity, "please select screenshot", Toast.LENGTH_SHORT).show();
                    } else {
                        // The message field is included here but never checked, so it may be sent
                        // empty.
                        activity.nameInput.clearFocus();
                        activity.emailInput.clearFocus();
                        activity.mobileInput.clearFocus();
                        activity.upiIdInput.clearFocus();
                        activity.messageInput.clearFocus();
                        AppHelper.getInstance().hideKeyboard(activity.activity);

                        // Same prefix rule as the review form: only text of 12 or more characters
                        // is changed, so "+919876543210" becomes "9876543210" and "9876543210"
                        // (10) is kept.
                        String number = activity.mobileInput.getText().toString();
                        if (number.length() >= 12) {
                            if (number.startsWith("+91")) number = number.substring(3);
                            else if (number.startsWith("91")) number = number.substring(2);
                        }
                        if (number.equals("")) {
                            Toast.makeText(activity.activity, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
                        } else {
                            // Shown before the request is queued; from then on only the handler's
                            // callbacks close it.
                            ProgressDialog dialog = new ProgressDialog(activity.activity);
                            dialog.setMessage("Please wait..");
                            dialog.show();
                            AsyncHttpClient client = new AsyncHttpClient();
                            RequestParams params = new RequestParams();
                            try {
                                // put with a File throws FileNotFoundException when the file is
                                // missing; the catch closes the dialog and returns before anything
                                // is posted.
                                params.put("image", activity.selectedFile);
                                params.put("package_name", activity.getPackageName());
                                params.put("upi_id", activity.upiIdInput.getText().toString().trim());
                                params.put("name", activity.nameInput.getText().toString().trim());
                                params.put("email", activity.emailInput.getText().toString().trim());
                                params.put("mobile_no", number);
                                params.put("issue_type", activity.selectedIssue);
                                params.put("message", activity.messageInput.getText().toString().trim());
                                // The device's Settings.Secure.ANDROID_ID, read when the form is
                                // submitted.
                                params.put("device_id", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
                            } catch (FileNotFoundException e) {
                                // The screenshot is gone: nothing is posted without it.
                                dialog.dismiss();
                                Toast.makeText(activity.activity, "please select screenshot", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The URL is whatever activity.SupportA() returns.
                            client.post(activity.SupportA(), params, new HelpSupportResponseHandler(activity, dialog));
                        }
                    }
                } else {
                    Toast.makeText(activity.activity, "Please select issue", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}

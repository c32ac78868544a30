/*
 * Routes a click to one of several screens by an integer action code fixed at construction,
 * casting the stored target to the class that code expects. Codes 0, 1, 3, 5 and 6 just go back, 2
 * opens the app's store page, 4 validates and uploads the review form, and any other code toggles
 * password visibility on a text field. A code that does not match its target fails with
 * ClassCastException when clicked, not when the listener is built. The review upload passes its
 * progress dialog to ReviewResponseHandler, whose callbacks close it.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import app.ui.dialog.AppHelper;

import com.elmetor.ui.DefaultActivity;
import com.elmetor.ui.FAQActivity;
import com.elmetor.ui.OfferActivity;
import com.elmetor.ui.RequestActivity;
import com.elmetor.ui.ReviewActivity;
import com.elmetor.ui.SubsciptionActivity;
import com.elmetor.ui.WebShowEpisodeActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import java.io.FileNotFoundException;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: values 0 to 6 have their own cases, and every other value
     * falls through to the password toggle.
     */
    public final int action;

    /**
     * Cast on each click to the type the action needs, so it must be an instance of that type.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            //DefaultActivity
            case 0: {
                DefaultActivity activity = (DefaultActivity) target;
                activity.onBackPressed();
                break;
            }

            //FAQActivity
            case 1: {
                FAQActivity activity = (FAQActivity) target;
                activity.onBackPressed();
                break;
            }

            //OfferActivity
            case 2: {
                OfferActivity activity = (OfferActivity) target;
                String appPackageName = activity.getPackageName();
                try {
                    // Tries the store app's market scheme first; if no activity can handle that
                    // intent, it opens the web page for the same package id instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            }

            //RequestActivity
            case 3: {
                RequestActivity activity = (RequestActivity) target;
                activity.onBackPressed();
                break;
            }

            //ReviewActivity
            case 4: {
                ReviewActivity activity = (ReviewActivity) target;
                // Checks run in a fixed order and stop at the first failure, which shows one
                // toast; every text check trims first, so a field with only spaces counts as
                // empty.
                if (activity.nameInput.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(activity.reviewActivity, "Please enter your name", Toast.LENGTH_SHORT).show();
                } else if (activity.emailInput.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(activity.reviewActivity, "Please enter your email address", Toast.LENGTH_SHORT).show();
                } else if (!AppHelper.isValidEmail(activity.emailInput.getText().toString().trim())) {
                    Toast.makeText(activity.reviewActivity, "Please enter valid email address", Toast.LENGTH_SHORT).show();
                } else if (activity.mobileInput.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(activity.reviewActivity, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
                } else if (activity.upiInput.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(activity.reviewActivity, "Please enter upi id", Toast.LENGTH_SHORT).show();
                } else if (activity.selectedFile == null) {
                    Toast.makeText(activity.reviewActivity, "please select screenshot", Toast.LENGTH_SHORT).show();
                } else {
                    // Focus is cleared and the keyboard hidden only after every check has passed.
                    activity.nameInput.clearFocus();
                    activity.emailInput.clearFocus();
                    activity.mobileInput.clearFocus();
                    activity.upiInput.clearFocus();
                    AppHelper.getInstance().hideKeyboard(activity.reviewActivity);

                    // The number is taken untrimmed, and a country prefix is removed only from
                    // text of 12 or more characters: "+919876543210" (13) and "919876543210" (12)
                    // both become "9876543210", while "+9198" (5) is kept as it is.
                    String number = activity.mobileInput.getText().toString();
                    if (number.length() >= 12) {
                        if (number.startsWith("+91")) number = number.substring(3);
                        else if (number.startsWith("91")) number = number.substring(2);
                    }
                    if (number.equals("")) {
                        Toast.makeText(activity.reviewActivity, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
                    } else {
                        // Shown before the request is queued; the handler's JSON success and
                        // failure callbacks dismiss it.
                        ProgressDialog dialog = new ProgressDialog(activity.reviewActivity);
                        dialog.setMessage("Please wait..");
                        dialog.show();
                        AsyncHttpClient client = new AsyncHttpClient();
                        RequestParams params = new RequestParams();
                        try {
                            // Putting a File makes the request multipart, and put throws
                            // FileNotFoundException if the file is missing, so the catch below
                            // closes the dialog and nothing is sent.
                            params.put("image", activity.selectedFile);
                            params.put("package_name", activity.getPackageName());
                            // UPI id, name and email are sent as typed, without trimming; the
                            // mobile number is the copy with its prefix removed.
                            params.put("upi_id", activity.upiInput.getText().toString());
                            params.put("name", activity.nameInput.getText().toString());
                            params.put("email", activity.emailInput.getText().toString());
                            params.put("mobile_no", number);
                        } catch (FileNotFoundException e) {
                            // The screenshot is gone: nothing is posted without it.
                            dialog.dismiss();
                            Toast.makeText(activity.reviewActivity, "please select screenshot", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AppHelper appHelper = AppHelper.getInstance();
                        // AsyncHttpClient.post takes the URL first, so the value of AppHelper's
                        // packageName field is the address the form is posted to.
                        client.post(appHelper.packageName, params, new ReviewResponseHandler(activity, dialog));
                    }
                }
                break;
            }

            //SubsciptionActivity
            case 5: {
                SubsciptionActivity activity = (SubsciptionActivity) target;
                activity.onBackPressed();
                break;
            }

            //WebShowEpisodeActivity
            case 6: {
                WebShowEpisodeActivity activity = (WebShowEpisodeActivity) target;
                activity.onBackPressed();
                break;
            }

            //Password visibility toggle
            default: {
                // Any action code outside 0 to 6 lands here, so the target must be the password
                // toggle delegate.
                PasswordToggleEndIconDelegate host = (PasswordToggleEndIconDelegate) target;
                if (host.editText != null) {
                    // The cursor position is saved before the swap and set again after it; a
                    // negative value means there is no selection, and then nothing is set.
                    int selectionEnd = host.editText.getSelectionEnd();
                    boolean isPassword = host.editText != null &&
                            (host.editText.getTransformationMethod() instanceof PasswordTransformationMethod);
                    // A PasswordTransformationMethod means the text is masked, so removing it
                    // shows the text; any other method, including none, is replaced by the
                    // password mask.
                    if (isPassword) {
                        host.editText.setTransformationMethod(null);
                    } else {
                        host.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        host.editText.setSelection(selectionEnd);
                    }
                    host.refreshIconState();
                }
                break;
            }
        }
    }
}

/*
 * Handles the subscription form's submit button: it hides the keyboard, normalizes and checks the
 * mobile number, checks name and email, then saves the details and starts payment. The details are
 * saved through the activity's prefsHelper editor, and the stored payment type picks the path: 0
 * starts a UPI payment with AppHelper's UPI id, and any other value calls the activity's
 * startRazorpayCheckout. Both paths take price, type and product name from activity.selectedPlan,
 * which must be non-null when the button is clicked.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.dialog.AdPreferences;
import app.ui.dialog.AppHelper;
import app.ui.dialog.LoadingDialogManager;

import com.elmetor.ui.SubsciptionActivity;

public final class SubscriptionFormClickListener implements View.OnClickListener {

    public final SubsciptionActivity activity;

    public final Activity context;

    public final EditText mobileInput, nameInput, emailInput;

    public SubscriptionFormClickListener(SubsciptionActivity activity, Activity context, EditText mobileInput, EditText nameInput, EditText emailInput) {
        this.activity = activity;
        this.context = context;
        this.mobileInput = mobileInput;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
    }

    @Override
    public final void onClick(View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Only text of 12 or more characters is changed: if "+91" appears anywhere, the first
        // three characters are dropped, or else if "91" appears anywhere, the first two are, so
        // "+919876543210" becomes "9876543210".
        String number = mobileInput.getText().toString();
        if (number.length() >= 12) {
            if (number.contains("+91")) {
                number = number.substring(3);
            } else if (number.contains("91")) {
                number = number.substring(2);
            }
        }
        // This check runs before the name check and on untrimmed text, so a number of only spaces
        // passes here and fails the trimmed check below.
        if (number.equals("")) {
            Toast.makeText(activity.activityContext, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
            return;
        }

        if (nameInput.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(context, "Please enter your name", Toast.LENGTH_SHORT).show();
        } else if (mobileInput.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(context, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
        } else if (emailInput.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(context, "Please enter your email address", Toast.LENGTH_SHORT).show();
        } else if (!AppHelper.isValidEmail(emailInput.getText().toString().trim())) {
            Toast.makeText(context, "Please enter valid email address", Toast.LENGTH_SHORT).show();
        } else {
            // The shared loading dialog is closed before saving and paying, so
            // LoadingDialogManager.loadingDialog must be set by this point.
            LoadingDialogManager.loadingDialog.dismiss();
            AdPreferences prefs = activity.prefsHelper;
            String userName = nameInput.getText().toString().trim();
            String userEmail = emailInput.getText().toString().trim();
            // Name and email are stored trimmed and the number after prefix removal; apply writes
            // them in the background.
            prefs.editor.putString("userName", userName)
                    .putString("userMobile", number)
                    .putString("userEmail", userEmail)
                    .apply();

            // Payment type 0 selects UPI; every other value, negatives included, goes to
            // startRazorpayCheckout.
            if (activity.prefsHelper.getPaymentType() == 0) {
                // The price is sent as String.valueOf(getPrice()), so its text follows that
                // method's return type, for example "99" for an int or "99.0" for a double.
                SubsciptionActivity.startUpiPayment(
                        activity,
                        AppHelper.getInstance().upiId,
                        String.valueOf(activity.selectedPlan.getPrice()),
                        activity.selectedPlan.getType(),
                        activity.selectedPlan.getProductName()
                );
            } else {
                activity.startRazorpayCheckout(
                        String.valueOf(activity.selectedPlan.getPrice()),
                        activity.selectedPlan.getType(),
                        activity.selectedPlan.getProductName()
                );
            }
        }
    }

}

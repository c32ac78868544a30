/*
 * Shows the stored subscription plans and takes payment for the chosen one, either through a UPI
 * app chooser or through Razorpay checkout, depending on the saved payment type. The buy button
 * picks a payee UPI id and then starts the payment. When invoices are enabled and the user's name,
 * mobile or email is missing, it asks for those details first. The plan fields it reads are filled
 * in beforehand by the plan selection handler. A Razorpay success records the subscription locally
 * and posts it to the server. An error shows a retry popup that alternates the UPI payee using
 * AppHelper's useFallbackUpi flag together with this activity's upiFallbackUsed.
 */
package com.elmetor.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import handlers.ClickListener;
import app.ui.listeners.PlaceholderBase;
import app.home.PlanAdapter;
import com.google.gson.Gson;
import app.payment.UpiCallbackRegistry;
import app.ui.dialog.AdPreferences;
import app.ui.dialog.AppHelper;
import app.ui.dialog.LoadingDialogManager;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BottomSheetClickListener;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.SubscriptionFormClickListener;
import app.ui.listeners.SubscriptionResponseHandler;

import com.elmetor.ui.viewmodel.Subscription;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.spicequeen.nightqueen.R;

import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.ui.PaymentChooseActivity;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubsciptionActivity extends PlaceholderBase implements PaymentResultWithDataListener {
    public CheckBox termsCheckBox;
    public PlanAdapter planAdapter;
    /**
     * Plan type of the payment in progress, copied from the plan by startUpiPayment or
     * startRazorpayCheckout; recordSubscription reads 0 as days, 2 as a free pack and any other
     * value as months.
     */
    public int paymentType = 0;
    public ArrayList<Subscription> plans = new ArrayList<>();
    /**
     * Length of the purchased plan, in the unit that paymentType selects; it is 7 until a plan is
     * chosen or a retry copies the value from selectedPlan.
     */
    public int planDuration = 7;
    /**
     * Server id of the chosen plan, sent as plan_id; 0 until set.
     */
    public int planId = 0;
    /**
     * Reference for the current attempt: "TID" plus the epoch millisecond at which a payment
     * starts, overwritten by Razorpay's payment id on success.
     */
    public String transactionId = "";
    /**
     * While true, plans priced under 100 pay to the "twodaysupi" payee instead of the regular one.
     */
    public boolean useTrialUpi = true;
    public AdPreferences prefsHelper;
    public RecyclerView planList;
    public Subscription selectedPlan;
    /**
     * Set just before Razorpay checkout opens so that the next onResume shows a short loader;
     * cleared when that resume handles it or when opening fails.
     */
    public boolean awaitingPayment = false;
    public SubsciptionActivity activityContext;
    /**
     * Marks that the fallback payee was just used; together with AppHelper's useFallbackUpi it
     * sends the next retry back to the primary id.
     */
    public boolean upiFallbackUsed = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        this.activityContext = this;
        AppCompatButton purchaseButton = (AppCompatButton) findViewById(R.id.btnBuy);
        // Each visit starts on the primary UPI payee; failures during this visit toggle the flag
        // again.
        AppHelper.getInstance().useFallbackUpi = false;
        // Warms up Razorpay's checkout before any purchase.
        Checkout.preload(getApplicationContext());
        findViewById(R.id.ivBack).setOnClickListener(new ActionClickListener(this, 5));
        this.planList = (RecyclerView) findViewById(R.id.rvPlan);
        this.termsCheckBox = (CheckBox) findViewById(R.id.cvTerm);
        this.planList.setLayoutManager(new GridLayoutManager(this, 1));
        this.prefsHelper = new AdPreferences(this);
        // Plans arrive as a JSON array string under "myPlan". An empty or malformed value makes
        // the JSONArray constructor throw, so the catch leaves plans holding whatever parsed
        // before the failure, possibly nothing.
        String planJson = this.prefsHelper.preferences.getString("myPlan", "");
        try {
            JSONArray planArray = new JSONArray(planJson);
            int i = 0;
            while (i < planArray.length()) {
                JSONObject plan = planArray.getJSONObject(i);
                this.plans.add(new Gson().fromJson(plan.toString(), Subscription.class));
                i++;
            }
        } catch (Exception e) {
            Log.e("ErrorOnFireBase", e.getMessage());
        }
        findViewById(R.id.tvterm).setOnClickListener(new ClickListener(this, 8));
        // The adapter gets the same list instance, so it shows exactly the plans parsed above.
        PlanAdapter adapter = new PlanAdapter(this, this.plans);
        this.planAdapter = adapter;
        this.planList.setAdapter(adapter);
        // Installed after the adapter is attached; the handler looks up the buy button, which
        // exists because setContentView has already run.
        this.planAdapter.selectListener = new PlanSelectHandler();
        findViewById(R.id.tvSubscribeNeed).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SubsciptionActivity.this.startActivity(new Intent(SubsciptionActivity.this, HelpandSupportActivity.class));
            }
        });
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Nothing proceeds until the terms box is ticked; the toast is the only feedback.
                if (!SubsciptionActivity.this.termsCheckBox.isChecked()) {
                    Toast.makeText(SubsciptionActivity.this.activityContext, "Please read terms and condition", Toast.LENGTH_SHORT).show();
                    return;
                }
                String upiString;
                // Chooses the payee. Plans priced at 100 or more, or any plan once trial UPI is
                // off, use the regular or fallback id; cheaper plans during trial use the
                // "twodaysupi" id. Example: a price of 99 with useTrialUpi true takes the else
                // branch.
                if (SubsciptionActivity.this.selectedPlan.getPrice().intValue() >= 100 || !SubsciptionActivity.this.useTrialUpi) {
                    // An empty stored fallback id is replaced with a built-in default.
                    String fallbackUpi = SubsciptionActivity.this.prefsHelper.getUpiFails();
                    if (fallbackUpi.equalsIgnoreCase("")) {
                        fallbackUpi = "fallback.payee@upi.example";
                    }
                    // If the fallback was used last time and a new failure has turned the flag on
                    // again, both flags reset so this attempt returns to the primary "upi" id.
                    // Trace: the first failure sets the flag, the next click uses the fallback and
                    // clears it, the second failure sets it again, and this check returns to the
                    // primary.
                    if (SubsciptionActivity.this.upiFallbackUsed && AppHelper.getInstance().useFallbackUpi) {
                        SubsciptionActivity.this.upiFallbackUsed = false;
                        AppHelper.getInstance().useFallbackUpi = false;
                    }
                    // A set flag is consumed here, so the fallback serves one attempt only.
                    if (AppHelper.getInstance().useFallbackUpi) {
                        AppHelper.getInstance().useFallbackUpi = false;
                        SubsciptionActivity.this.upiFallbackUsed = true;
                        upiString = fallbackUpi;
                    } else {
                        upiString = SubsciptionActivity.this.prefsHelper.preferences.getString("upi", "");
                    }
                    // The chosen payee is stored in AppHelper, where startUpiPayment takes the
                    // payee VPA and recordSubscription takes upi_id.
                    AppHelper.getInstance().upiId = upiString;
                } else {
                    upiString = SubsciptionActivity.this.prefsHelper.preferences.getString("twodaysupi", "trial.payee@upi.example");
                    AppHelper.getInstance().upiId = upiString;
                }
                // A saved payment type of 0 means UPI through the app chooser; any other value
                // goes to Razorpay checkout at the end.
                if (SubsciptionActivity.this.prefsHelper.getPaymentType().intValue() == 0) {
                    // With invoices enabled, name, mobile and email must all be saved before
                    // paying; if any one is empty, the details form opens instead.
                    if (SubsciptionActivity.this.prefsHelper.preferences.getBoolean("isInvoice", false)) {
                        String name = SubsciptionActivity.this.prefsHelper.preferences.getString("userName", "");
                        String mobile = SubsciptionActivity.this.prefsHelper.preferences.getString("userMobile", "");
                        String email = SubsciptionActivity.this.prefsHelper.preferences.getString("userEmail", "");
                        if (name.equalsIgnoreCase("") || mobile.equalsIgnoreCase("") || email.equalsIgnoreCase("")) {
                            // Ask for the user's details before starting the payment
                            SubsciptionActivity activity = SubsciptionActivity.this;
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                            View dialogView = ((LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_userinfo, null);
                            EditText nameInput = (EditText) dialogView.findViewById(R.id.edtName);
                            EditText mobileInput = (EditText) dialogView.findViewById(R.id.edtMobile);
                            EditText emailInput = (EditText) dialogView.findViewById(R.id.edtEmail);
                            Button submitButton = (Button) dialogView.findViewById(R.id.btnSubmit);
                            ((ImageView) dialogView.findViewById(R.id.ivClose)).setOnClickListener(new DialogDismissClickListener());
                            // The form's submit listener receives the three inputs and this
                            // activity; this click does not start a payment itself.
                            submitButton.setOnClickListener(new SubscriptionFormClickListener(activity, activity, mobileInput, nameInput, emailInput));
                            builder.setView(dialogView);
                            // The form occupies LoadingDialogManager's static loadingDialog slot,
                            // replacing any dialog held there before.
                            LoadingDialogManager.loadingDialog = builder.create();
                            LoadingDialogManager.loadingDialog.setCanceledOnTouchOutside(false);
                            // Back press and outside touches cannot close the form, so leaving it
                            // depends on its own buttons.
                            LoadingDialogManager.loadingDialog.setCancelable(false);
                            LoadingDialogManager.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            LoadingDialogManager.loadingDialog.show();
                            return;
                        } else {
                            SubsciptionActivity.startUpiPayment(SubsciptionActivity.this, AppHelper.getInstance().upiId, String.valueOf(SubsciptionActivity.this.selectedPlan.getPrice()), SubsciptionActivity.this.selectedPlan.getType(), SubsciptionActivity.this.selectedPlan.getProductName());
                            return;
                        }
                    }
                    // Invoices are disabled, so payment goes straight to the chosen payee.
                    SubsciptionActivity.startUpiPayment(SubsciptionActivity.this, AppHelper.getInstance().upiId, String.valueOf(SubsciptionActivity.this.selectedPlan.getPrice()), SubsciptionActivity.this.selectedPlan.getType(), SubsciptionActivity.this.selectedPlan.getProductName());
                    return;
                }
                // The price is passed in rupees as a string; startRazorpayCheckout converts it to
                // paise.
                SubsciptionActivity.this.startRazorpayCheckout(String.valueOf(SubsciptionActivity.this.selectedPlan.getPrice()), SubsciptionActivity.this.selectedPlan.getType(), SubsciptionActivity.this.selectedPlan.getProductName());
            }
        });
    }


    /** A plan tap (PlanSelectClickListener) fills the activity's plan fields, then clicks the buy button. */
    public final class PlanSelectHandler implements PlanAdapter.PlanSelectListener {
        /**
         * Captures the enclosing activity so that a selection can write its plan fields.
         */
        public final SubsciptionActivity activity = SubsciptionActivity.this;
        /**
         * Resolved when the handler is built in onCreate, after setContentView, so the buy button
         * exists.
         */
        public final View buyButton = findViewById(R.id.btnBuy);
    }

    /**
     * Launches the UPI app chooser for one payment, or shows an alert instead when the payee id or
     * amount is empty.
     */
    public static void startUpiPayment(SubsciptionActivity activity, String upiId, String baseAmount, int paymentType, String productName) {
        String amount = baseAmount;
        // A null or empty payee id, or an empty amount, skips the payment and shows the plan
        // problem dialog.
        if (upiId != null && !upiId.equalsIgnoreCase("") && !amount.equalsIgnoreCase("")) {
            // UPI takes a decimal amount: a whole price like "99" becomes "99.00", while "99.5" is
            // passed on unchanged.
            if (!amount.contains(".")) {
                amount = amount + ".00";
            }
            // Stored on the activity so that recordSubscription later knows whether planDuration
            // counts days or months.
            activity.paymentType = paymentType;
            // The same TID value serves as both transaction id and reference id.
            activity.transactionId = "TID" + System.currentTimeMillis();
            EasyUpiPayment.Builder upiBuilder = new EasyUpiPayment.Builder(activity);
            upiBuilder.paymentApp = PaymentApp.ALL;
            // The payee comes from AppHelper; every caller in this class passes that same value as
            // upiId.
            upiBuilder.payeeVpa = AppHelper.getInstance().upiId;
            upiBuilder.payeeName = "Default";
            upiBuilder.transactionId = activity.transactionId;
            upiBuilder.transactionRefId = activity.transactionId;
            upiBuilder.payeeMerchantCode = "";
            upiBuilder.description = productName;
            upiBuilder.amount = amount;
            try {
                EasyUpiPayment payment = upiBuilder.build();
                // A listener wrapping this activity goes into the static UpiCallbackRegistry slot
                // before the chooser starts, replacing any earlier one.
                UpiCallbackRegistry.listener = new UpiCallbackListener(activity);
                // Starts PaymentChooseActivity directly, from the activity the builder was given,
                // with the built payment as the "payment" extra.
                Intent intent = new Intent(payment.mActivity, PaymentChooseActivity.class);
                intent.putExtra("payment", payment.mPayment);
                payment.mActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Payment Method Issue");
            builder.setMessage("A problem has been detected with the plan here so please choose another plan or try closing and reopening the app");
            builder.setPositiveButton("Ok Try", new DialogDismissListener());
            builder.show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The connection check runs on every resume; its result is not used here.
        AppHelper.getInstance().isConnectionValid(this.activityContext);
        // On return from Razorpay checkout, a non-cancelable loader shows for three seconds; both
        // result popups dismiss the loader before they show.
        if (this.awaitingPayment) {
            // Cleared first, so later resumes do not show the loader again.
            this.awaitingPayment = false;
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activityContext);
            builder.setView(((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dataloader, null));
            LoadingDialogManager.loadingDialog = builder.create();
            LoadingDialogManager.loadingDialog.setCanceledOnTouchOutside(false);
            LoadingDialogManager.loadingDialog.setCancelable(false);
            LoadingDialogManager.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LoadingDialogManager.loadingDialog.show();
            // HideLoaderRunnable calls dismissLoader after 3000 ms on this thread's looper.
            new Handler().postDelayed(new HideLoaderRunnable(), 3000);
        }
    }

    /**
     * Confirms a completed purchase in a bottom sheet; each of its three handlers finishes this
     * activity.
     */
    public final void showSuccessPopup(Activity activity) {
        // Any loader still showing is closed first, so it does not remain over the sheet.
        LoadingDialogManager.dismissLoader();
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_done_popup, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        TextView planName = (TextView) view.findViewById(R.id.tvPlanName);
        TextView planPrice = (TextView) view.findViewById(R.id.tvMainPrices);
        AppCompatButton btnTryAgain = view.findViewById(R.id.btnTryAgain);
        LinearLayout btnReviewLayout = view.findViewById(R.id.btnReview);
        // The review entry appears only when AppHelper.dataLoaded is set.
        if (AppHelper.dataLoaded) {
            btnReviewLayout.setVisibility(View.VISIBLE);
        } else {
            btnReviewLayout.setVisibility(View.GONE);
        }
        planName.setText(this.selectedPlan.getName());
        planPrice.setText("₹ " + this.selectedPlan.getPrice());
        btnReviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                // Opens OfferActivity with HomeGo set to true and closes the subscription screen.
                startActivity(new Intent(activityContext, OfferActivity.class).putExtra("HomeGo", true));
                finish();
            }
        });
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                // Restarts MainActivity as a fresh task with the back stack cleared, so the user
                // cannot return here.
                startActivity(new Intent(activityContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }
        });
        // Back press or an outside touch cancels the sheet and leads to the same fresh
        // MainActivity as the button.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                startActivity(new Intent(activityContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Offers a retry after a failed payment, along with options to close the sheet or change plan.
     */
    public final void showFailurePopup(Activity activity) {
        // A failure while closing the loader is rethrown unchecked, which stops the popup from
        // showing.
        try {
            LoadingDialogManager.dismissLoader();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_fails_popup, null);
        dialog.setContentView(view);
        TextView planName = (TextView) view.findViewById(R.id.tvPlanName);
        TextView planPrice = (TextView) view.findViewById(R.id.tvMainPrices);
        ImageView closeButton = view.findViewById(R.id.ivClose);
        AppCompatButton btnTryAgain = view.findViewById(R.id.btnTryAgain);
        String fallbackUpi = this.prefsHelper.getUpiFails();
        if (fallbackUpi.equalsIgnoreCase("")) {
            fallbackUpi = "fallback.payee@upi.example";
        }
        // Each failed UPI attempt flips between the configured and the fallback UPI id
        if (this.prefsHelper.getPaymentType().intValue() == 0) {
            AppHelper.getInstance().useFallbackUpi = !AppHelper.getInstance().useFallbackUpi;
        }
        planName.setText(this.selectedPlan.getName());
        planPrice.setText("₹ " + this.selectedPlan.getPrice());
        // Effectively final copy for the retry listener below.
        final String fallbackUpiCopy = fallbackUpi;
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                // Plan length and id are copied from selectedPlan again, so recordSubscription
                // uses the values of the plan being retried.
                SubsciptionActivity.this.planDuration = SubsciptionActivity.this.selectedPlan.getPlanTime();
                SubsciptionActivity.this.planId = SubsciptionActivity.this.selectedPlan.getId();
                // Uses the same payee alternation as the buy button, but without the trial payee
                // or the invoice details check.
                if (SubsciptionActivity.this.prefsHelper.getPaymentType().intValue() == 0) {
                    if (SubsciptionActivity.this.upiFallbackUsed && AppHelper.getInstance().useFallbackUpi) {
                        SubsciptionActivity.this.upiFallbackUsed = false;
                        AppHelper.getInstance().useFallbackUpi = false;
                    }
                    if (AppHelper.getInstance().useFallbackUpi) {
                        AppHelper.getInstance().useFallbackUpi = false;
                        SubsciptionActivity.this.upiFallbackUsed = true;
                        // The fallback id was resolved when the popup opened, so a stored value
                        // changed after that point is not picked up.
                        AppHelper.getInstance().upiId = fallbackUpiCopy;
                    } else {
                        AppHelper.getInstance().upiId = SubsciptionActivity.this.prefsHelper.preferences.getString("upi", "");
                    }
                    SubsciptionActivity.startUpiPayment(SubsciptionActivity.this, AppHelper.getInstance().upiId, String.valueOf(SubsciptionActivity.this.selectedPlan.getPrice()), SubsciptionActivity.this.selectedPlan.getType(), SubsciptionActivity.this.selectedPlan.getProductName());
                    return;
                }
                SubsciptionActivity.this.startRazorpayCheckout(String.valueOf(SubsciptionActivity.this.selectedPlan.getPrice()), SubsciptionActivity.this.selectedPlan.getType(), SubsciptionActivity.this.selectedPlan.getProductName());
            }
        });
        // The close icon only dismisses the sheet; the activity stays open.
        closeButton.setOnClickListener(new DismissDialogListener(dialog));
        view.findViewById(R.id.btnChangePlan).setOnClickListener(new BottomSheetClickListener(this, dialog, 2));
        dialog.show();
    }

    // PaymentResultWithDataListener implementation for Razorpay
    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
        // Razorpay's payment id replaces the TID receipt, so the server receives the gateway's own
        // reference as tran_id.
        this.transactionId = paymentData.getPaymentId();
        Log.e("PaymentId", paymentData.getPaymentId());
        recordSubscription();
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        // Every Razorpay error leads to the same retry popup; the code and response are not used.
        showFailurePopup(this.activityContext);
    }

    /**
     * Saves VIP status and expiry locally, then reports the purchase to the server.
     */
    public final void recordSubscription() {
        Date currentDate = Calendar.getInstance().getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        int i = this.paymentType;
        // Adds planDuration in the unit that paymentType selects: 0 adds days, while 1 and any
        // other value add months. Example: type 0 with duration 7 gives now plus seven days; type
        // 1 with duration 3 gives now plus three calendar months.
        if (i == 1) {
            calendar.add(Calendar.MONTH, this.planDuration);
        } else {
            if (i == 0) {
                calendar.add(Calendar.DATE, this.planDuration);
            } else {
                calendar.add(Calendar.MONTH, this.planDuration);
            }
        }
        // Expiry is stored as text using the 12-hour clock with an AM/PM marker in the device
        // locale, so any reader must parse it with the same pattern and locale.
        String formattedDate = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", Locale.getDefault()).format(calendar.getTime());
        SharedPreferences.Editor editor = activityContext.getSharedPreferences("OnlineAd", MODE_PRIVATE).edit();
        // Type 2 stores the literal "freepack" instead of the computed date.
        if (this.paymentType == 2) {
            editor.putBoolean("ISVIP", true).putString("Validity", "freepack").apply();
        } else {
            editor.putBoolean("ISVIP", true).putString("Validity", formattedDate).apply();
        }
        // Each apply writes the editor's pending changes; plan name and product name are saved
        // after the VIP flag.
        editor.putString("planName", this.selectedPlan.getName()).apply();
        editor.putString("planProductName", this.selectedPlan.getProductName()).apply();
        // The token header concatenates device id, email, the current epoch second and a fixed
        // suffix, so it changes every second.
        String auth = (AppHelper.getInstance().deviceId + AppHelper.getInstance().email) + (System.currentTimeMillis() / 1000) + "YOUR_AUTH_SECRET";
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("authToken", auth);
        JSONObject params = new JSONObject();
        try {
            params.put("package_name", getPackageName());
            params.put("payment_status", "1");
            params.put("plan_id", this.planId);
            params.put("upi_id", AppHelper.getInstance().upiId);
            params.put("tran_id", this.transactionId);
            // device_id comes from Settings.Secure.ANDROID_ID, separately from the AppHelper
            // deviceId used in the token.
            params.put("device_id", Settings.Secure.getString(this.activityContext.getContentResolver(), Settings.Secure.ANDROID_ID));
            params.put("name", this.prefsHelper.preferences.getString("userName", ""));
            params.put("email", this.prefsHelper.preferences.getString("userEmail", ""));
            params.put("mobile", this.prefsHelper.preferences.getString("userMobile", ""));
            // Here paymentType is the saved UPI/Razorpay setting, not the plan type held in
            // this.paymentType.
            params.put("paymentType", this.prefsHelper.getPaymentType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity = null;
        try {
            entity = new StringEntity(params.toString());
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
        entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        // Posted as JSON to AppHelper's host; SubscriptionResponseHandler receives the reply.
        client.post(this.activityContext.getApplicationContext(), AppHelper.getInstance().host, entity, "application/json", new SubscriptionResponseHandler(this));
    }

    /**
     * Opens Razorpay checkout for a rupee amount and limits which payment methods it offers.
     */
    public final void startRazorpayCheckout(String rupeeAmount, int type, String productName) {
        Checkout checkout = new Checkout();
        // The merchant key comes from the "ApiKey" preference and is passed on even when empty.
        checkout.setKeyID(this.prefsHelper.preferences.getString("ApiKey", ""));
        checkout.setImage(R.mipmap.ic_launcher);
        // Same bookkeeping as startUpiPayment: the plan type and a fresh TID receipt.
        this.paymentType = type;
        this.transactionId = "TID" + System.currentTimeMillis();
        try {
            JSONObject options = new JSONObject();
            options.put("name", productName);
            options.put("description", productName);
            options.put("send_sms_hash", true);
            options.put("allow_rotation", true);
            options.put("currency", "INR");
            // Appending "00" turns whole rupees into paise: a price of 99 becomes "9900".
            options.put("amount", rupeeAmount + "00");
            options.put("receipt", this.transactionId);
            // Prefill is added only when "userDetail" is saved as false; if the key is absent, no
            // prefill is sent.
            if (!this.prefsHelper.preferences.getBoolean("userDetail", true)) {
                JSONObject prefill = new JSONObject();
                prefill.put("email", "-");
                // Contact is taken from AppHelper.lastTitle, and email is a dash.
                prefill.put("contact", AppHelper.getInstance().lastTitle);
                options.put("prefill", prefill);
            }
            JSONObject methods = new JSONObject();
            // Card and net banking are offered only when the saved payment type is 1; EMI, pay
            // later and wallets are always off, and UPI is always on.
            boolean externalEnabled = this.prefsHelper.getPaymentType().intValue() == 1;
            methods.put("emi", false);
            methods.put("card", externalEnabled);
            methods.put("paylater", false);
            methods.put("wallet", false);
            methods.put("netbanking", externalEnabled);
            methods.put("UPI", true);
            options.put("method", methods);
            // Set before opening so that onResume shows the waiting loader when checkout returns;
            // reset in the catch if opening throws.
            this.awaitingPayment = true;
            checkout.open(this.activityContext, options);
        } catch (Exception e) {
            this.awaitingPayment = false;
            Toast.makeText(this.activityContext, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}

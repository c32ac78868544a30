package com.elmetor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.idleUntil;
import static testsupport.AppTestSupport.startNext;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.dialog.LoadingDialogManager;
import backend.BackendServer;

import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.spicequeen.nightqueen.R;

import dev.shreyaspatil.easyupipayment.ui.PaymentChooseActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /** Home -> settings -> my subscription (not VIP yet), with the stored config's plans and this payment type. */
    private static ActivityController<SubsciptionActivity> open(int paymentType, boolean invoice) {
        MainActivity home = AppTestSupport.launchHome();
        home.getSharedPreferences("OnlineAd", 0).edit().putInt("PaymentType", paymentType).putBoolean("isInvoice", invoice).commit();
        home.findViewById(R.id.llSetting).performClick();
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        SettingActivity settings = startNext(home, SettingActivity.class);
        settings.findViewById(R.id.llMySub).performClick();
        // Builds the screen from the intent that settings started, so it receives the same extras.
        return Robolectric.buildActivity(SubsciptionActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
    }

    /**
     * Row 0 holds the Monthly plan and row 1 the Trial plan in the stored config.
     */
    private static View plan(Activity a, int i) {
        return ((android.view.ViewGroup) a.findViewById(R.id.rvPlan)).getChildAt(i);
    }

    private static String payee(Activity a) {
        Intent pay = shadowOf(a).peekNextStartedActivity();
        assertEquals(PaymentChooseActivity.class.getName(), pay.getComponent().getClassName());
        // The payee is the "pa" query parameter of the UPI payment string handed to the chooser.
        return Uri.parse(pay.getStringExtra("payment")).getQueryParameter("pa");
    }

    /** Waits for the shown dialog holding view id, and returns it. */
    private static Dialog dialogWith(int id) {
        // Several dialogs appear one after another, so this tells them apart by a view that only
        // the wanted one holds.
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> posted() {
        return BackendServer.received("/subscription");
    }

    @Test
    public void tapSelectsOnePlanAndTermsStopThePurchase() {
        SubsciptionActivity a = open(0, false).get();
        assertEquals("₹ 9", ((TextView) plan(a, 1).findViewById(R.id.tvMainPrices)).getText().toString());
        plan(a, 0).performClick();
        // Tapping row 0 and then row 1 must leave only row 1 selected.
        plan(a, 1).performClick();
        assertEquals("Trial", a.selectedPlan.getName());
        assertEquals(2, a.planId);
        assertEquals(2, a.planDuration);
        String json = new Gson().toJson(a.plans);
        // Counts the occurrences of "select":true in the serialized plans. split with limit -1
        // keeps trailing empty pieces, so one match gives two pieces, and 2 - 1 = 1.
        assertEquals(1, json.split("\"select\":true", -1).length - 1);
        // The terms box is unchecked here, so the tap only raises a toast and starts nothing.
        assertEquals("Please read terms and condition", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.tvterm).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        a.findViewById(R.id.tvSubscribeNeed).performClick();
        assertEquals(HelpandSupportActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidUpiShowsFailurePopupWhoseButtonsPickTheNextUpiId() {
        SubsciptionActivity a = open(0, false).get();
        ((CheckBox) a.findViewById(R.id.cvTerm)).setChecked(true);
        plan(a, 0).performClick();
        assertEquals("trial.payee@upi.example", payee(a)); // under 100: the trial id
        // The payment answers unpaid here, which brings up the failure popup.
        startNext(a, PaymentChooseActivity.class);
        Dialog fail = dialogWith(R.id.btnChangePlan);
        assertEquals("Monthly", ((TextView) fail.findViewById(R.id.tvPlanName)).getText().toString());
        fail.findViewById(R.id.btnTryAgain).performClick();
        assertFalse(fail.isShowing());
        assertEquals("fallback.payee@upi.example", payee(a)); // after a failure: the fallback id
        startNext(a, PaymentChooseActivity.class);
        fail = dialogWith(R.id.btnChangePlan);
        fail.findViewById(R.id.btnChangePlan).performClick();
        assertFalse(fail.isShowing());
        plan(a, 0).performClick();
        assertEquals("test.payee@upi.example", payee(a)); // no trial id any more, flipped back
        assertFalse(a.getSharedPreferences("OnlineAd", 0).getBoolean("ISVIP", false));
    }

    @Test
    public void paidUpiAfterInvoiceDetailsSavesPostsAndShowsSuccess() throws Exception {
        // With the invoice flag on, a plan tap first asks for the buyer's details.
        SubsciptionActivity a = open(0, true).get();
        ((CheckBox) a.findViewById(R.id.cvTerm)).setChecked(true);
        plan(a, 1).performClick();
        Dialog form = dialogWith(R.id.edtMobile);
        ((EditText) form.findViewById(R.id.edtName)).setText("Asha");
        ((EditText) form.findViewById(R.id.edtMobile)).setText("+919876543210");
        ((EditText) form.findViewById(R.id.edtEmail)).setText("asha@example.com");
        form.findViewById(R.id.btnSubmit).performClick();
        assertFalse(form.isShowing());
        int before = posted().size();
        // Set before the payment screen starts, so that screen answers paid.
        PaymentChooseActivity.nextResult = true;
        startNext(a, PaymentChooseActivity.class);

        Dialog done = dialogWith(R.id.btnReview);
        SharedPreferences prefs = a.getSharedPreferences("OnlineAd", 0);
        assertTrue(prefs.getBoolean("ISVIP", false));
        assertFalse(prefs.getString("Validity", "").isEmpty());
        assertEquals("Trial", prefs.getString("planName", ""));
        assertEquals(before + 1, posted().size());
        JSONObject sent = new JSONObject(posted().get(before));
        assertEquals(2, sent.getInt("plan_id"));
        // The mobile number is posted without the +91 prefix that was typed.
        assertEquals("9876543210", sent.getString("mobile"));
        assertEquals("trial.payee@upi.example", sent.getString("upi_id"));
        // Content is loaded, so the success popup offers the offer screen.
        done.findViewById(R.id.btnReview).performClick();
        Intent offer = shadowOf(a).getNextStartedActivity();
        assertEquals(OfferActivity.class.getName(), offer.getComponent().getClassName());
        assertTrue(offer.getBooleanExtra("HomeGo", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void razorpayUnpaidThenPaidOnRetryShowsLoaderAndSuccess() throws Exception {
        ActivityController<SubsciptionActivity> c = open(1, false);
        SubsciptionActivity a = c.get();
        ((CheckBox) a.findViewById(R.id.cvTerm)).setChecked(true);
        plan(a, 0).performClick();
        Dialog fail = dialogWith(R.id.btnChangePlan);
        int before = posted().size();
        // The first checkout had no answer ready and failed. This makes the next checkout answer
        // paid with this id.
        Checkout.respondPaidForTest("pay_test_1");
        fail.findViewById(R.id.btnTryAgain).performClick();
        c.pause().resume(); // back from the checkout: the loader shows until the answer
        Dialog loader = LoadingDialogManager.loadingDialog;
        Dialog done = dialogWith(R.id.btnReview);
        // The loader was shown at some point and is dismissed once the answer arrives.
        assertTrue(ShadowDialog.getShownDialogs().contains(loader));
        assertFalse(loader.isShowing());
        assertEquals("Monthly", a.getSharedPreferences("OnlineAd", 0).getString("planName", ""));
        JSONObject sent = new JSONObject(posted().get(before));
        assertEquals("pay_test_1", sent.getString("tran_id"));
        assertEquals(1, sent.getInt("paymentType"));
        // On this success popup, btnTryAgain leads home.
        done.findViewById(R.id.btnTryAgain).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidButNotRecordedByTheServerShowsTheFailurePopup() {
        SubsciptionActivity a = open(1, false).get();
        ((CheckBox) a.findViewById(R.id.cvTerm)).setChecked(true);
        Checkout.respondPaidForTest("pay_test_2");
        // The payment succeeds but posting the record fails. The finally block restores the
        // backend, because this class has no @After.
        BackendServer.setFailing(true);
        try {
            plan(a, 0).performClick();
            dialogWith(R.id.btnChangePlan);
            assertTrue(a.getSharedPreferences("OnlineAd", 0).getBoolean("ISVIP", false)); // paid; the record failed
        } finally {
            BackendServer.setFailing(false);
        }
    }
}

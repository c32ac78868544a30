package com.elmetor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.idleUntil;
import static testsupport.AppTestSupport.prepare;
import static testsupport.AppTestSupport.startNext;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.spicequeen.nightqueen.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SettingsReviewTest {

    /**
     * Clicks the view and takes the next started intent. Taking it removes it from the queue, and
     * the result is null if nothing was started.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void settingsRowsOpenWhatTheyName() {
        MainActivity home = AppTestSupport.launchHome();
        home.findViewById(R.id.llSetting).performClick();
        // The settings screen starts only after queued work has run, so this waits for its intent
        // before building it.
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        SettingActivity settings = startNext(home, SettingActivity.class);

        assertEquals("App Version 1.0.3", ((TextView) settings.findViewById(R.id.tvApp)).getText().toString());
        // Not subscribed yet: my subscription leads to the plans.
        assertEquals(SubsciptionActivity.class.getName(), click(settings, R.id.llMySub).getComponent().getClassName());
        assertEquals(HelpandSupportActivity.class.getName(), click(settings, R.id.llHelp).getComponent().getClassName());
        Intent policy = click(settings, R.id.llPp);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy-policy.html", policy.getDataString());
        // Share wraps a text intent in a chooser. The inner text ends with the store id of this
        // package.
        Intent share = click(settings, R.id.llShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + settings.getPackageName()));

        // Each FAQ sub-screen's back button finishes only that screen, leaving the FAQ screen open
        // underneath.
        settings.findViewById(R.id.llFAQ).performClick();
        FAQActivity faq = startNext(settings, FAQActivity.class);
        faq.findViewById(R.id.llcleardata).performClick();
        CacheClearActivity clear = startNext(faq, CacheClearActivity.class);
        clear.findViewById(R.id.ivBack).performClick();
        assertTrue(clear.isFinishing());
        faq.findViewById(R.id.llhowtorequest).performClick();
        RequestActivity request = startNext(faq, RequestActivity.class);
        request.findViewById(R.id.ivBack).performClick();
        assertTrue(request.isFinishing());
        faq.findViewById(R.id.ivBack).performClick();
        assertTrue(faq.isFinishing());
        settings.findViewById(R.id.ivBack).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void mySubscriptionsShowsTheStoredPlan() {
        prepare();
        // commit() writes the values at once, so they are stored before the settings screen reads
        // them while it is being created.
        RuntimeEnvironment.getApplication().getSharedPreferences("OnlineAd", Context.MODE_PRIVATE).edit()
                .putBoolean("ISVIP", true).putString("planName", "Gold").putString("planProductName", "Gold 30 days")
                .putString("Validity", "12-Jan-2027 10:00:00 AM").commit();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.llMySub).performClick();
        MySubscriptions mine = startNext(settings, MySubscriptions.class);
        assertEquals("Plan: Gold", ((TextView) mine.findViewById(R.id.tvPlanName)).getText().toString());
        assertEquals("Product: Gold 30 days", ((TextView) mine.findViewById(R.id.tvProductName)).getText().toString());
        assertEquals("Validity: 12-Jan-2027 10:00:00 AM", ((TextView) mine.findViewById(R.id.tvValidity)).getText().toString());
    }

    @Test
    public void offerRatesLeadsToReviewAndGoesHomeAfterSubscribing() {
        prepare();
        // With HomeGo set, the back button starts home and finishes the offer screen.
        OfferActivity offer = Robolectric.buildActivity(OfferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfferActivity.class).putExtra("HomeGo", true)).setup().get();
        Intent rate = click(offer, R.id.tvRate);
        assertEquals("market://details?id=" + offer.getPackageName(), rate.getDataString());
        assertEquals(ReviewActivity.class.getName(), click(offer, R.id.btnReview).getComponent().getClassName());
        offer.findViewById(R.id.ivBack).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offer.isFinishing());
    }

    @Test
    public void reviewNamesTheFirstMissingOrBadField() {
        prepare();
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        // These arrays run in parallel. Each step fills one more field and expects the message for
        // the next field that is missing. Index 0 fills nothing, so the form is submitted empty.
        // Email comes twice: first a bad value, then a good one. After the last field only the
        // screenshot is missing.
        int[] fields = {0, R.id.edtName, R.id.edtEmail, R.id.edtEmail, R.id.edtMobile, R.id.edUpi};
        String[] values = {null, "Asha", "asha-at-mail", "asha@mail.example", "9876543210", "asha@upi"};
        String[] messages = {"Please enter your name", "Please enter your email address", "Please enter valid email address",
                "Please enter your mobile number", "Please enter upi id", "please select screenshot"};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != 0) {
                type(review, fields[i], values[i]);
            }
            review.findViewById(R.id.btnSubmit).performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        // Without storage permission the attach button asks for it (code 1) instead of picking.
        review.findViewById(R.id.btnUpload).performClick();
        // Without storage permission the attach button asks for it with request code 1.
        assertEquals(1, shadowOf(review).getLastRequestedPermission().requestCode);
    }

    @Test
    public void fullReviewReachesBackendAndDoneSheetLeadsHome() throws Exception {
        AppTestSupport.launchHome();
        // With these permissions granted, the attach button opens the picker instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        type(review, R.id.edtName, "Asha");
        type(review, R.id.edtEmail, "asha@mail.example");
        type(review, R.id.edtMobile, "+919876543210");
        type(review, R.id.edUpi, "asha@upi");
        // A three-byte temporary file stands in as the picked screenshot, and its file name is
        // shown once it is picked.
        File shot = File.createTempFile("review", ".png");
        Files.write(shot.toPath(), new byte[] {1, 2, 3});
        review.findViewById(R.id.btnUpload).performClick();
        Intent picker = shadowOf(review).getNextStartedActivityForResult().intent;
        // Returns the file to the review screen as if it had been chosen in the picker.
        shadowOf(review).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        assertEquals(shot.getName(), ((TextView) review.findViewById(R.id.tvImageName)).getText().toString());

        // Earlier tests may already have posted reviews, so get(before) picks this submission's
        // body.
        int before = BackendServer.received("/review").size();
        review.findViewById(R.id.btnSubmit).performClick();
        // Waits for the done dialog, which is the dialog that holds tvDone.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvDone) != null);
        String body = BackendServer.received("/review").get(before);
        assertTrue(body.contains("asha@upi") && body.contains("Asha"));

        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.tvDone).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
        // Closing the done dialog records in DataAgree that a review was sent.
        assertTrue(review.getSharedPreferences("DataAgree", 0).getBoolean("review", false));
        assertTrue(review.isFinishing());
    }
}

package com.elmetor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.idleUntil;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.spicequeen.nightqueen.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class HelpSupportTest {
    private HelpandSupportActivity help;
    private byte[] png;

    @Before
    public void setUp() throws Exception {
        MainActivity home = AppTestSupport.launchHome();
        home.findViewById(R.id.llSetting).performClick();
        SettingActivity settings = AppTestSupport.startNext(home, SettingActivity.class);
        settings.findViewById(R.id.llHelp).performClick();
        help = AppTestSupport.startNext(settings, HelpandSupportActivity.class);
        // These bytes serve as the screenshot in every test.
        png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_placeholder.png"));
    }

    private void select(int position) {
        help.issueSpinner.setSelection(position);
        // The selection is applied asynchronously; wait until selectedIssue equals that array
        // entry.
        idleUntil(() -> help.selectedIssue.equals(help.getResources().getStringArray(R.array.issue_help_array)[position]));
    }

    private String submit() {
        help.findViewById(R.id.btnSubmit).performClick();
        // Each failed check reports itself as the latest toast.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Attach (permission asked first, then the picker), the picker's answer with uri, and the scan; returns the shown name. */
    private String pick(Uri uri) {
        help.findViewById(R.id.btnUpload).performClick();
        // Without the permission, the first tap asks with request code 1.
        assertEquals(1, shadowOf(help).getLastRequestedPermission().requestCode);
        shadowOf(help.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        help.findViewById(R.id.btnUpload).performClick();
        // With the permission granted, the tap opens the picker with no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Stands in for the picker's answer.
        help.onActivityResult(help.pickImageRequestCode, Activity.RESULT_OK, new Intent().setData(uri));
        // The scan runs under a dialog; its closing marks the scan done.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return help.imageNameText.getText().toString();
    }

    @Test
    public void issueChoiceShowsUpiFieldAndSetsAttachLabel() {
        // The UPI field stays hidden until a payment issue is chosen.
        assertEquals(View.GONE, help.upiIdLayout.getVisibility());
        select(1);
        assertEquals(View.VISIBLE, help.upiIdLayout.getVisibility());
        assertEquals("Transaction failed screenshot", help.attachLabel.getText().toString());
        select(2);
        assertEquals("Transaction success screenshot", help.attachLabel.getText().toString());
        select(3);
        // The third issue hides the field again and resets the label.
        assertEquals(View.GONE, help.upiIdLayout.getVisibility());
        assertEquals("Attach File", help.attachLabel.getText().toString());
    }

    @Test
    public void checksRunInOrder() {
        assertEquals("Please select issue", submit());
        select(1);
        assertEquals("Please enter your name", submit());
        help.nameInput.setText("Asha");
        assertEquals("Please enter your mobile number", submit());
        // Five digits are not accepted; ten are.
        help.mobileInput.setText("98765");
        assertEquals("Please enter valid mobile number", submit());
        help.mobileInput.setText("9876543210");
        assertEquals("Please enter your email address", submit());
        help.emailInput.setText("asha@");
        assertEquals("Please enter valid email address", submit());
        help.emailInput.setText("asha@example.com");
        assertEquals("Please enter upi id", submit());
        help.upiIdInput.setText("asha@upi");
        // Every field but the screenshot is now valid.
        assertEquals("please select screenshot", submit());
        // Nothing may be sent while any check fails.
        assertTrue(BackendServer.received("/support").isEmpty());
    }

    @Test
    public void pickedContentIsCopiedAndNamed() {
        // A content address, so the picked image is copied into the cache dir under its last
        // segment.
        Uri uri = Uri.parse("content://media/external/images/media/shot.png");
        shadowOf(help.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
        assertEquals("shot.png", pick(uri));
        // Nothing is detected in it, so the selection stays.
        assertNotNull(help.selectedFile);
        assertEquals(help.getCacheDir(), help.selectedFile.getParentFile());
        // The copy must hold every byte of the source.
        assertTrue(help.selectedFile.length() == png.length);
    }

    @Test
    public void fullRequestReachesBackendAndShowsDoneSheet() throws Exception {
        File shot = new File(help.getFilesDir(), "paid.png");
        Files.write(shot.toPath(), png);
        select(2);
        // A file address is used in place, and the shown name is the file's own.
        assertEquals("paid.png", pick(Uri.fromFile(shot)));
        help.nameInput.setText("Asha");
        // The "+91" prefix must be stripped; only the ten digits are sent.
        help.mobileInput.setText("+919876543210");
        help.emailInput.setText("asha@example.com");
        help.upiIdInput.setText("asha@upi");
        help.messageInput.setText("plan not active");
        // Index of this submission's body, skipping requests other tests sent.
        int before = BackendServer.received("/support").size();
        help.findViewById(R.id.btnSubmit).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);

        String body = BackendServer.received("/support").get(before);
        for (String field : new String[] {"Asha", "9876543210", "asha@example.com", "asha@upi", "plan not active",
                "Payment done but subscription not active", "paid.png", help.getPackageName()}) {
            assertTrue(field, body.contains(field));
        }
        // IHDR is a PNG chunk name, so the image bytes travel in the body.
        assertTrue(body.contains("IHDR") && !body.contains("+91"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Your Request Successfully", ((TextView) done.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Received", ((TextView) done.findViewById(R.id.tvMessage)).getText().toString());
        // Done closes the help screen.
        done.findViewById(R.id.tvDone).performClick();
        assertTrue(help.isFinishing());
    }
}

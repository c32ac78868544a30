package com.elmetor.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.dialog.AppHelper;
import app.ui.listeners.BottomSheetClickListener;
import app.ui.listeners.DialogActionClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.spicequeen.nightqueen.R;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

/**
 * Launcher: fetches the config, stores it for the other screens, installs newer content into
 * files/RaatRaaniData and opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {
    public SplashActivity activity;
    public int newZipVersion;
    public String zipUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        checkRegionRestriction();
    }

    /** Fetches the config; a failed fetch shows the retry sheet. */
    public final void checkRegionRestriction() {
        // With no valid connection this method stops and shows no sheet itself.
        if (!AppHelper.getInstance().isConnectionValid(this)) {
            return;
        }
        // "config" is appended as is, so backend_url must end with a slash.
        new AsyncHttpClient().get(getString(R.string.backend_url) + "config", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // A missing key or wrong type throws before apply(), so nothing reaches the
                    // preferences. AppHelper fields are set only if every preference key is read.
                    saveConfig(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorSheet(false);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                showErrorSheet(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                showErrorSheet(false);
            }
        });
    }

    public final void saveConfig(JSONObject config) throws Exception {
        // Written before any download so later screens find the config even while content
        // installs.
        getSharedPreferences("OnlineAd", MODE_PRIVATE).edit()
                .putString("myPlan", config.getJSONArray("myPlan").toString())
                .putString("upi", config.getString("upi"))
                .putString("twodaysupi", config.getString("twodaysupi"))
                .putString("UPIFails", config.getString("UPIFails"))
                .putInt("PaymentType", config.getInt("PaymentType"))
                .putString("ApiKey", config.getString("ApiKey"))
                .putBoolean("isInvoice", config.getBoolean("isInvoice"))
                .putBoolean("userDetail", config.getBoolean("userDetail"))
                .apply();
        AppHelper helper = AppHelper.getInstance();
        helper.secretKey = config.getString("secretKey");
        helper.cipherTransformation = config.getString("cipherTransformation");
        helper.cipherAlgorithm = config.getString("cipherAlgorithm");
        helper.host = config.getString("host");
        helper.packageName = config.getString("packageName");
        helper.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        newZipVersion = config.getInt("zipVersion");
        zipUrl = config.getString("zipUrl");
        // Content is downloaded only when the served version is newer than the installed one.
        if (newZipVersion > getSharedPreferences("OnlineAd", MODE_PRIVATE).getInt("zipVersion", 0)) {
            // The served version is stored only after a successful unpack, so a failed download
            // retries on the next launch.
            new SplashLoadTask(this).execute();
        } else {
            openHome();
        }
    }

    public final void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        // Finished so back from home does not return to the splash.
        finish();
    }

    /** Config failure: exit or retry the fetch; download failure: exit or download again. */
    public final void showErrorSheet(boolean download) {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = choiceView(this, download ? "Content download failed." : "Could not reach the server.", "Exit", "Try again");
        view.findViewById(R.id.btnFirst).setOnClickListener(new DialogActionClickListener(this, sheet, 0));
        // Retrying a download skips the config fetch; retrying the config fetches it again.
        view.findViewById(R.id.btnSecond).setOnClickListener(download
                ? new BottomSheetClickListener(this, sheet, 1) : new DialogActionClickListener(this, sheet, 1));
        sheet.setContentView(view);
        // Not cancelable, so the user must pick exit or retry.
        sheet.setCancelable(false);
        sheet.show();
    }

    /** The dialog_choice view with its message and up to three button labels; unused buttons are hidden. */
    public static View choiceView(Activity activity, String message, String... labels) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_choice, null);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(message);
        int[] buttons = {R.id.btnFirst, R.id.btnSecond, R.id.btnThird};
        for (int i = 0; i < buttons.length; i++) {
            TextView button = view.findViewById(buttons[i]);
            if (i < labels.length) {
                button.setText(labels[i]);
            } else {
                button.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /** Downloads the content zip and unpacks it into files/RaatRaaniData. */
    public final class SplashLoadTask extends AsyncTask<Void, Void, Boolean> {
        public final SplashActivity activity;

        public SplashLoadTask(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public final Boolean doInBackground(Void... voids) {
            File dir = new File(activity.getFilesDir(), "RaatRaaniData");
            // If the folder cannot be made, the first copy throws an IOException and the task
            // reports failure.
            dir.mkdirs();
            // A null or malformed zipUrl throws MalformedURLException, an IOException, and so also
            // reports failure.
            try (ZipInputStream zip = new ZipInputStream(new URL(activity.zipUrl).openStream())) {
                // Files.copy reads only to the end of the current entry. Entries with the same
                // name in different folders land on one file, and the later entry wins.
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    // Only the entry's own name is kept, so no entry can write outside the folder.
                    Files.copy(zip, new File(dir, new File(entry.getName()).getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                // True only after every entry is copied. A failure midway leaves the earlier files
                // replaced but the stored version unchanged.
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public final void onPostExecute(Boolean installed) {
            if (installed) {
                SharedPreferences.Editor editor = activity.getSharedPreferences("OnlineAd", MODE_PRIVATE).edit();
                editor.putInt("zipVersion", activity.newZipVersion).apply();
                activity.openHome();
            } else {
                activity.showErrorSheet(true);
            }
        }
    }
}

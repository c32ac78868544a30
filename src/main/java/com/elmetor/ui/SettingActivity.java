/*
 * Shows the settings screen and routes taps on its rows to other screens or system actions.
 * `onCreate` stores the activity in `mContext`, sets the version label and wires the back button.
 * `ClickSetting` receives a clicked view and branches on its id. `onResume` repeats the connection
 * check each time the screen returns.
 */
package com.elmetor.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.AppHelper;
import app.ui.listeners.PlaceholderBase;

import com.spicequeen.nightqueen.R;

import handlers.ClickListener;

public class SettingActivity extends PlaceholderBase {


    public SettingActivity mContext;


    /**
     * Each branch starts a single activity. An id matching none of the five rows does nothing.
     */
    public void ClickSetting(View view) {

        if (view.getId() == R.id.llMySub) {
                SharedPreferences preferences = getSharedPreferences("OnlineAd", PlaceholderBase.MODE_PRIVATE);
                // A missing flag counts as false, so users with nothing stored are sent to the
                // subscription purchase screen rather than their subscriptions.
                boolean isVip = preferences.getBoolean("ISVIP", false);
                if(isVip){
                    Intent  intent = new Intent(mContext, MySubscriptions.class);
                    startActivity(intent);
                } else {
                    Intent  intent = new Intent(mContext, SubsciptionActivity.class);
                    startActivity(intent);
                }

        } else if (view.getId() == R.id.llHelp) {
            Intent intent = new Intent(mContext,HelpandSupportActivity.class);
            startActivity(intent);

        } else if (view.getId() == R.id.llFAQ) {
            Intent intent = new Intent(mContext,FAQActivity.class);
            startActivity(intent);

        } else if (view.getId() == R.id.llPp) {
            // Opens the policy page in whatever app handles web links.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/privacy-policy.html")));


        } else if (view.getId() == R.id.llShare) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            String shareMessage = "Hello Friend we got new hot app for you so please install and watch free video\n\n";
            // Appends the store listing link built from this app's package name.
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + mContext.getPackageName();
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // The chooser lets the user pick which app sends the text and subject.
            startActivity(Intent.createChooser(shareIntent, "Share"));
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mContext = SettingActivity.this;
        TextView tvApp = findViewById(R.id.tvApp);
        tvApp.setText("App Version 1.0.3");

        findViewById(R.id.ivBack).setOnClickListener(new ClickListener(this,7));


    }




    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only on first creation.
        AppHelper.getInstance().isConnectionValid(mContext);

    }
}

package com.elmetor.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import app.ui.dialog.AppHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.spicequeen.nightqueen.R;

/**
 * The subscribed plan as SubsciptionActivity.recordSubscription stored it in the "OnlineAd" preferences.
 */
public class MySubscriptions extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscriptions);
        // A missing key shows as empty after its label, e.g. "Plan: " before any subscription.
        SharedPreferences prefs = getSharedPreferences("OnlineAd", MODE_PRIVATE);
        ((TextView) findViewById(R.id.tvPlanName)).setText("Plan: " + prefs.getString("planName", ""));
        ((TextView) findViewById(R.id.tvProductName)).setText("Product: " + prefs.getString("planProductName", ""));
        // The end date, or "freepack" for plans without one.
        ((TextView) findViewById(R.id.tvValidity)).setText("Validity: " + prefs.getString("Validity", ""));
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only at creation; the result is not used here.
        AppHelper.getInstance().isConnectionValid(this);
    }
}

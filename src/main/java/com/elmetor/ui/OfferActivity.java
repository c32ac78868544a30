package com.elmetor.ui;

import android.content.Intent;
import android.os.Bundle;

import app.ui.dialog.AppHelper;
import app.ui.listeners.ActionClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.spicequeen.nightqueen.R;

/**
 * The review offer: rate the app, then send the review screenshot. Opened with "HomeGo" (after a
 * subscription) leaving goes to the home screen instead of back.
 */
public class OfferActivity extends AppCompatActivity {
    public boolean homeGo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        // Without the extra, back behaves normally.
        homeGo = getIntent().getBooleanExtra("HomeGo", false);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tvRate).setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.btnReview).setOnClickListener(v -> startActivity(new Intent(this, ReviewActivity.class)));
    }

    @Override
    public final void onBackPressed() {
        if (homeGo) {
            // CLEAR_TASK needs NEW_TASK. Together they start home in a fresh task, so back from
            // home does not return here.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppHelper.getInstance().isConnectionValid(this);
    }
}

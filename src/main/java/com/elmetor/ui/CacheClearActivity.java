/*
 * Shows the clear-data screen from its layout and wires the back button to a ClickListener built
 * with code 1. It repeats the AppHelper connection check each time the screen resumes, including
 * the first resume after onCreate.
 */
package com.elmetor.ui;

import android.os.Bundle;

import app.ui.dialog.AppHelper;

import com.spicequeen.nightqueen.R;

import handlers.ClickListener;

public class CacheClearActivity extends androidx.appcompat.app.AppCompatActivity {
    public CacheClearActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleardata);
        activity = CacheClearActivity.this;
        findViewById(R.id.ivBack).setOnClickListener(new ClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppHelper.getInstance().isConnectionValid(activity);
    }
}

package com.elmetor.ui;

import android.os.Bundle;

import app.ui.dialog.AppHelper;
import app.ui.listeners.ActionClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.spicequeen.nightqueen.R;

/**
 * Explains how to request a title; reached from the FAQ list.
 */
public class RequestActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        // Back goes through ActionClickListener action 3, not onBackPressed.
        findViewById(R.id.ivBack).setOnClickListener(new ActionClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen; the result is not used here.
        AppHelper.getInstance().isConnectionValid(this);
    }
}

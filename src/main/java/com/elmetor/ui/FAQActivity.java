/*
 * Shows the FAQ screen with a back button. ClickSetting opens the clear-data or the request
 * screen, choosing by the tapped view's id. Each resume repeats the AppHelper connection check.
 */
package com.elmetor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.dialog.AppHelper;
import app.ui.listeners.ActionClickListener;

import com.spicequeen.nightqueen.R;

public class FAQActivity extends androidx.appcompat.app.AppCompatActivity {
    public FAQActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        activity = FAQActivity.this;

        findViewById(R.id.ivBack).setOnClickListener(new ActionClickListener(activity, 1));


    }

    /**
     * Views with any other id are ignored; each matching tap starts its screen with a plain Intent
     * that carries no extras.
     */
    public void ClickSetting(View v) {
        if (v.getId() == R.id.llcleardata) {
            Intent myIntent = new Intent(activity, CacheClearActivity.class);
            startActivity(myIntent);
        } else if (v.getId() == R.id.llhowtorequest) {
            Intent myIntent = new Intent(activity, RequestActivity.class);
            startActivity(myIntent);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppHelper.getInstance().isConnectionValid(activity);
    }

}

package app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class DevSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public DevSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This opens the system developer-options screen, then closes the current activity behind
        // it.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
        activity.finish();
    }
}

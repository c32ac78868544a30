package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.spicequeen.nightqueen.R;

/**
 * This is a process-wide singleton. loadingDialog is static, so only the most recently shown
 * loader can be dismissed.
 */
public final class LoadingDialogManager {

    public static LoadingDialogManager instance = null;
    public static androidx.appcompat.app.AlertDialog loadingDialog;
    public boolean showFailToast = false; //Flag to show toast
    // Ad Management
    public int adFrequency = 2;
    public int adAttemptCount = 0;

    public boolean adsEnabled = true;
    public interface AdCallback {
        void onAdFinished(); // runs the deferred action
    }

    /**
     * The callback is cleared after it runs, so one stored callback fires at most once.
     */
    public AdCallback pendingCallback;


    public static LoadingDialogManager getInstance() {
        if (instance == null) instance = new LoadingDialogManager();
        return instance;
    }

    public final void showLoader(Activity activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);

        @SuppressLint("InflateParams")
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);


        View dialogView = inflater.inflate(R.layout.dataloader, null);
        builder.setView(dialogView);

        // Each call replaces the static reference, so an earlier dialog still showing can no
        // longer be dismissed through dismissLoader.
        loadingDialog = builder.create();
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.show();
    }

    /**
     * Dismissal errors, such as a window already detached, are only printed, and a dialog that is
     * not showing is left alone.
     */
    public  static void dismissLoader(){
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public void showAdThenRun(Activity activity, AdCallback callback) {
        this.pendingCallback = callback;
        SharedPreferences preferences = activity.getSharedPreferences("OnlineAd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        boolean enabled = preferences.getBoolean("ISVIP", false);
        boolean isOk = true;
        // With isOk set true, the callback runs at once and the counting branch below is not
        // reached.
        if ( isOk ) {
            if (pendingCallback != null) {
                pendingCallback.onAdFinished();
                pendingCallback = null;
            }
        }
        else {
            try {
                adAttemptCount++;
                // With adFrequency 2, every second attempt resets the counter to 0 and may show
                // the toast. Both branches still run the callback.
                if (adAttemptCount >= getInstance().adFrequency) {
                    adAttemptCount = 0;
                    // show a toast only when failure notices are enabled
                    if(getInstance().showFailToast)
                    {
                        Toast.makeText(activity, "Adss fail", Toast.LENGTH_SHORT).show();
                    }
                    if (pendingCallback != null) {
                        pendingCallback.onAdFinished();
                        pendingCallback = null;
                    }
                } else {
                        if (pendingCallback != null) {
                            pendingCallback.onAdFinished();
                            pendingCallback = null;
                        }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }
}

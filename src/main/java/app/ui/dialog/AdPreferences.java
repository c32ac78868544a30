package app.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdPreferences {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    private final String PAYMENT_TYPE = "PaymentType";
    private final String UPI_FAILS = "UPIFails";

    public AdPreferences(Context context)
    {
        // This reads the same "OnlineAd" preferences file used by AppHelper and
        // LoadingDialogManager.
        preferences = context.getSharedPreferences("OnlineAd", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public final Integer getPaymentType() {
        // This returns 1 when no payment type has been stored.
        return preferences.getInt(PAYMENT_TYPE, 1);
    }
    public final String getUpiFails() {
        // The stored string is returned, or this fixed UPI id when none is set.
        return preferences.getString(UPI_FAILS, "payee.000000000000@examplebank");
    }


}

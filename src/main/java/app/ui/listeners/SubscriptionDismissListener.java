package app.ui.listeners;

import android.content.DialogInterface;

import com.elmetor.ui.SubsciptionActivity;

public final class SubscriptionDismissListener implements DialogInterface.OnClickListener {

    public static final SubscriptionDismissListener instance = new SubscriptionDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = SubsciptionActivity.defaultPaymentType;
        dialog.dismiss();
    }

}

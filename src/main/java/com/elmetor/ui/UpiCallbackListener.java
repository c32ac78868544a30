package com.elmetor.ui;

import app.payment.UpiCallbackRegistry;

/**
 * A successful UPI payment records the subscription; a failed one shows the activity's failure
 * popup.
 */
public final class UpiCallbackListener implements UpiCallbackRegistry.Listener {
    public final SubsciptionActivity activity;

    public UpiCallbackListener(SubsciptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransactionCompleted(boolean success) {
        if (success) {
            activity.recordSubscription();
        } else {
            activity.showFailurePopup(activity.activityContext);
        }
    }
}

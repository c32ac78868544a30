// Stand-in for EasyUpiPayment's PaymentChooseActivity: opens no UPI app; reports the payment unpaid unless a test set nextResult.
package dev.shreyaspatil.easyupipayment.ui;

import android.app.Activity;
import android.os.Bundle;

import app.payment.UpiCallbackRegistry;

public final class PaymentChooseActivity extends Activity {
    /** Test hook (nothing in the app sets it): true makes the next payment answer paid. */
    public static boolean nextResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean paid = nextResult && getIntent().getStringExtra("payment") != null;
        nextResult = false;
        finish();
        if (UpiCallbackRegistry.listener != null) {
            UpiCallbackRegistry.listener.onTransactionCompleted(paid);
        }
    }
}

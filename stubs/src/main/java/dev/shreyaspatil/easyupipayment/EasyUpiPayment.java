// Stand-in for EasyUpiPayment: the builder makes the upi://pay address handed to PaymentChooseActivity.
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;
import android.net.Uri;

import dev.shreyaspatil.easyupipayment.model.PaymentApp;

public final class EasyUpiPayment {
    public final Activity mActivity;
    public final String mPayment;

    EasyUpiPayment(Activity mActivity, String mPayment) {
        this.mActivity = mActivity;
        this.mPayment = mPayment;
    }

    public static final class Builder {
        private final Activity activity;
        public PaymentApp paymentApp;
        public String payeeVpa, payeeName, payeeMerchantCode, transactionId, transactionRefId, description, amount;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Fails on a payee VPA without '@' or an amount not like "199.00". */
        public EasyUpiPayment build() {
            if (payeeVpa == null || !payeeVpa.contains("@") || amount == null || !amount.matches("\\d+\\.\\d{2}")) {
                throw new IllegalStateException("invalid payee VPA or amount");
            }
            return new EasyUpiPayment(activity, new Uri.Builder().scheme("upi").authority("pay")
                    .appendQueryParameter("pa", payeeVpa).appendQueryParameter("pn", payeeName)
                    .appendQueryParameter("mc", payeeMerchantCode).appendQueryParameter("tid", transactionId)
                    .appendQueryParameter("tr", transactionRefId).appendQueryParameter("tn", description)
                    .appendQueryParameter("am", amount).appendQueryParameter("cu", "INR").build().toString());
        }
    }
}

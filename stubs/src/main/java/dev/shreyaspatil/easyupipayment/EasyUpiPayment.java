// Stand-in for EasyUpiPayment (shrunk names): the builder makes the upi://pay address handed to PaymentChooseActivity.
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;
import android.net.Uri;

import app.upi.PaymentAppOption;

public final class EasyUpiPayment {
    public final Activity a;
    public final String b;

    EasyUpiPayment(Activity a, String b) {
        this.a = a;
        this.b = b;
    }

    public static final class Builder {
        private final Activity activity;
        public PaymentAppOption b;
        // payee VPA, payee name, merchant code, transaction id, reference id, description, amount
        public String c, d, e_3, f, g, h, i;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** build(): fails on a payee VPA without '@' or an amount not like "199.00". */
        public EasyUpiPayment a() {
            if (c == null || !c.contains("@") || i == null || !i.matches("\\d+\\.\\d{2}")) {
                throw new IllegalStateException("invalid payee VPA or amount");
            }
            return new EasyUpiPayment(activity, new Uri.Builder().scheme("upi").authority("pay")
                    .appendQueryParameter("pa", c).appendQueryParameter("pn", d).appendQueryParameter("mc", e_3)
                    .appendQueryParameter("tid", f).appendQueryParameter("tr", g).appendQueryParameter("tn", h)
                    .appendQueryParameter("am", i).appendQueryParameter("cu", "INR").build().toString());
        }
    }
}

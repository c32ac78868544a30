// Stand-in for Razorpay's Checkout: shows no checkout; answers the opening activity unpaid (onPaymentError, code 0 =
// cancelled) on the main looper, unless a test called respondPaidForTest.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    private static String paidId;

    public static void preload(Context context) {
    }

    /** Test hook (nothing in the app calls it): the next open() answers paid with this payment id. */
    public static void respondPaidForTest(String paymentId) {
        paidId = paymentId;
    }

    public void setKeyID(String keyId) {
    }

    public void setImage(int resId) {
    }

    /**
     * Shows no checkout, unlike Razorpay; the activity must implement the listener.
     */
    public void open(Activity activity, JSONObject options) {
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        String id = paidId;
        paidId = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id != null) {
                listener.onPaymentSuccess(id, new PaymentData(id));
            } else {
                listener.onPaymentError(0, "Payment cancelled", new PaymentData(null));
            }
        });
    }
}

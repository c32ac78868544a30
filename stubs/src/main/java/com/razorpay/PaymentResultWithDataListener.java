// Stand-in for Razorpay's PaymentResultWithDataListener: the activity that opens Checkout gets the result.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}

// Stand-in for Razorpay's PaymentData: the payment id of a result.
package com.razorpay;

public class PaymentData {
    private final String paymentId;

    public PaymentData(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentId() {
        return paymentId;
    }
}

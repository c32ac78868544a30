// Stand-in for EasyUpiPayment's listener holder (shrunk name): where PaymentChooseActivity reports a payment.
package app.payment;

public final class UpiCallbackRegistry {
    public static Listener listener;

    public interface Listener {
        void onTransactionCompleted(boolean success);
    }
}

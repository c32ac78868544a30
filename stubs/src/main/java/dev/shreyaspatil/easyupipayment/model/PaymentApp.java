// Stand-in for EasyUpiPayment's PaymentApp choice (shrunk name).
package app.upi;

public enum PaymentAppOption { ALL }

// Stand-in for EasyUpiPayment's PaymentApp choice.
package dev.shreyaspatil.easyupipayment.model;

public enum PaymentApp { ALL }

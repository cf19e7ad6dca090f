package com.solmetro.classes;

/**
 * Result of an AlipayPayment. Both methods are called on the main thread.
 */
public interface PaymentCallback {
	void onPaySuccess();

	void onPayFailed(int errCode);
}

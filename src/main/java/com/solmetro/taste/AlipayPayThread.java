/*
 * Runs the payment call off the UI thread with the order string. It then posts that call's string
 * result to the activity's handler as message 100, which PaymentHandler parses.
 */
package com.solmetro.taste;

import android.os.Message;

import com.alipay.android.app.sdk.a;

class AlipayPayThread extends Thread {

	final PaymentActivity activity;
	private final String orderInfo;

	AlipayPayThread(PaymentActivity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		a alipay = new a(activity, activity.handler);

		String result = alipay.a(orderInfo);

		Message msg = new Message();
		msg.what = 100;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}

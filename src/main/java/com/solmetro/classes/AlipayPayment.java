package com.solmetro.classes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.android.app.sdk.a;
import com.solmetro.pay.PayResult;

/**
 * Pays one order through the Alipay SDK. The order fields come from NoteInfo: phone is the trade
 * number, name the subject, remark the body and address the total fee. The SDK call runs on a
 * worker thread; its answer is read with PayResult and reported to the callback on the main
 * thread. Only status 9000 counts as paid, every other status goes to onPayFailed.
 */
public class AlipayPayment {

	private final Activity activity;
	private final NoteInfo order;
	private PaymentCallback callback;

	public AlipayPayment(Activity activity, NoteInfo order) {
		this.activity = activity;
		this.order = order;
	}

	public void setCallback(PaymentCallback callback) {
		this.callback = callback;
	}

	/**
	 * Must be called on the main thread, which receives the result.
	 */
	public void pay() {
		final Handler handler = new Handler(Looper.getMainLooper());
		final String orderInfo = buildOrderInfo();
		new Thread() {
			@Override
			public void run() {
				final String raw = new a(activity, handler).a(orderInfo);
				handler.post(new Runnable() {
					@Override
					public void run() {
						report(new PayResult(raw));
					}
				});
			}
		}.start();
	}

	private String buildOrderInfo() {
		return "out_trade_no=\"" + order.phone + "\"" + "&subject=\"" + order.name + "\""
				+ "&body=\"" + order.remark + "\"" + "&total_fee=\"" + order.address + "\"";
	}

	private void report(PayResult result) {
		if (!"".equals(result.getMemo())) {
			Toast.makeText(activity, result.getMemo(), Toast.LENGTH_SHORT).show();
		}
		if (callback == null) {
			return;
		}
		if (result.getResultStatus() == 9000) {
			callback.onPaySuccess();
		} else {
			callback.onPayFailed(result.getResultStatus());
		}
	}
}

/*
 * Single click handler shared by the payment screen's views, dispatching on view id: the back
 * button closes the screen and the confirm button submits the order.
 */
package com.solmetro.taste;

import android.view.View;

class PaymentClickListener implements View.OnClickListener {

	final PaymentActivity activity;

	PaymentClickListener(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_payment_back:
			activity.finish();
			break;

		case R.id.tv_payment_ok:
			activity.submitOrder();
			break;

		default:
			break;
		}
	}
}

/*
 * Starts a DianJinRechargeThread for the click listener's activity when a payment succeeds.
 */
package com.solmetro.taste;

import com.solmetro.classes.PaymentCallback;

/**
 * 支付回调，成功后启动充值线程
 */
class SyncStartListener implements PaymentCallback {

	final DianJinCardNewClickListener	host;

	SyncStartListener(DianJinCardNewClickListener host) {
		this.host = host;
	}

	@Override
	public void onPaySuccess() {
		DianJinRechargeThread thread = new DianJinRechargeThread(host.activity);
		thread.start();
	}

	@Override
	public void onPayFailed(int payType) {
	}
}

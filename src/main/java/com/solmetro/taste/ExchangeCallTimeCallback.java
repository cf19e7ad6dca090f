/*
 * Receives the outcome of the friend sync started after a successful call-time exchange. On
 * success it shows a confirmation dialog whose button finishes the screen; a failed sync does
 * nothing here, so the screen stays open.
 */
package com.solmetro.taste;

import android.app.AlertDialog;

import com.solmetro.classes.SyncCallback;

class ExchangeCallTimeCallback implements SyncCallback {

	final ExchangeCallTimeHandler parent;
	
	ExchangeCallTimeCallback(final ExchangeCallTimeHandler parent) {
		this.parent = parent;
	}
	
	/*
	 * (非 Javadoc)
	 * @see com.solmetro.classes.SyncCallback#onFailure()
	 */
	@Override
	public void onFailure() {
	}

	/*
	 * (非 Javadoc)
	 * @see com.solmetro.classes.SyncCallback#onSuccess()
	 */
	@Override
	public void onSuccess() {
		// 兑换成功
		new AlertDialog.Builder(parent.activity).setTitle("兑换成功")
				.setMessage("点击确认返回。").setPositiveButton("确定", new ExchangeCallTimeConfirmListener(this))
				.show();
	}

}

/*
 * Shows the final dialog after the post-exchange friend sync. On success it marks the user logged
 * in. For a shopping card (selected 2) it tells the user the card details will follow by email,
 * and other goods get a plain success dialog. Either button finishes the screen with RESULT_OK; a
 * failed sync does nothing.
 */
package com.solmetro.taste;

import android.app.AlertDialog;

import com.solmetro.classes.SyncCallback;

class ExchangeResultCallback implements SyncCallback {

	final ExchangeHandler handler;
	
	ExchangeResultCallback(final ExchangeHandler handler) {
		this.handler = handler;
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
		handler.activity.app.setLoggedIn(true);
		if (handler.activity.goods.selected == 2) {
            // 兑换成功
			new AlertDialog.Builder(handler.activity)
					.setTitle("提示")
					.setMessage(
							"购物卡的卡号和密码稍后将以邮件的方式发送到您填写的邮箱地址，请确认你的邮箱地址正确无误。")
					.setPositiveButton("确定", new ExchangeSuccessConfirmListener(this)).show();
		} else {
			// 兑换成功
			new AlertDialog.Builder(handler.activity)
					.setTitle("兑换成功")
					.setMessage("点击确认返回。")
					.setPositiveButton("确定", new ExchangeSuccessConfirmListener(this)).show();
		}
	}

}

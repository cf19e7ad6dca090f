/*
 * Records a completed top-up with the server on a background thread. It reports the outcome to
 * PaymentHandler as message 2 on success or 3 on failure.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;

import com.solmetro.classes.FriendInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

class RechargeThread2 extends Thread {

	final PaymentActivity activity;

	RechargeThread2(PaymentActivity activity) {
		this.activity = activity;

		// The constructor runs on the caller's thread and shows a non-cancelable spinner, so it
		// must be built on the UI thread; PaymentHandler dismisses the spinner.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("请稍等");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}

	@Override
	public void run() {
		FriendInfo info = new FriendInfo();
		info.setFriendName("支付宝");
		info.setImgUrl(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		info.setCustomId(new SimpleDateFormat("HH:mm:ss").format(new Date()));
		info.setType(activity.app.getUserId());
		info.setGroupId(1);
		info.setNickname(activity.outTradeNo);
		info.setUserId(0);
		String tmpFee = activity.totalFee;
		// The fee is cut at its decimal point, so "12.50" becomes "12". A string with no point, or
		// one starting with ".", is kept whole.
		if (activity.totalFee.indexOf(".") > 0) {
			tmpFee = activity.totalFee.substring(0, activity.totalFee.indexOf("."));
		}
		info.setTel(tmpFee);

		ApiClient ac = new ApiClient();
		if (ac.postAddMoney(info)) {
			activity.handler.sendEmptyMessage(2);
		} else {
			activity.handler.sendEmptyMessage(3);
		}
	}
}

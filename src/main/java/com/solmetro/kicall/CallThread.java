package com.solmetro.kicall;

import android.os.Message;

import com.solmetro.taste.ServiceClient;

/**
 * 后台查询被叫号码是否为会员，再通知界面发起呼叫：arg1 为 1 时号码加 517517 前缀（会员之间呼叫）。
 */
class CallThread extends Thread {
	final OutgoingCallActivity activity;

	CallThread(OutgoingCallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String number = activity.app.getDialNumber().replace(" ", "").replace("-", "");
		boolean isMember = new ServiceClient().isHavingUserByTel(number);
		Message msg = activity.uiHandler.obtainMessage();
		msg.what = 0;
		msg.arg1 = isMember ? 1 : 0;
		msg.sendToTarget();
	}
}

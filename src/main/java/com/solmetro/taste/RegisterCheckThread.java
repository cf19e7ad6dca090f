/*
 * Waits one second, then sends the received SMS content and the device id to oneKeyRegister and
 * reports the outcome to the activity's handler. The returned user's getPhotoUrl carries a status
 * text. No user, or the not-yet-received text, gives message 7. The success text gives 8, and the
 * failure or already-member text gives 9. The user is attached as obj whenever there is one, and
 * any other text posts nothing.
 */
package com.solmetro.taste;

import android.os.Message;

/**
 * 注册状态监测线程，收到短信后执行
 */
class RegisterCheckThread extends Thread {
	final RegisterActivity activity;
	RegisterCheckThread(RegisterActivity activity){
		
		this.activity = activity;
	}
	
	public void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		UserInfo user = new ServiceClient().oneKeyRegister(activity.smsContent,
				activity.deviceId);
		if (user == null) {
			Message m = activity.handler.obtainMessage();
			m.what = 7;
			m.sendToTarget();
		} else if (user.getPhotoUrl().equals("尚未收到短信，请重试")) {
			Message m = activity.handler.obtainMessage();
			m.what = 7;
			m.obj = user;
			m.sendToTarget();
		} else if (user.getPhotoUrl().equals("注册成功")) {
			Message m = activity.handler.obtainMessage();
			m.what = 8;
			m.obj = user;
			m.sendToTarget();
		} else if (user.getPhotoUrl().equals("注册失败")
				|| user.getPhotoUrl().equals("你已是会员，请勿重新注册")) {
			Message m = activity.handler.obtainMessage();
			m.what = 9;
			m.obj = user;
			m.sendToTarget();
		}
	}
}

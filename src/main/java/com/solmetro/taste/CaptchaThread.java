/*
 * Requests an SMS code for the given phone number off the UI thread. It stores the returned code
 * in activity.captchaCode and, when the code is nonempty, posts message 1 to the activity's
 * handler.
 */
package com.solmetro.taste;

import android.os.Message;

/**
 * 获取验证码的线程
 */
class CaptchaThread extends Thread {
    final RegisterActivity activity;
	String phone;
	
	CaptchaThread(RegisterActivity activity,String phone){
		this.activity = activity;
		this.phone = phone;
	}
	
	public void run() {
		ServiceClient client = new ServiceClient();
		activity.captchaCode = client.actionSendSms(phone);
		// An empty result posts nothing to the handler.
		if (!activity.captchaCode.equals("")) {		
			Message m = activity.handler.obtainMessage();
			m.what = 1;
			m.sendToTarget();
		}
	}
}

/*
 * Waits one second, then attempts one-key registration with the activity's verification code and
 * IMEI. It posts 8 with the UserInfo on success, or 7 when the service returns null.
 */
package com.solmetro.taste;

import android.os.Message;

class RegisterResultThread extends Thread {

	final OneKeyRegisterActivity activity;

	RegisterResultThread(OneKeyRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		ServiceClient sc = new ServiceClient();
		UserInfo result = sc.oneKeyRegister(activity.verifyCode, activity.imei);
		if (result == null) {
			Message msg = activity.handler.obtainMessage();
			msg.what = 7;
			msg.sendToTarget();
		} else {
			Message msg = activity.handler.obtainMessage();
			msg.what = 8;
			msg.obj = result;
			msg.sendToTarget();
		}
	}
}

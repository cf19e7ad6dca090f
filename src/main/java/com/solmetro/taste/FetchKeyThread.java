/*
 * Asks the server for the SMS number used for registration. An empty reply posts message 6.
 * Otherwise the number is stored in smsDestination before message 5 is posted, so the handler can
 * read it when it gets the message.
 */
package com.solmetro.taste;

import android.os.Message;

/**
 * 拉取注册密钥的线程
 */
class FetchKeyThread extends Thread {
	final RegisterActivity activity;
	FetchKeyThread(RegisterActivity activity){

		this.activity = activity;
	}
	
	public void run() {							

		String smsNumber = new ServiceClient().getSmsServerNumber();
		if ("".equals(smsNumber)) {
			Message m = activity.handler.obtainMessage();
			m.what = 6;
			m.sendToTarget();
		} else {
			activity.smsDestination = smsNumber;
			Message m = activity.handler.obtainMessage();
			m.what = 5;
			m.sendToTarget();
		}
	}
}

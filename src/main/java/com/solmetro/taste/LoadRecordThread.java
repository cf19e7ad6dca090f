/*
 * Fetches the user's account off the UI thread and reports the outcome to activity.handler. Code 1
 * stores the account and sends its birthplace value, code 2 means no network or no account, and
 * code 3 means the user is logged out.
 */
package com.solmetro.taste;

import android.os.Message;

class LoadRecordThread extends Thread {

	final NetPhoneCallActivity activity;
	
	LoadRecordThread(NetPhoneCallActivity a){
		this.activity = a;
	}
	
	public void run() {
		if(activity.app.isNetworkAvailable()){
			UserInfo account = new ServiceClient().getUserAccount(activity.app.getUserId());
			Message message=activity.handler.obtainMessage();
			// Code 3 is chosen for user id -1 whatever the fetch returned.
			if(activity.app.getUserId()==-1){
				message.what=3;
				message.sendToTarget();
			}else if(account==null){
				message.what=2;
				message.sendToTarget();
			}else {
				activity.app.setUserInfo(account);
				message.what=1;
				message.obj=account.getBirthplace();
				message.sendToTarget();
			}
		} else {
			Message message=activity.handler.obtainMessage();
			message.what=2;
			message.sendToTarget();
		}
	}
	
}

/*
 * Fetches a status code for a listing and a user off the main thread. It posts the code to the
 * activity's handler as message 3 with the code in arg1.
 */
package com.solmetro.taste;

import android.os.Message;

class LoadStateThread extends Thread {
	int pfId;
	int userId;
	
	final PfInfoActivity activity;
	
	/**
	 * The constructor takes the user id before the listing id.
	 */
	LoadStateThread(final PfInfoActivity val, int uid, int pid) {
		activity = val;
		pfId = pid;
		userId = uid;
	}
	
	public void run() {
		ServiceClient client = new ServiceClient();
		int state = client.getPleaseFoodSureStatus(pfId, userId);
		
		Message msg = activity.handler.obtainMessage();
		msg.what = 3;
		msg.arg1 = state;
		msg.sendToTarget();
	}
}

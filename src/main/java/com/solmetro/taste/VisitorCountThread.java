/*
 * Fetches the visitor count for a site and posts it to the handler as message 2, which
 * PfInfoHandler leaves unhandled. It then records a visit for the current user whenever the user
 * id is not -1.
 */
package com.solmetro.taste;

import android.os.Message;

class VisitorCountThread extends Thread {
	String site;
	final PfInfoActivity activity;
	
	VisitorCountThread(final PfInfoActivity val, String s) {
		activity = val;
		site = s;
	}
	
	public void run() {
		ServiceClient client = new ServiceClient();
		int result = client.getPleaseFoodVisitorNum(site);
		
		Message msg = activity.handler.obtainMessage();
		msg.what = 2;
		msg.arg1 = result;
		msg.sendToTarget();
		
		if (activity.app.getUserId() != -1)
			client.addPleaseFoodVisitorNum(site, activity.app.getUserId() + "");
	}
}

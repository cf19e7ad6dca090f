/*
 * Fetches the production list off the calling thread into activity.productions. It then posts code
 * 0 through activity.handler when the result is null, and code 1 otherwise.
 */
package com.solmetro.taste;

import android.os.Message;

class ProductionLoadThread extends Thread {

	final ProductionListActivity activity;
	
	ProductionLoadThread(ProductionListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ServiceClient client = new ServiceClient();
		// This field is written here and read by ProductionListHandler once the message arrives.
		activity.productions = client.getProductionList();
		Message msg = activity.handler.obtainMessage();
		if (activity.productions == null) {
			msg.what = 0;
			msg.sendToTarget();
		} else {
			msg.what = 1;
			msg.sendToTarget();
		}
	}

}

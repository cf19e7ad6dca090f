package com.solmetro.taste;

import android.os.Message;

import com.solmetro.classes.HeaderItem;

class PayModeLoadThread extends Thread {
	final SelectPayModeActivity activity;
	
	public PayModeLoadThread(SelectPayModeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs off the UI thread and reports only through handler. A null list, or any mode
	 * whose category lookup returns null, sends what 0.
	 */
	public void run() {
		ServiceClient api = new ServiceClient();
		// One message is obtained, and each path sends it exactly once.
		Message msg = activity.handler.obtainMessage();
		activity.payModes = api.getStoresPaymentList(activity.app.getMapConfig().getType());
		if (activity.payModes != null) {
			for (int i = 0; i < activity.payModes.size(); i++) {
				HeaderItem c = api.getPaymentById(activity.payModes.get(i).getTotal());
				if (c == null) {
					msg.what = 0;
					msg.sendToTarget();
					return;
				}
				activity.payModes.get(i).setCategory(c);
			}
			msg.what = 1;
			msg.sendToTarget();			
		} else  {
			msg.what = 0;
			msg.sendToTarget();
		}
	}
}

package com.solmetro.taste;

import android.os.Message;

/**
 * Loads the list of recharge products from the backend.
 */
class LoadProductListThread extends Thread {

	/** The hosting activity. */
	final RechargeActivity activity;

	/**
	 * Creates a loader bound to the given activity.
	 *
	 * @param activity the hosting activity
	 */
	LoadProductListThread(RechargeActivity activity) {
		super();
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		// Fetch product list from backend
		ServiceClient client = new ServiceClient();
		// Runs off the UI thread; items is written here and read later on the handler's thread.
		activity.items = client.getPayMoneyStores();
		Message message = activity.handler.obtainMessage();
		// A null list sends what 0 and any list sends what 1, so an empty list still counts as
		// loaded.
		if (activity.items == null) {
			message.what = 0;
			message.sendToTarget();
		} else {
			message.what = 1;
			message.sendToTarget();
		}
	}
}

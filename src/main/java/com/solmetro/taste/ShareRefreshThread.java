/*
 * On its own thread, calls updateIshareWb with the current user id and 1.
 */
package com.solmetro.taste;

class ShareRefreshThread extends Thread {

	final SinaShareRequestListener listener;

	ShareRefreshThread(SinaShareRequestListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		ServiceClient client = new ServiceClient();
		client.updateIshareWb(listener.activity.app.getUserId(), 1);
	}

}

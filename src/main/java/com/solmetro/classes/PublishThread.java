/*
 * Runs ApiClient.reportUsers with the given PublishParams off the UI thread. It reports the
 * outcome to the handler as an empty message: 100 on success, 101 on failure.
 */
package com.solmetro.classes;

import android.os.Handler;

import com.solmetro.taste.ApiClient;

public class PublishThread extends Thread {
	private Handler handler = null;
	private PublishParams params = null;

	public PublishThread(Handler handler, PublishParams params) {
		this.handler = handler;
		this.params = params;
	}

	public void run() {
		ApiClient api = new ApiClient();

		if (api.reportUsers(this.params))
			this.handler
					.sendEmptyMessage(100);
		else {
			this.handler
					.sendEmptyMessage(101);
		}
	}
}

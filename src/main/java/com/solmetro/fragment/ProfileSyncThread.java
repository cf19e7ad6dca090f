/*
 * Builds a Category with kind 0 and the user's phone number and passes it to
 * ApiClient.addProxyInfo on its own thread. The fragment starts it after a successful registration
 * result.
 */
package com.solmetro.fragment;

import com.solmetro.classes.Category;
import com.solmetro.taste.ApiClient;

class ProfileSyncThread extends Thread {
	
	final private PersonCenterFragment fragment;

	ProfileSyncThread(PersonCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		final ApiClient client = new ApiClient();
		Category c = new Category();
		c.setKind(0);
		c.setLabel(this.fragment.app.getUserTel());
		client.addProxyInfo(c);
	}
}

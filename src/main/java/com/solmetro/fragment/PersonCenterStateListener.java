/*
 * Callback the fragment registers with the application: codes 1 and 2 redraw the unread dot, and
 * every other code is ignored.
 */
package com.solmetro.fragment;

import com.solmetro.classes.IntCallback;

class PersonCenterStateListener implements IntCallback {
	
	private final PersonCenterFragment fragment;

	PersonCenterStateListener(PersonCenterFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onValue(int code) {
		if (code == 2 || code == 1) {
			fragment.refreshUnreadDot();
		}
	}
}

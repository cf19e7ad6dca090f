/*
 * Starts a RecentContactsRefreshTask when the callback value is 3; all other values are ignored.
 */
package com.solmetro.taste;

import com.solmetro.classes.IntCallback;

class RecentContactsListener implements IntCallback {

	final RecentContactsActivity activity;
	
	RecentContactsListener(RecentContactsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onValue(int result) {
		if (result == 3) {
			new RecentContactsRefreshTask(activity).execute();
		}
	}

}

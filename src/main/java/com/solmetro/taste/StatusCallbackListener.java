/*
 * Refreshes the activity's unread state when the callback reports 1 or 2; any other value is
 * ignored.
 */
package com.solmetro.taste;

class StatusCallbackListener implements com.solmetro.classes.IntCallback {

	final UnreadMessageActivity activity;
	StatusCallbackListener(UnreadMessageActivity fromActivity) {
		activity = fromActivity;
	}
	
	@Override
	public void onValue(int v) {
		if(v==2 || v==1)
		{
			activity.refreshUnreadState();
		}
	}
	
	
}

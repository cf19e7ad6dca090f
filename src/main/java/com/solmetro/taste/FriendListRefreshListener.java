/*
 * Implements r for the friend list: a sets isSelecting and starts a new LoadFriendsTask2 each
 * call, since an AsyncTask runs only once, while b does nothing.
 */
package com.solmetro.taste;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

class FriendListRefreshListener implements r {
	final FriendListActivity activity;

	FriendListRefreshListener(FriendListActivity activity) {
		this.activity=activity;
	}
	@Override
	public void a(j refreshView) {
		activity.isSelecting = true;
		new LoadFriendsTask2(activity).execute();		
	}

	@Override
	public void b(j refreshView) {
	}

}

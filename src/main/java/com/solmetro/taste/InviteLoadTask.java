/*
 * Loads the user's unconfirmed invites in the background and keeps them in the activity's users
 * field. It then puts a new InviteListAdapter on the list view.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.List;

class InviteLoadTask extends AsyncTask {
	final YaoqingPfActivity activity;
	
	InviteLoadTask(YaoqingPfActivity activity) {
		this.activity = activity;
	}

	protected List loadInvitedUsers(Void... params) {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);	
		activity.users = client.getFriendPleaseFoodListUnSure(activity.app.getUserId());
		return activity.users;
	}
	
	/**
	 * A new adapter is built on every load, so it replaces the list contents rather than updating
	 * them.
	 */
	protected void showInvites(List users) {
		activity.adapter = new InviteListAdapter(activity, users);
		activity.listView.setAdapter(activity.adapter);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadInvitedUsers((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showInvites((List) result);
	}
}

/*
 * Fills the activity's friend list in the background, then builds the invite adapter on the UI
 * thread. The app's cached list is used when it is not empty. Otherwise the service is queried by
 * user id, the cached list is the fallback if that returns null, and the result is cached back.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

class LoadFriendsTask extends AsyncTask<Void, Void, Void> {
	final SelectFriendActivity activity;
	
	LoadFriendsTask(SelectFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadFriends(params);
	}

	protected Void loadFriends(Void... params) {
		if (activity.app.getFriendList().size() != 0 && activity.app.getFriendList() != null) {
			activity.friends = activity.app.getFriendList();
		} else {
			ServiceClient api = new ServiceClient(ServerConfig.serviceUrl);
			activity.friends = api.getUserRelListByUserId(activity.app.getUserId());
			if (activity.friends == null) {
				activity.friends = activity.app.getFriendList();
			}
			activity.app.setFriendList(activity.friends);
		}
		return null;
	}

	protected void onPostExecute(Void result) {
		onFriendsLoaded(result);
	}
	
	protected void onFriendsLoaded(Void result) {
		activity.friendAdapter = new FriendInviteAdapter(activity, activity.friends);
		activity.friendList.setAdapter(activity.friendAdapter);
	}
	
}

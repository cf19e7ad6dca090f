/*
 * Deletes the current friend on the service. doInBackground calls deleteFriend with the user's id
 * and the current friend's id off the UI thread. onPostExecute shows the result on the UI thread,
 * and on success it flags the friend list as changed and finishes the screen.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

class DeleteFriendTask extends AsyncTask<Void, Void, Boolean> {
	final FriendInfoActivity activity;

	DeleteFriendTask(FriendInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		ServiceClient apiClient = new ServiceClient(ServerConfig.serviceUrl);
		return apiClient.deleteFriend(activity.app.getUserId(), activity.app
				.getCurrentFriend().getUserId());

	}

	@Override
	protected void onPostExecute(Boolean result) {
		showDeleteResult(result);
	}

	// 显示删除好友的结果
	protected void showDeleteResult(Boolean result) {
		if (result) {
			Toast.makeText(activity, "删除成功", 1000).show();	
			activity.app.setFriendListChanged(true);
			activity.finish();
		} else {
			Toast.makeText(activity, "删除不成功", 1000).show();
		}
	}
}

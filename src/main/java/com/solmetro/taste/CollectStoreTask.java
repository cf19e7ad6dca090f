/*
 * Adds a store to the logged-in user's liked stores away from the UI thread. The background step
 * returns a status code, and onPostExecute, which runs on the UI thread, turns that code into a
 * toast.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

class CollectStoreTask extends AsyncTask<String, Integer, Integer> {
	final ShowStoresInfoActivity activity;

	CollectStoreTask(ShowStoresInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns 2 without any network call when the user id is -1. Otherwise it returns
	 * addLikeStore's result for the id parsed from params[0], and a non-numeric id throws
	 * NumberFormatException.
	 */
	protected Integer collectInBackground(String... params) {

		int userId = activity.app.getUserId();
		// 用户未登录
		if (userId == -1) {
			return 2;
		} else {

			ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
			int result = client.addLikeStore(userId,
					Integer.valueOf(params[0]).intValue());
			return result;
		}
	}

	/**
	 * Codes 2, 1 and 0 each show a toast; any other value shows nothing.
	 */
	protected void showCollectResult(Integer result) {
		if (result == 2) {
			Toast.makeText(activity, "请登录", Toast.LENGTH_SHORT).show();
		}
		if (result == 1) {
			Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
		}
		if (result == 0) {
			Toast.makeText(activity, "收藏不成功.", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected Integer doInBackground(String... params) {
		return collectInBackground(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		showCollectResult(result);
	}

}

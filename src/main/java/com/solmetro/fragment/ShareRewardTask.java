/*
 * After a share, asks the server in the background to record it for the current user, then shows
 * the server's reply text as a short toast in the centre of the screen.
 */
package com.solmetro.fragment;

import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.solmetro.taste.ApiClient;

class ShareRewardTask extends AsyncTask<String, Void, String> {
	final PersonCenterFragment fragment;

	ShareRewardTask(PersonCenterFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected String doInBackground(String... params) {
		ApiClient apiClient = new ApiClient();
		System.out.println("---------分享成功，执行换取积分----------");
		// params[0] must be given to execute; the user id is sent as a string, so 42 becomes "42".
		String result = apiClient.shareToPlatform(params[0], fragment.app.getUserId()
				+ "");
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		Toast toast = Toast.makeText(fragment.activity, result,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}

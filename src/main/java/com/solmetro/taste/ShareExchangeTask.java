package com.solmetro.taste;

import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

// AsyncTask
/*Tries to complete the share, by recording it with the server and subsequent exchange of points. */
class ShareExchangeTask extends AsyncTask {
	final GerenzhongxinActivity activity;

	ShareExchangeTask(GerenzhongxinActivity activity) {
		super();
		this.activity = activity;
	}

	// Do in background
	protected String exchangePoints(String... params) {
		ApiClient client = new ApiClient();
		System.out.println("---------分享成功，执行换取积分----------");
		return client.shareToPlatform(params[0], activity.app.getUserId() + "");
	}

	// Do after finish
	protected void showExchangeResult(String result) {
		Toast toast = Toast.makeText(activity, result, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return exchangePoints((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showExchangeResult((String) result);
	}
}

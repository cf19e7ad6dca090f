/*
 * Checks the server for a newer version on a background thread, then either toasts that the app is
 * current or asks the activity to offer the update. The spinner is shown in the constructor, so
 * the task must be built on the UI thread, and it is dismissed in onCheckResult.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

// AsyncTask
/*Tries to connect the server, check for updates and offer the user to download the update, if there is any.*/
class CheckUpdateTask extends AsyncTask {

	final GerenzhongxinActivity activity;

	int versionCode;

	CheckUpdateTask(GerenzhongxinActivity activity, int versionCode) {
		super();
		this.activity = activity;
		this.versionCode = versionCode;
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("检查中...");
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.show();
	}

	// Do in the background
	protected String checkVersion(Void... param) {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		String result = client.sendUpdate(String.valueOf(versionCode), "ANDROID");
		if ("".equals(result)) {
			return "";
		} else {
			// The reply is read as "value,flag". A flag of "0" means there is no update and
			// returns "". Otherwise the text before the first comma is returned, so "abc,1" gives
			// "abc".
			if ("0".equals(result.substring(result.indexOf(",") + 1))) {
				return "";
			} else {
				return result.substring(0, result.indexOf(","));
			}
		}
	}

	// Do after finished
	protected void onCheckResult(String result) {
		activity.progressDialog.dismiss();
		// An empty string stands both for an empty server reply and for "no update".
		if ("".equals(result)) {
			Toast.makeText(activity, "您使用的就是最新版本。", Toast.LENGTH_SHORT)
					.show();
		} else {
			activity.showUpdateDialog(result);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return checkVersion();
	}

	@Override
	protected void onPostExecute(Object result) {
		onCheckResult((String) result);
	}
}

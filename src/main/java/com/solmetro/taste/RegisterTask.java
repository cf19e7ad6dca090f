/*
 * Submits the quick registration form off the UI thread. onPreExecute shows a spinner stored in
 * activity.progressDialog, and doInBackground passes the four string parameters plus the app's
 * device id to registerAction. onPostExecute cancels the spinner and acts on the reply. Only the
 * exact text "true" counts as success: the app is marked logged in, its prefs are saved, and the
 * activity finishes with RESULT_OK.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * 注册
 */
class RegisterTask extends AsyncTask<String, Void, String> {
	final RegisterActivity activity;
	RegisterTask(RegisterActivity activity){
		this.activity = activity;
	}

	protected String requestRegister(String... params) {

		// execute must receive at least four strings, in the order registerAction takes them; with
		// fewer, params[3] throws ArrayIndexOutOfBoundsException.
		return new ServiceClient(ServerConfig.serviceUrl).registerAction(params[0],
				params[1], params[2], params[3], activity.app.getDeviceId2());
	}

	protected void handleRegisterResult(String result) {

		// Any other reply, null included, shows the failure toast and leaves the screen open.
		if ("true".equals(result)) {
			activity.progressDialog.cancel();
			Toast.makeText(activity, "恭喜你，注册成功！", Toast.LENGTH_LONG).show();
			activity.app.setLoggedIn(true);
			activity.app.saveUserPrefs();
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			activity.progressDialog.cancel();
			Toast.makeText(activity, "注册不成功", Toast.LENGTH_SHORT).show();
		}		
	}

	@Override
	protected String doInBackground(String... params) {

		return requestRegister(params);
	}

	@Override
	protected void onPostExecute(String result) {

		handleRegisterResult(result);
	}

	@Override
	protected void onPreExecute() {

		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setTitle("提交信息");
		activity.progressDialog.setMessage("请稍候...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.show();
	}
}

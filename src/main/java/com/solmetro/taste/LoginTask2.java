/*
 * Logs a user in by name and password. The constructor shows a spinner at once, doInBackground
 * runs login against the service and returns a status code, and onPostExecute passes it to
 * handleLoginResult on the UI thread. Status 1 means accepted with an account found, 0 means the
 * server answered with the rejection value, and 2 covers any other reply or a missing account. The
 * userInfo field is written in the background step and read in the UI step, which AsyncTask
 * orders.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.solmetro.classes.ImageLoader;

class LoginTask2 extends AsyncTask {

	String username, password;
	ProgressDialog progressDialog;
	/**
	 * Set only by login after the server accepts; handleLoginResult reads it for status 1.
	 */
	UserInfo userInfo;
	ImageLoader sessionManager;
	final GoodTasteMainActivity activity;

	LoginTask2(GoodTasteMainActivity activity, String username,
			String password) {
		this.activity = activity;
		this.username = username;
		this.password = password;
		this.progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("登录中");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		// The dialog is shown from the constructor, so the task must be built on the UI thread;
		// handleLoginResult dismisses it on every outcome.
		progressDialog.show();
		sessionManager = new ImageLoader(activity);

	}

	protected Integer login(Void... params) {
		TelephonyManager tm = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);

		// The password's MD5 is followed by six random characters before sending, together with
		// the device id from TelephonyManager.
		String newps = SecurityUtils.md5(password)
				+ SecurityUtils.randomString(6);
		String result = client.loginByUserName(username, newps,
				tm.getDeviceId());
		Integer status = 2;
		// The reply is compared with the MD5 of "true" and of "false"; any other reply yields 2.
		if (SecurityUtils.md5("true").equals(result)) {
			int userid = client.getUserIdByName(username);
			userInfo = client.getUserAccount(userid);
			// An accepted login with no account record is reported like a network failure, and the
			// app's user id is left unchanged.
			if (userInfo == null) {
				return 2;
			} else {
				activity.app.setUserId(userid);
				status = 1;
			}
		} else if (SecurityUtils.md5("false").equals(result)) {
			status = 0;
		} else {
			status = 2;
		}
		return status;
	}

	public void showCompleteInfoDialog() {
		new AlertDialog.Builder(activity)
				.setTitle("提示")
				.setMessage("完善个人资料送30分钟免费通话时间。")
				.setPositiveButton("现在就去", new GoToUserInfoClickListener(this))
				.setNegativeButton("先不去", new DismissDialogListener3(this))
				.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return login();
	}

	@Override
	protected void onPostExecute(Object result) {
		handleLoginResult((Integer) result);

	}

	protected void handleLoginResult(Integer result) {
		progressDialog.dismiss();
		
		// On success the app is filled from userInfo and saved before the prompt and the delayed
		// message; the logged-in flag is set last.
		if (result == 1) {
			GerenzhongxinActivity
					.fillAppFromUser(activity.app, userInfo);
			activity.app.saveUserPrefs();
			activity.app.setUserInfo(this.userInfo);
			Toast.makeText(activity, "登录成功", 1000).show();
			showCompleteInfoDialog();
			activity.viewPager.setCurrentItem(0);
			new LoginDelayThread(this).start();
			activity.app.setLoggedIn(true);
		} else if (result == 0) {
			Toast.makeText(activity, "登录不成功", 1000).show();
		} else {
			Toast.makeText(activity, "网络异常", 1000).show();
		}

	}

}

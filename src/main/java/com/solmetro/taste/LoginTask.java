/*
 * Logs a user in by name and password off the main thread, then on the main thread copies the
 * account into the app object, saves it and fills the personal center's views. The constructor
 * shows a spinner at once, so the task must be created on the UI thread, and onLoginResult
 * dismisses it. login returns 1, 0 or 2, and onLoginResult picks the toast and view updates from
 * that code.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.solmetro.classes.ImageLoader;

// AsyncTask
/*Tries to log the user in with given user name and password.*/
class LoginTask extends AsyncTask {

	final GerenzhongxinActivity activity;

	ProgressDialog progressDialog;
	String username;
	String password;
	ImageLoader helper;
	UserInfo user;

	LoginTask(GerenzhongxinActivity activity, String username, String password) {
		super();
		this.activity = activity;
		this.username = username;
		this.password = password;

		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("登录中");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		helper = new ImageLoader(activity);
	}

	// Do in the background
	/*Handles the login operation. Returns 1 for successful and 0 for failed login. Any other result should be treated as a network error.*/
	protected Integer login(Void... params) {

		TelephonyManager telephonyManager = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		// The key sent is the MD5 of the password followed by six characters from
		// SecurityUtils.randomString.
		String authKey = SecurityUtils.md5(password)
				+ SecurityUtils.randomString(6);
		String result = client.loginByUserName(username, authKey,
				telephonyManager.getDeviceId());
		// The server answers with the MD5 of "true" or "false". Any other reply is treated as a
		// network failure and gives code 2.
		if (SecurityUtils.md5("true").equals(result)) {
			int userId = client.getUserIdByName(username);
			// Get user information, including photo url
			user = client.getUserAccount(userId);
			// A login the server accepts still returns failure code 2 if the account details
			// cannot be fetched.
			if (user == null) {
				return 2;
			} else {
				// The user id is set here on the background thread, before onLoginResult runs and
				// reads it.
				activity.app.setUserId(userId); // Makes the user id available
				return 1;
			}
		} else {
			if (SecurityUtils.md5("false").equals(result)) {
				return 0;
			} else {
				return 2;
			}
		}
	}

	// Do after finished
	protected void onLoginResult(Integer result) {
		progressDialog.dismiss();
		if (result == 1) {// 真的登录成功
			GerenzhongxinActivity.fillAppFromUser(activity.app, user);
			activity.app.saveUserPrefs();

			activity.app.setUserInfo(user);
			
			Toast.makeText(activity,"登录成功", 1000).show();
		
			//---跳转到完善用户资料界面---
			activity.showPerfectInfoDialog();
			
			// 加载数据
			if (activity.app.getUserId() != -1) {
				if (user == null) {
					ChatUtil.showNetworkErrorToast(activity);
					return;
				}

				helper.displayCachedImage(user.getSignature(),
						activity.photoImage, false);
			}

			if (activity.app.getUserId() == -1) {
				activity.genderText.setText("会员号：");
				
			} else {
				// The label puts 517 in front of the id, so user id 42 is shown as 51742.
				activity.genderText.setText("会员号：517" + activity.app.getUserId());
			}

			if (activity.app.getUserId() == -1) {
				activity.accountText.setText("未登录(点击登录)");
				activity.photoImage
						.setImageResource(R.drawable.usertouxiang_img);
				activity.completeInfoView.setVisibility(View.GONE);
			} else {
				activity.completeInfoView.setVisibility(View.VISIBLE);
				// Both branches attach the same menu listener; only for verified users is the
				// profile nickname stored and shown.
				if (user.isVerified()) {
					// 跳转到完善资料信息界面——修改界面
					activity.completeInfoView
							.setOnClickListener(activity.menuClickListener);
					activity.app.setNickname(user.getProfile()
							.getNickName());
					activity.accountText.setText(user.getProfile().getNickName());

				} else {
					activity.accountText.setText("未完善");
					// 跳转到完善资料信息界面——添加界面
					activity.completeInfoView
							.setOnClickListener(activity.menuClickListener);
				}
			}
			activity.phoneText.setText("电话：" + activity.app.getUserTel());
			activity.pointsText.setText("积分：" + activity.app.getUserPoints());

			// The logged-in flag is set only on this success path.
			activity.app.setLoggedIn(true);
		} else {
			if (result == 0) {
				Toast.makeText(activity, "登录不成功", 1000).show();
				
				} else {// 网络异常
				Toast.makeText(activity, "网络异常", 1000).show();
			}
		}

	}

	@Override
	protected Object doInBackground(Object... params) {
		return login();
	}

	@Override
	protected void onPostExecute(Object result) {
		onLoginResult((Integer) result);
	}

}

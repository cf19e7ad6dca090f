/*
 * Fetches the logged-in user's account from the server and shows it in the personal center. The
 * constructor shows a non-cancelable spinner and clears activity.dataReady, so it must run on the
 * UI thread; showUserInfo sets dataReady again and dismisses the spinner. When the user id is -1
 * no request is made, and the views are reset to the logged-out state.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.solmetro.classes.ImageLoader;

// AsyncTask
class UserInfoLoadTask extends AsyncTask {

	private ImageLoader helper;
	final GerenzhongxinActivity activity;

	UserInfoLoadTask(GerenzhongxinActivity activity) {
		super();
		this.activity = activity;
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("加载数据中...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
		helper = new ImageLoader(activity);
		activity.dataReady = false;
	}

	// Do in the background
	/*Tries to load the user information from the server. Returns null when not logged in or for connection error.*/
	protected UserInfo loadUserInfo(Integer... args) {
		UserInfo remoteUser = null;
		if (activity.app.getUserId() != -1) {
			ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
			// A failed fetch returns null, which the main-thread step reports as a network error.
			// A success is stored in the app at once, which is what WaitForUserInfoThread polls
			// for.
			remoteUser = client.getUserAccount(activity.app.getUserId());
			if (remoteUser == null) {
				return null;
			}
			activity.app.setUserInfo(remoteUser);
		}
		return remoteUser;
	}

	// Do after finished
	/*Shows general information from the user profile and connection state on UI, if available.*/
	protected void showUserInfo(UserInfo result) {
		
		// The spinner is dismissed and dataReady is set before any early return, so neither stays
		// stuck when an error occurs.
		activity.progressDialog.dismiss();
		activity.dataReady = true;
		if (activity.app.getUserId() != -1) {
			// A null result with a valid user id means the fetch failed, so the views keep their
			// old values and the logged-in flag is not set.
			if (result == null) {
				ChatUtil.showNetworkErrorToast(activity);
				return;
			}
			GerenzhongxinActivity.fillAppFromUser(activity.app, result);
			activity.app.saveUserPrefs();
			activity.completeInfoView.setVisibility(View.VISIBLE);
			helper.displayCachedImage(result.getSignature(),
					activity.photoImage, false);
			activity.app.setNickname(result.getNickName());
			activity.phoneText.setText("电话：" + activity.app.getUserTel());
			activity.pointsText.setText("积分：" + activity.app.getUserPoints());

			if (activity.app.getUserId() == -1) {
				activity.genderText.setText("会员号：");
				activity.upgradeVipText.setVisibility(View.GONE);
				activity.vipImage.setVisibility(View.GONE);

			} else {
				activity.genderText.setText("会员号：517" + activity.app.getUserId());
			}

			// Both branches attach the same menu listener; only for verified accounts is the
			// nickname replaced with the profile's nickname.
			if (result.isVerified()) {
				// 跳转到完善资料信息界面——修改界面
				activity.completeInfoView.setOnClickListener(activity.menuClickListener);
				activity.app.setNickname(result.getProfile().getNickName());
				activity.accountText.setText(result.getProfile().getNickName());
			} else {
				activity.accountText.setText("未完善");
				// 跳转到完善资料信息界面——添加界面
				activity.completeInfoView.setOnClickListener(activity.menuClickListener);
			}

			if ("全年免费".equals(activity.app.getVipType())) {
				activity.upgradeVipText.setVisibility(View.GONE);
				activity.vipImage.setVisibility(View.VISIBLE);

			} else {
				activity.upgradeVipText.setVisibility(View.VISIBLE);
				activity.vipImage.setVisibility(View.GONE);
			}
		} else {
			// In the logged-out state the account text prompts for login, the default avatar is
			// restored and the complete-info entry is hidden.
			activity.accountText.setText("未登录(点击登录)");
			activity.phoneText.setText("电话：");
			activity.photoImage.setImageResource(R.drawable.usertouxiang_img);
			activity.completeInfoView.setVisibility(View.GONE);
		}
		activity.app.setLoggedIn(true);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadUserInfo((Integer[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showUserInfo((UserInfo) result);
	}

}

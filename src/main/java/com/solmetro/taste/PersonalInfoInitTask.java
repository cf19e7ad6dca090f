/*
 * Fills the personal center's views from values already cached in the app object, without any
 * server call. All of this work runs in the constructor on the creating thread, so the task must
 * be built on the UI thread, and the views are updated before execute is called.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.view.View;

import java.util.Arrays;

class PersonalInfoInitTask extends AsyncTask {
	final GerenzhongxinActivity activity;

	PersonalInfoInitTask(GerenzhongxinActivity activity) {
		super();
		this.activity = activity;
		
		activity.imageLoader.displayCachedImage(activity.app.getUserPicUrl(),
				activity.photoImage, false);
	
		// A user id of -1 is treated as logged out, which hides both the upgrade link and the VIP
		// badge.
		if (activity.app.getUserId() == -1) {
			activity.genderText.setText("会员号：");
			activity.upgradeVipText.setVisibility(View.GONE);
			activity.vipImage.setVisibility(View.GONE);

		} else {
			activity.genderText.setText("会员号：517" + activity.app.getUserId());
			// Only the VIP type string checked here shows the badge. Any other value, including
			// null, shows the upgrade link.
			if ("全年免费".equals(activity.app.getVipType())) {
				activity.upgradeVipText.setVisibility(View.GONE);
				activity.vipImage.setVisibility(View.VISIBLE);

			} else {
				activity.upgradeVipText.setVisibility(View.VISIBLE);
				activity.vipImage.setVisibility(View.GONE);
			}
		}

		activity.phoneText.setText("电话：" + activity.app.getUserTel());
		activity.pointsText.setText("积分：" + activity.app.getUserPoints());

		// A non-empty nickname is shown as the account text and takes precedence over the login
		// check below.
		if (!activity.app.getNickname().equals("")) {
			// 跳转到完善资料信息界面——修改界面
			activity.accountText.setText(activity.app.getNickname());
			activity.completeInfoView.setOnClickListener(activity.menuClickListener);
			activity.completeInfoView.setVisibility(View.VISIBLE);
		} else {
			if (activity.app.getUserId() == -1) {
				activity.accountText.setText("未登录(点击登录)");

				activity.completeInfoView.setVisibility(View.GONE);

			} else {
				activity.accountText.setText("未完善");
				// 跳转到完善资料信息界面——添加界面
				activity.completeInfoView.setOnClickListener(activity.menuClickListener);
				activity.completeInfoView.setVisibility(View.VISIBLE);
			}
		}
		activity.app.setLoggedIn(true);

	}

	protected UserInfo loadInBackground(Integer... params) {
		return null;
	}

	protected void onInfoLoaded(UserInfo result) {

	}

	@Override
	protected Object doInBackground(Object... params) {
		// AsyncTask passes an Object array, and copying it into an Integer array lets it reach the
		// typed varargs method.
		return loadInBackground(Arrays.copyOf(params, params.length, Integer[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		onInfoLoaded((UserInfo) result);
	}
}

/*
 * Redraws the person-center header from values already held in the app, with no network access.
 * All of that work runs in the constructor on the creating thread; the background step yields null
 * and onPostExecute does nothing.
 */
package com.solmetro.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.solmetro.taste.R;
import com.solmetro.taste.UserInfo;

class UserViewRefreshTask extends AsyncTask<Integer, Void, UserInfo> {
	final PersonCenterFragment fragment;

	UserViewRefreshTask(PersonCenterFragment fragment) {
		super();
		this.fragment = fragment;

		// The avatar, member number, VIP icon, phone and points come straight from the app
		// getters, so id 42 shows "517" followed by 42.
		fragment.imageLoader.displayCachedImage(fragment.app.getUserPicUrl(),
				fragment.avatarView, false);
		if (fragment.app.getUserId() == -1) {
			fragment.genderText.setText("会员号：");
		} else {
			fragment.genderText.setText("会员号：517" + fragment.app.getUserId());
			if ("全年免费".equals(fragment.app.getVipType()))
				fragment.vipTypeIcon.setImageResource(R.drawable.svip);
			else
				fragment.vipTypeIcon.setImageResource(R.drawable.vip);
		}
		fragment.phoneText.setText("电话：" + fragment.app.getUserTel());
		fragment.scoreText.setText("积分：" + fragment.app.getUserPoints());

		// A non-empty nickname wins over the id check. Without one, id -1 means logged out and any
		// other id means an incomplete profile. getNickname must not return null here.
		if (!fragment.app.getNickname().equals("")) {
			fragment.accountText.setText(fragment.app.getNickname());
			fragment.completeInfoIcon
					.setOnClickListener(fragment.clickListener);
			fragment.completeInfoIcon.setVisibility(View.VISIBLE);
		} else if (fragment.app.getUserId() == -1) {
			fragment.accountText.setText("未登录(点击登录)");
			fragment.completeInfoIcon.setVisibility(View.GONE);
		} else {
			fragment.accountText.setText("未完善");
			fragment.completeInfoIcon
					.setOnClickListener(fragment.clickListener);
			fragment.completeInfoIcon.setVisibility(View.VISIBLE);
		}
		// Marks the session logged in whichever of the three cases ran.
		fragment.app.setLoggedIn(true);
	}

	@Override
	protected UserInfo doInBackground(Integer... params) {

		UserInfo info = null;
		return info;
	}

	@Override
	protected void onPostExecute(UserInfo info) {
	}
}

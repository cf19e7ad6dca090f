/*
 * Loads the current user's account in the background and redraws the person-center fragment from
 * it. The constructor shows a non-cancelable spinner stored on the fragment and clears unusedFlag.
 * onPostExecute dismisses the spinner and sets the flag again, and UserInfoWaitThread checks that
 * flag before showing a second spinner. A successful fetch also stores the account in the app
 * during doInBackground, which lets UserInfoWaitThread's polling loop finish.
 */
package com.solmetro.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.solmetro.classes.ImageLoader;
import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.GerenzhongxinActivity;
import com.solmetro.taste.R;
import com.solmetro.taste.ServerConfig;
import com.solmetro.taste.ServiceClient;
import com.solmetro.taste.UserInfo;

class UserInfoLoadTask extends AsyncTask<Integer, Void, UserInfo> {
	final PersonCenterFragment fragment;
	private ImageLoader imageLoader;

	UserInfoLoadTask(PersonCenterFragment fragment) {
		super();
		this.fragment = fragment;
		// Stored on the fragment rather than the task, so it replaces any dialog reference the
		// fragment held.
		this.fragment.progressDialog = new ProgressDialog(
				fragment.getActivity());
		this.fragment.progressDialog.setMessage("加载数据中...");
		this.fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.fragment.progressDialog.setCancelable(false);
		this.fragment.progressDialog.show();

		imageLoader = new ImageLoader(fragment.getActivity());
		fragment.unusedFlag = false;

	}

	@Override
	protected UserInfo doInBackground(Integer... params) {
		UserInfo info = null;
		// With user id -1 no request is made and null is returned, which onPostExecute treats as
		// logged out rather than as an error.
		if (fragment.app.getUserId() != -1) {
			ServiceClient serviceClient = new ServiceClient(
					ServerConfig.serviceUrl);
			info = serviceClient.getUserAccount(fragment.app.getUserId());
			if (info == null)
			{    
				return null;
			}
			// Set here, before onPostExecute runs, so a thread polling getUserInfo can go on as
			// soon as the fetch succeeds.
			fragment.app.setUserInfo(info);
		}
		return info;
	}

	@Override
	protected void onPostExecute(UserInfo result) {
		fragment.progressDialog.dismiss();
		fragment.unusedFlag = true;
		if (fragment.app.getUserId() != -1) {
			// A null result with a real id means the fetch failed. Only a network toast is shown,
			// and setLoggedIn is skipped.
			if (result == null) {	
				ChatUtil.showNetworkErrorToast(fragment.getActivity());
				return;
			}
			// The app fields are filled and saved first, because the texts below read phone,
			// points, VIP type, sex and age back through the app getters.
			GerenzhongxinActivity.fillAppFromUser(fragment.app, result);
			fragment.app.saveUserPrefs();
			fragment.completeInfoIcon.setVisibility(View.VISIBLE);
			imageLoader.displayCachedImage(result.getSignature(),
					fragment.avatarView, false);
			fragment.app.setNickname(result.getNickName());
			fragment.phoneText.setText("电话：" + fragment.app.getUserTel());
			fragment.scoreText.setText("积分：" + fragment.app.getUserPoints());
			if (fragment.app.getUserId() == -1) {
				fragment.genderText.setText("会员号：");
				fragment.seniorVipIcon.setVisibility(View.GONE);
			} else {
				fragment.genderText.setText("会员号：517" + fragment.app.getUserId());
			}
			if (result.isVerified()) {
				fragment.completeInfoIcon.setOnClickListener(fragment.clickListener);
				fragment.app.setNickname(result.getProfile().getNickName());
				fragment.accountText.setText(result.getProfile().getNickName());
			} else {
				fragment.accountText.setText("未完善");
				fragment.completeInfoIcon.setOnClickListener(fragment.clickListener);
			}

			fragment.vipTypeIcon.setVisibility(View.VISIBLE);
			// A VIP type equal to the literal shown selects the svip icon; any other value, null
			// included, selects the plain vip icon.
			if ("全年免费".equals(fragment.app.getVipType()))
				fragment.vipTypeIcon.setImageResource(R.drawable.svip);
			else
				fragment.vipTypeIcon.setImageResource(R.drawable.vip);

			fragment.sexLayout.setVisibility(View.VISIBLE);
			// Sex 1 and 0 choose the boy and girl styles; any other value leaves the layout's
			// earlier styling.
			if (fragment.app.getUserSex() == 1) {
				fragment.sexLayout
						.setBackgroundResource(R.drawable.roundbackgseeksex1);
				fragment.sexIcon.setImageResource(R.drawable.fujinpf_boy);
			} else if (fragment.app.getUserSex() == 0) {
				fragment.sexLayout
						.setBackgroundResource(R.drawable.roundbackgseeksex0);
				fragment.sexIcon.setImageResource(R.drawable.fujinpf_girl);
			}
			fragment.ageText.setText(new StringBuilder().append(
					fragment.app.getUserAge()).toString());
		} else {
			fragment.accountText.setText("未登录(点击登录)");
			fragment.phoneText.setText("电话：");
			fragment.avatarView.setImageResource(R.drawable.usertouxiang_img);
			fragment.completeInfoIcon.setVisibility(View.GONE);
			fragment.sexLayout.setVisibility(View.GONE);
			fragment.vipTypeIcon.setVisibility(View.GONE);
		}
		// Reached both after a successful load and in the logged-out branch.
		fragment.app.setLoggedIn(true);
	}
}

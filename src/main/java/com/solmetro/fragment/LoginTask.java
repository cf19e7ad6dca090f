/*
 * Logs a user in by account and password in the background, then fills the app state and the
 * person-center fragment's views from the fetched account. The constructor shows a spinner that
 * outside touches do not close. doInBackground returns 1 for success, 0 for rejected credentials
 * and 2 for any other outcome, and onPostExecute closes the spinner and acts on that code. The
 * user field is set in the background and read on the UI thread only after doInBackground returns.
 */
package com.solmetro.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.solmetro.taste.GerenzhongxinActivity;
import com.solmetro.taste.R;
import com.solmetro.taste.ServerConfig;
import com.solmetro.taste.ServiceClient;
import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.UserInfo;
import com.solmetro.taste.SecurityUtils;
import com.solmetro.classes.ImageLoader;

class LoginTask extends AsyncTask<Void, Integer, Integer> {
	final PersonCenterFragment fragment;
	String account, password;
	UserInfo user;
	ProgressDialog progressDialog;
	ImageLoader imageLoader;

	LoginTask(PersonCenterFragment fragment, String account, String password) {
		super();
		this.fragment = fragment;
		this.account = account;
		this.password = password;

		progressDialog = new ProgressDialog(fragment.activity);
		progressDialog.setMessage("登录中");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		imageLoader = new ImageLoader(fragment.activity);
	}

	@Override
	protected Integer doInBackground(Void... params) {
		Integer result;
		TelephonyManager telephonyManager = (TelephonyManager) fragment.activity
				.getSystemService(Context.TELEPHONY_SERVICE);

		ServiceClient serviceClient = new ServiceClient(
				ServerConfig.serviceUrl);
		// The password is MD5-hashed with six random characters appended, and the device id from
		// TelephonyManager is sent with it.
		String suc = serviceClient.loginByUserName(
				account,
				SecurityUtils.md5(password)
						+ SecurityUtils.randomString(6),
				telephonyManager.getDeviceId());
		// 返回true或false
		if (SecurityUtils.md5("true").equals(suc)) {
			// Reached when the reply equals the MD5 of "true". The id and the account then come
			// from two further calls, and a null account turns success into code 2.
			int memberNo = serviceClient.getUserIdByName(account);
			user = serviceClient.getUserAccount(memberNo);
			if (user == null)
				return 2;
			// The id is stored only after the account was fetched, so a failed fetch leaves the
			// earlier id in place.
			fragment.app.setUserId(memberNo);
			result = 1;
		} else if (SecurityUtils.md5("false").equals(suc))
			result = 0;
		else
			result = 2;

		return result;
	}

	/**
	 * Offers to complete the profile: the positive button opens the profile editor through
	 * EditProfileClickListener, and the negative one only closes the dialog.
	 */
	public void showCompleteProfileDialog() {
		new AlertDialog.Builder(fragment.activity).setTitle("提示")
				.setMessage("完善个人资料送30分钟免费通话时间。").setPositiveButton("现在就去", new EditProfileClickListener(this))
				.setNegativeButton("先不去", new DismissClickListener(this)).show();
	}



	@Override
	protected void onPostExecute(Integer result) {
		progressDialog.dismiss();
		if (1 == result) {
			// The app fields are filled from the account and saved first, because the views below
			// read them back through the app getters.
			GerenzhongxinActivity.fillAppFromUser(fragment.app, user);
			fragment.app.saveUserPrefs();
			fragment.app.setUserInfo(user);
			Toast.makeText(fragment.activity, "登录成功", 1000).show();

			showCompleteProfileDialog();

			// A user id of -1 picks the logged-out look here and in the two checks that follow;
			// any other id shows the member's data.
			if (fragment.app.getUserId() != -1) {
				fragment.vipTypeIcon.setVisibility(View.VISIBLE);
				if(user==null)
				{
					ChatUtil.showNetworkErrorToast(fragment.activity);
					return;
				}
				imageLoader.displayCachedImage(user.getSignature(),
						fragment.avatarView, false);
			} else {
				fragment.vipTypeIcon.setVisibility(View.GONE);
			}
			if (fragment.app.getUserId() == -1) {
				fragment.genderText.setText("会员号：");
			} else {
				// The member number shown is "517" followed by the id, so id 42 displays 51742.
				fragment.genderText.setText("会员号：517" + fragment.app.getUserId());
			}

			if (fragment.app.getUserId() == -1) {
				fragment.accountText.setText("未登录(点击登录)");
				fragment.avatarView
						.setImageResource(R.drawable.usertouxiang_img);
				fragment.completeInfoIcon.setVisibility(View.GONE);
				fragment.sexLayout.setVisibility(View.GONE);
			} else {
				fragment.completeInfoIcon.setVisibility(View.VISIBLE);
				// Verified accounts show the profile nickname and store it in the app; others show
				// a placeholder. Both keep the same click listener on the info icon.
				if (user.isVerified()) {
					fragment.completeInfoIcon
							.setOnClickListener(fragment.clickListener);
					fragment.app.setNickname(user
							.getProfile().getNickName());
					fragment.accountText.setText(user
							.getProfile().getNickName());
				} else {
					fragment.accountText.setText("未完善");
					fragment.completeInfoIcon
							.setOnClickListener(fragment.clickListener);
				}
				fragment.sexLayout.setVisibility(View.VISIBLE);
				fragment.ageText.setText(new StringBuilder().append(
						fragment.app.getUserAge()).toString());
				// Sex 1 picks the boy drawable and background; any other value picks the girl
				// ones.
				if (fragment.app.getUserSex() == 1) {
					fragment.sexLayout
							.setBackgroundResource(R.drawable.roundbackgseeksex1);
					fragment.sexIcon.setImageResource(R.drawable.fujinpf_boy);
				} else {
					fragment.sexLayout
							.setBackgroundResource(R.drawable.roundbackgseeksex0);
					fragment.sexIcon.setImageResource(R.drawable.fujinpf_girl);
				}
			}
			fragment.phoneText.setText("电话：" + fragment.app.getUserTel());
			fragment.scoreText.setText("积分：" + fragment.app.getUserPoints());
			
			// The session is marked logged in only on code 1; codes 0 and 2 only show a toast.
			fragment.app.setLoggedIn(true);
		} else if (result == 0)
			Toast.makeText(fragment.activity, "登录不成功", 1000).show();
		else
			Toast.makeText(fragment.activity, "网络异常", 1000).show();
	}
}

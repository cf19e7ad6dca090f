/*
 * Handles messages posted to the fragment's handler. Message 1 ends the wait for user info and
 * opens the profile editor. Message 2 saves the stranger-phone checkbox state, and message 3
 * reports failure and flips the checkbox back. It writes the same per-user appSetting key that
 * initViews reads.
 */
package com.solmetro.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.UserInfoUpdataActivity;

class PersonCenterHandler extends Handler {
	private final PersonCenterFragment fragment;

	PersonCenterHandler(PersonCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Dismisses the progress dialog. The profile editor then opens with request code 104 only
		// for a logged-in user with the network available.
		case 1:
			if (this.fragment.progressDialog != null
					&& this.fragment.progressDialog.isShowing()) {
				this.fragment.progressDialog.dismiss();
			}
			// Missing user info shows a toast but does not stop the checks below. So when the
			// network is also down, two slow-network toasts can appear.
			if (this.fragment.app.getUserInfo() == null) {
				ChatUtil.showSlowNetworkToast(fragment.getActivity());
			}
			if (this.fragment.app.isNetworkAvailable()) {
				if (this.fragment.app.getUserId() == -1) {
					Toast.makeText(this.fragment.getActivity(), "请先登录", 1000).show();
				} else {
					Intent intent = new Intent(this.fragment.getActivity(),
							UserInfoUpdataActivity.class);
					fragment.startActivityForResult(intent, 104);
				}
			} else {
				ChatUtil.showSlowNetworkToast(fragment.getActivity());
			}
			break;
		case 2:
			SharedPreferences prefs = this.fragment.getActivity()
					.getSharedPreferences("appSetting", Activity.MODE_PRIVATE);
			final SharedPreferences.Editor editor = prefs.edit();
			final boolean open = this.fragment.strangerTelCheckBox.isChecked();
			// Checked saves 1 and unchecked saves 0, matching the 1-means-on reading in initViews.
			editor.putInt("openStrangerTel_int" + this.fragment.app.getUserId(), open ? 1 : 0);
			editor.commit();
			break;
		case 3:
			Toast.makeText(this.fragment.getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
			// Set before the flip, so the checkbox listener updates only the label and sends no
			// request for the reversal.
			this.fragment.suppressCheckEvent = true;
			if (this.fragment.strangerTelCheckBox.isChecked()) {
				this.fragment.strangerTelCheckBox.setChecked(false);
			} else {
				this.fragment.strangerTelCheckBox.setChecked(true);
			}
			break;
		}
	}
}

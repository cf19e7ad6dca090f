/*
 * Runs on the thread whose looper it was created with. Message 0 means a request failed, and 1
 * means the friend list is ready. Both dismiss the progress dialog, then show a network error
 * toast or open the friend picker. Other message codes are ignored.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

import com.solmetro.classes.ToastUtil;

class StrangerResultHandler extends Handler {
	
	final StartPleaseFoodStrangerActivity activity;
	
	StrangerResultHandler(StartPleaseFoodStrangerActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: // error occurs
			activity.progressDialog.dismiss();
			ToastUtil.showToast(activity, "网络异常");
			break;
		case 1: // pick friend
			activity.progressDialog.dismiss();
			activity.showFriendPicker();
			break;
		}
	}

}

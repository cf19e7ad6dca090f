/*
 * Acts on the activity's static result type: it shows a toast, opens a detail screen, starts an
 * image task, or posts the scores in a new thread.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.widget.Toast;

import com.elvario.ImageLoadTask;

/**
 * 对对碰结果处理线程
 */
class ResultActionRunnable implements Runnable {

	final DuiDuiPengResultListActivity	activity;

	ResultActionRunnable(DuiDuiPengResultListActivity activity, String userSign) {
		this.activity = activity;
		this.userSign = userSign;
	}

	/**
	 * Passed only to DDPInfoActivity, as the "user_sign" extra for type 5.
	 */
	private final String	userSign;

	@Override
	public void run() {
		// 表明要显示的是好友列表
		if (DuiDuiPengResultListActivity.resultType == 1) {
			Toast.makeText(activity, "弹出好友列表", Toast.LENGTH_SHORT).show();
		}
		// 表明要显示的是个人信息
		if (DuiDuiPengResultListActivity.resultType == 2) {
			final Intent intent = new Intent(activity, PersonDetailInfoActivity.class);
			// resultText must be a number for types 2 and 5, or parseInt throws.
			intent.putExtra("personId", Integer.parseInt(DuiDuiPengResultListActivity.resultText));
			activity.startActivity(intent);
		}
		if (DuiDuiPengResultListActivity.resultType == 3) {
			activity.gameListener = new ImageLoadTask();
			// The task is passed to its own execute call as one of the arguments.
			activity.gameListener.execute(activity, DuiDuiPengResultListActivity.resultText, activity.gameListener);
		}
		if (DuiDuiPengResultListActivity.resultType == 4) {
			// The upload runs on a new thread so the network call stays off this runnable's
			// thread.
			new Thread(new ResultNetworkRunnable(this)).start();
		}
		if (DuiDuiPengResultListActivity.resultType == 5) {
			final Intent intent = new Intent(activity, DDPInfoActivity.class);
			intent.putExtra("userid", Integer.parseInt(DuiDuiPengResultListActivity.resultText));
			intent.putExtra("user_sign", userSign);
			activity.startActivity(intent);
		}
	}
}

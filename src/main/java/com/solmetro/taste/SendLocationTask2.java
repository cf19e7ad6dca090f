/*
 * Sends a "waiting for you" message for one meal to each confirmed answerer. In the background it
 * fetches the confirmed answer list by meal index, looks up each answerer's account, and pushes a
 * message naming the meal's description. Each message goes from the current user's phone number to
 * that user's nickname. Any failed push clears success, and onPostExecute toasts completion or
 * failure.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.List;

import com.solmetro.classes.PleaseFoodItem;
import com.solmetro.classes.ViewState;

class SendLocationTask2 extends AsyncTask<Void, Void, Void> {
	ViewState pfInfo;
	/**
	 * Starts true, so an empty answer list still reports success.
	 */
	boolean success = true;
	final MyStartedPFActivity activity;

	SendLocationTask2(MyStartedPFActivity activity,
			ViewState pfInfo) {
		this.activity = activity;
		this.pfInfo = pfInfo;
	}

	@Override
	protected Void doInBackground(Void... voids) {
		ServiceClient client = new ServiceClient();
		List answers = client
				.getAnswerListSureById(pfInfo.getIndex());
		int len = answers.size();
		for (int i = 0; i < len; i++) {
			PleaseFoodItem item = (PleaseFoodItem) answers
					.get(i);
			UserInfo u = client.getUserAccount(item
					.getUserId());
			String message = "我在" + pfInfo.getDesc() + "等你。";
			if (!client.pushMessageFromUserToUser(activity.app.getUserTel(),
					u.getNickName(), message)) {
				success = false;
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (success)
			Toast.makeText(activity, "发送完成", 1000).show();
		else
			Toast.makeText(activity, "发送不成功", 1000).show();
	}
}

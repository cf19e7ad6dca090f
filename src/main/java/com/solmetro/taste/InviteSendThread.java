/*
 * Sends one invite's confirmation through ApiClient. On success it sets retries to 1, which the
 * adapter shows as confirmed, and posts a message so the handler redraws the list; on failure
 * nothing changes.
 */
package com.solmetro.taste;

import com.solmetro.classes.PleaseFoodItem;
import com.solmetro.classes.ViewState;

class InviteSendThread extends Thread {
	final YaoqingPfActivity activity;
	ViewState info;
	
	InviteSendThread(YaoqingPfActivity activity, ViewState info) {
		this.activity = activity;
		this.info = info;
	}

	public void run() {
		PleaseFoodItem answer = new PleaseFoodItem();
		// The invite's index goes into the people-count field.
		answer.setPepoleNum(info.getIndex());
		answer.setId(0);
		answer.setDate(String.valueOf(activity.app.getLongitude()));//经度
		answer.setTime(String.valueOf(activity.app.getLatitude()));//纬度
		answer.setUserId(activity.app.getUserId());//饭友ID
		answer.setActionDate(String.valueOf(0));
		ApiClient client = new ApiClient();
		if(client.insertAnswerSure(answer)) {
			//标记为已确认
			info.setRetries(1);
			//刷新列表
			activity.handler.obtainMessage().sendToTarget();
		}	
	}
}

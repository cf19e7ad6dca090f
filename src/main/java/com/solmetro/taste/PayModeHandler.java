/*
 * Receives the load thread's result on the handler's thread. On what 1 it appends one extra pay
 * mode entry and installs a new adapter over the activity's list. On what 0 it shows a network
 * error toast.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

import com.solmetro.classes.FeedItem2;
import com.solmetro.classes.HeaderItem;

class PayModeHandler extends Handler {
	final SelectPayModeActivity activity;
	
	PayModeHandler(SelectPayModeActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			FeedItem2 feed1 = new FeedItem2();
			HeaderItem item = new HeaderItem();
			item.setTitle("积分支付");
			feed1.setCategory(item);
			activity.payModes.add(feed1);
			activity.payModeAdapter = new PayModeAdapter(activity, activity.payModes);
			activity.payModeList.setAdapter(activity.payModeAdapter);
			break;
		case 0:
			ChatUtil.showNetworkErrorToast(activity);
			break;
		}
	}
}

/*
 * Dispatches on msg.what on the thread whose looper it was created with. Threads such as
 * LoadStateThread and VisitorCountThread post here, so their results reach the activity's views
 * through this handler. Message 1 refreshes the adapter, 3 sets the accept button from a status, 4
 * and 6 open a map screen, 5 shows an unread count, and 7 rebinds play info.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 解析回调结果的类
 * */
class PfInfoHandler extends Handler {
	final PfInfoActivity activity;
	
	PfInfoHandler(final PfInfoActivity val) {
		activity = val;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (1 == msg.what) {
			// The adapter may not exist yet, in which case the refresh is skipped.
			if (null != activity.adapter) {
				activity.adapter.notifyDataSetChanged();
			}
		} else if (2 == msg.what) {
			// 此消息不做处理
		} else if (3 == msg.what) {
			// Status 2 shows an approved label in orange and 1 a rejected label in grey, and both
			// detach the click listener. Status 0 offers sign-up through activity.clickListener,
			// and 3 shows loading. Any other value leaves the button unchanged.
			switch (msg.arg1) {
			case 2:
				activity.acceptButton.setText("已通过");
				activity.acceptButton.setTextColor(activity.getResources().getColor(R.color.orange1));
				activity.acceptButton.setOnClickListener(null);
				break;
			case 1:
				activity.acceptButton.setText("未通过");
				activity.acceptButton.setTextColor(Color.parseColor("#999999"));
				activity.acceptButton.setOnClickListener(null);
				break;
			case 0:
				activity.acceptButton.setText("我要报名");
				activity.acceptButton.setOnClickListener(activity.clickListener);
				break;
			case 3:
				activity.acceptButton.setText("加载中");
				activity.acceptButton.setOnClickListener(null);
				break;
			}
		} else if (4 == msg.what) {
			// The dialog is dismissed before locationInfo is checked, so it closes even when no
			// location arrived.
			if (null != activity.progressDialog) {
				activity.progressDialog.dismiss();
			}
			
			if (null == activity.locationInfo) {
				ChatUtil.showSlowNetworkToast(activity);
			} else {
				// The location is handed to the app before the map screen starts.
				activity.app.setMapConfig(activity.locationInfo);
				Intent i = new Intent(activity, CantingxinxiActivity.class);
				activity.startActivity(i);
			}
		} else if (5 == msg.what) {
			// The unread count arrives in arg1 and is shown as plain digits.
			activity.unreadView.setVisibility(View.VISIBLE);
			activity.unreadView.setText(msg.arg1 + "");
		} else if (6 == msg.what) {
			if (null != activity.progressDialog) {
				activity.progressDialog.dismiss();
			}
			
			if (null == activity.locationInfo) {
				ChatUtil.showSlowNetworkToast(activity);
			} else {
				// This branch is the same as message 4 except that it opens
				// StoreInBaiduMapActivity.
				activity.app.setMapConfig(activity.locationInfo);
				Intent i = new Intent(activity, StoreInBaiduMapActivity.class);
				activity.startActivity(i);
			}
		} else if (7 == msg.what) {
			activity.bindPlayInfo();
		}
	}
}

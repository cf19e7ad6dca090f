/*
 * Applies results for PhoneRecordsFragment on the looper it was created with, mainly by writing
 * remaining talk time into the fragment's timeLabel. Every message, whatever its what value, first
 * clears the fragment's refreshPending flag, which ends the isRunning state that start2 began.
 */
package com.solmetro.fragment;

import android.os.Handler;
import android.os.Message;

import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.GerenzhongxinActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Updates the remaining-time label. msg.what 1 carries a String result, 2 shows the slow-network
 * toast, and 3 sets the label to zero minutes.
 */
class RemainingTimeHandler extends Handler {

	final PhoneRecordsFragment owner;

	RemainingTimeHandler(PhoneRecordsFragment phoneRecordsFragment) {
		owner = phoneRecordsFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.refreshPending = false;
		if (msg.what == 1) {
			// timeLabel is null until initViews has run.
			if (owner.timeLabel == null) {
				return;
			}
			// 更新剩余通话时间
			GerenzhongxinActivity.fillAppFromUser(owner.app, owner.app.getUserInfo());
			owner.app.saveUserPrefs();
			String minutes = (String) msg.obj;
			// msg.obj must be a String: "false" shows zero minutes, text containing "Exception"
			// shows a loading label, and any other value apart from the free-year marker is stored
			// as holding time, e.g. "120" becomes "120分钟".
			if (minutes.equals("false")) {
				minutes = "0分钟";
			} else if (minutes.indexOf("Exception") >= 0) {
				minutes = "获取中";
			} else if ("全年免费".equals(minutes)) {
				Date now = new Date(System.currentTimeMillis());
				SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
				Date endDate;

				// The profile period is parsed as yyyy-MM-dd; if parsing fails, the label keeps
				// its old text.
				try {
					endDate = formater.parse(owner.app.getUserInfo().getProfile().getPeriod());
				} catch (ParseException e1) {
					e1.printStackTrace();
					return;
				}

				// Shows the days from now until the period end.
				minutes = owner.app.daysBetween(now, endDate) + "天";

			} else {
				owner.app.setHoldingTime(minutes);
				owner.app.saveUserPrefs();
				minutes += "分钟";
			}

			owner.timeLabel.setText(minutes);
		} else if (msg.what == 2) {
			ChatUtil.showSlowNetworkToast(owner.getActivity());
		} else if (msg.what == 3) {
			if (owner.timeLabel == null) {
				return;
			}
			owner.timeLabel.setText("0分钟");
		}

	}
}

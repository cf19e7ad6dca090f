/*
 * Takes the result of a load on the take-away info screen on the thread that created the handler:
 * a what of 1 means success, and any other value means failure.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

class LoadResultHandler extends Handler {
final TakeAwayInfoActivity activity;
	LoadResultHandler(TakeAwayInfoActivity stores) {
		super();
		activity=stores;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			activity.progressDialog.setMessage("加载完成");
			activity.app.setTimeSlots(activity.timeSlots);
			// On success the loaded time slots are cached on the app object, and if a profile is
			// cached its address is shown before the progress dialog closes.
			if(activity.app.getProfileCache()!=null)activity.peopleCountText.setText(activity.app.getProfileCache().getAddress());
			activity.progressDialog.dismiss();
		} else {
			// The failure branch only shows a centred toast; it does not dismiss the progress
			// dialog.
			Toast toast = Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}

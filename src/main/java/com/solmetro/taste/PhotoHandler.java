/*
 * Redraws the activity's grid on the handler's thread when a message with what 1 arrives, which
 * PhotoDownloadRunnable sends.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class PhotoHandler extends Handler {
	final UserPhotoActivity activity;

	PhotoHandler(UserPhotoActivity userPhotoActivity) {
		activity = userPhotoActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.renderGrid();
			break;
		}
		super.handleMessage(msg);
	}
}

/*
 * Runs on the thread that created it and, for message 1 only, closes the activity's progress
 * dialog once the user data has loaded.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class DianJinCardHandler extends Handler {
  final DianJinCardActivity activity;

	DianJinCardHandler(DianJinCardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case 1:
			activity.progressDialog.dismiss();
		return;
		}
	}
}

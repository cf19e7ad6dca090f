/*
 * Dispatches the activity's messages: 0 shows msg.obj as a long toast, 1 moves the pager to
 * pageIndex and 3 shows the update dialog; all other codes are ignored.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class FavoritesHandler extends Handler {
	final Wodeshouchang activity;
	
	FavoritesHandler(Wodeshouchang activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 0:
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_LONG)
					.show();
			break;
		case 1:
			activity.viewPager.setCurrentItem(activity.pageIndex);
			break;
		case 3:
			activity.showUpdateDialog();
			break;
		default:
			break;
		}
	}
}

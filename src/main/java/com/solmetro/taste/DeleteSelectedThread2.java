/*
 * Deletes the push messages marked active, both on the server and from the activity's shared
 * messages list, then posts message 2 to the activity's handler. The constructor runs on the
 * thread that creates the object, before start(). It hides the delete bar and, when there are
 * messages, shows a spinner that cannot be cancelled.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.Message;
import android.view.View;

import com.solmetro.classes.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Thread to delete the user's push messages.
 */
class DeleteSelectedThread2 extends Thread {
	final MyPushMessageActivity activity;

	/**
	 * For the delete-confirm button, this object is created in a click handler, so these view and
	 * dialog changes run on the UI thread.
	 */
	DeleteSelectedThread2(MyPushMessageActivity activity) {
		this.activity = activity;
		// 退出编辑模式
		if (this.activity.adapter != null) {
			this.activity.deleteLayout.setVisibility(View.GONE);
			this.activity.deleteText.setVisibility(View.VISIBLE);
		}
		if (this.activity.messages != null && this.activity.messages.size() != 0) {
			this.activity.progressDialog = new ProgressDialog(activity);
			this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			this.activity.progressDialog.setCancelable(false);
			this.activity.progressDialog.setMessage("删除中...");
			this.activity.progressDialog.show();
		}
	}

	@Override
	public void run() {
		ServiceClient api = new ServiceClient();
		// Nothing to delete, so the method returns without posting a message. The constructor also
		// showed no dialog in this case.
		if (this.activity.messages == null || this.activity.messages.size() == 0) {
			return;
		}

		List<PhotoInfo> removeMessages = new ArrayList<PhotoInfo>();
		for (int i = 0; i < this.activity.messages.size(); i++) {
			if (((PhotoInfo) this.activity.messages.get(i)).isActive()) {
				// Each active message is deleted by its getAge() value. Only messages the server
				// confirms are collected, so failed ones stay in the list.
				boolean result = api.deleteUserPush(((PhotoInfo) this.activity.messages.get(i)).getAge());
				if (result) {
					removeMessages.add((PhotoInfo) this.activity.messages.get(i));
				}
			}
		}
		// Removal waits until after the loop so the indices stay valid while iterating.
		this.activity.messages.removeAll(removeMessages);
		Message message = this.activity.handler.obtainMessage();
		message.what = 2;
		message.sendToTarget();
	}
}

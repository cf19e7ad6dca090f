/*
 * Deletes every selected FriendInfo on the server by user id and removes an item from the
 * activity's list only when its server call succeeds, then sends message 2 to the activity's
 * handler. The constructor shows a spinner dialog that cannot be cancelled, on the caller's
 * thread, before run starts.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;

import com.solmetro.classes.FriendInfo;

class DeleteSelectedThread extends Thread {

	@Override
	public void run() {
		ServiceClient service = new ServiceClient();
		for (int i = 0; i < activity.items.size(); i++) {
			FriendInfo info = (FriendInfo) activity.items.get(i);
			if (info.isSelected()) {
				if (service.deleteFromBaseRecord(String.valueOf(info.getUserId()))) {
					activity.items.remove(i);
					// Steps back so the element that shifted into slot i after the removal is
					// still checked.
					i--;
				}
			}
		}
		activity.handler.sendEmptyMessage(2);
	}
	
	final GetBaseJfFromActivity activity;
	
	DeleteSelectedThread(GetBaseJfFromActivity activity) {
		this.activity = activity;
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setMessage("操作中...");
		activity.progressDialog.show();
	}

}

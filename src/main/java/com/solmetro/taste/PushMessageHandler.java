/*
 * Applies the results of push message work to MyPushMessageActivity on the handler's thread.
 * LoadPushMessagesThread sends 0 for a failed load and 1 for a finished one, and
 * DeleteSelectedThread2 sends 2 when deletion ends.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Handler that updates the push message list UI.
 */
class PushMessageHandler extends Handler {
	final MyPushMessageActivity activity;

	PushMessageHandler(MyPushMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// 网络异常
			case 0:
				// On failure the empty text is shown and d and e are still called on the refresh
				// list. The existing adapter is left in place.
				this.activity.noMessageText.setVisibility(View.VISIBLE);
				this.activity.refreshList.d();
				this.activity.refreshList.e();
				ChatUtil.showNetworkErrorToast(this.activity);
				break;
			case 1: // 加载信息提醒
				if (this.activity.messages.size() == 0) {
					activity.noMessageText.setVisibility(View.VISIBLE);
				} else {
					this.activity.noMessageText.setVisibility(View.GONE);
				}
				this.activity.refreshList.d();
				this.activity.refreshList.e();
				// Each successful load wraps the newly fetched list in a new adapter, replacing
				// the old one.
				this.activity.adapter = new PushMessageAdapter(activity, activity.messages);
				this.activity.listView.setAdapter(this.activity.adapter);
				break;
			case 2:// 删除完成，刷新界面
				if (this.activity.progressDialog != null) {
					this.activity.progressDialog.dismiss();
				}
				// Deletion only removes messages, so the empty text only ever needs to be shown
				// here, never hidden.
				if (this.activity.messages.size() == 0) {
					this.activity.noMessageText.setVisibility(View.VISIBLE);
				}
				if (this.activity.adapter != null) {
					// Leaves edit mode, which also clears the flags on the messages that failed to
					// delete.
					this.activity.adapter.setEditMode(false);
					this.activity.adapter.notifyDataSetChanged();
				}
				break;
		}
	}
}

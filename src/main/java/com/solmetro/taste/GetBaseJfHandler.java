/*
 * A handler that updates the points list screen from messages: what 0 reports a load failure, 1 a
 * finished load and 2 a changed list.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GetBaseJfHandler extends Handler {

	final GetBaseJfFromActivity activity;

	GetBaseJfHandler(GetBaseJfFromActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 0) {
			// Both pull indicators are completed on failure too, so the list does not keep showing
			// its refresh state after the error.
			activity.listView.onPullDownRefreshComplete();
			activity.listView.onPullUpRefreshComplete();
			activity.emptyText.setVisibility(View.VISIBLE);
			activity.exitDeleteMode();
			ChatUtil.showNetworkErrorToast(activity);
		}
		// Called after the list is loaded
		else if (msg.what == 1) {
			activity.listView.onPullDownRefreshComplete();
			activity.listView.onPullUpRefreshComplete();
			// 退出编辑模式
			activity.exitDeleteMode();
			if (activity.items.size() == 0) {
				activity.emptyText.setVisibility(View.VISIBLE);

			} else {
				activity.emptyText.setVisibility(View.GONE);
			}
			// 加载信息。

			activity.adapter = new BaseJfAdapter(activity,
					activity.items);
			// A new adapter is built on each load so the list shows the current items collection.
			activity.listViewInner.setAdapter(activity.adapter);
		}
		// Called after the list has changed
		else if (msg.what == 2) {// 发送成功消息
			// 删除，刷新列表。
			activity.exitDeleteMode();
			if (activity.items.size() == 0) {
				activity.emptyText.setVisibility(View.VISIBLE);

			} else {
				activity.emptyText.setVisibility(View.GONE);
			}
			// Here the existing adapter is kept and only invalidated. The progress dialog is
			// dismissed only if it exists and is still showing.
			activity.adapter.notifyDataSetInvalidated();
			if (activity.progressDialog != null&& activity.progressDialog.isShowing())activity.progressDialog.dismiss();
		}

	}

}

/*
 * Maps result-list messages onto the pull-refresh list: 1 marks that no more data remains, 0 shows
 * a network error toast, and 2 redraws the static result adapter.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

/**
 * 对对碰结果处理类
 */
class ResultHandler extends Handler {

	final DuiDuiPengResultListActivity	activity;

	ResultHandler(DuiDuiPengResultListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// 没有更多数据
		if (message.what == 1) {
			// Codes 0 and 1 call d() and then e(); code 2 calls them in the other order.
			activity.pullRefreshList.d();
			activity.pullRefreshList.e();
			activity.pullRefreshList.setHasMoreData(false);
			// 失败
		} else if (message.what == 0) {
			activity.pullRefreshList.d();
			activity.pullRefreshList.e();
			ChatUtil.showNetworkErrorToast(activity);
			// 刷新列表
		} else if (message.what == 2) {
			activity.pullRefreshList.e();
			activity.pullRefreshList.d();
			// The adapter is a static field, so it must be set before code 2 arrives.
			DuiDuiPengResultListActivity.resultAdapter.notifyDataSetChanged();
		}
	}
}

package com.solmetro.taste;

import android.os.AsyncTask;

import android.view.View;
import java.util.List;

/**
 * 加载附近的人的一页。第1页替换列表，之后的页追加在后面。
 */
class NearbyFriendsLoadTask extends AsyncTask<Void, Void, List> {
	final NearbyFriendsUI ui;
	final int page;

	NearbyFriendsLoadTask(NearbyFriendsUI ui, int page) {
		this.ui = ui;
		this.page = page;
	}

	@Override
	protected List doInBackground(Void... params) {
		ApiClient client = new ApiClient();
		return client.getNearlyUserList(ui.app.getLongitude() + "", ui.app.getLatitude() + "",
				ui.app.getUserId() + "", page + "");
	}

	@Override
	protected void onPostExecute(List result) {
		ui.refreshList.onPullDownRefreshComplete();
		ui.refreshList.onPullUpRefreshComplete();
		if (result == null) {
			ChatUtil.showNetworkErrorToast(ui);
		} else {
			if (page == 1) {
				ui.nearbyList.clear();
			}
			ui.nearbyList.addAll(result);
			ui.pageIndex = page;
			// An empty page means there is nothing more to load.
			ui.refreshList.setHasMoreData(result.size() > 0);
			ui.adapter.refreshList();
		}
		if (ui.nearbyList.size() == 0) {
			ui.emptyView.setVisibility(View.VISIBLE);
		} else {
			ui.emptyView.setVisibility(View.GONE);
		}
	}
}

package com.solmetro.taste;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

/**
 * 下拉重新加载第1页，上拉加载下一页
 */
class NearbyFriendsRefreshListener implements r {
	final NearbyFriendsUI ui;

	NearbyFriendsRefreshListener(NearbyFriendsUI ui) {
		this.ui = ui;
	}

	@Override
	public void a(j view) {
		new NearbyFriendsLoadTask(ui, 1).execute();
	}

	@Override
	public void b(j view) {
		new NearbyFriendsLoadTask(ui, ui.pageIndex + 1).execute();
	}
}

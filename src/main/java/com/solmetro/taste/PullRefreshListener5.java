/*
 * Restarts the result search from the pull-refresh view's two callbacks.
 */
package com.solmetro.taste;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

/**
 * 对对碰结果下拉刷新处理类
 */
class PullRefreshListener5 implements r {

	final DuiDuiPengResultListActivity	activity;

	PullRefreshListener5(DuiDuiPengResultListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(j pullRefreshView) {
		// Only a() resets defaultShowType to 1 before searching; b() searches without changing it.
		activity.defaultShowType = 1;
		new SearchThread(activity).start();
	}

	@Override
	public void b(j pullRefreshView) {
		new SearchThread(activity).start();
	}
}

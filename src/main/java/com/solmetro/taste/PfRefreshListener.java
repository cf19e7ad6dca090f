/*
 * Pull-to-refresh callback. Callback a starts a new ProfileLoadTask for the activity, and callback
 * b does nothing.
 */
package com.solmetro.taste;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

/**
 * 下拉刷新列表的事件监听器实现类
 * */
class PfRefreshListener implements r {
	final PfInfoActivity activity;
	PfRefreshListener(final PfInfoActivity val) {
		activity = val;
	}
	
	@Override
	public void a(j v) {
		new ProfileLoadTask(activity).execute(new Void[0]);
	}

	@Override
	public void b(j v) {
	}
}

/*
 * Refresh callback: a starts a new AnswerLoadThread to rebuild the answer list, and b has an empty
 * body.
 */
package com.solmetro.taste;

class PullRefreshListener4 implements com.lee.pullrefresh.ui.r {
	final WatchPfAnswerListActivity activity;

	PullRefreshListener4(WatchPfAnswerListActivity activity) {
		this.activity = activity;
	}

	public void a(com.lee.pullrefresh.ui.j refreshView) {
		Thread task = new AnswerLoadThread(activity);
		task.start();
	}

	public void b(com.lee.pullrefresh.ui.j refreshView) {
	}
	
}

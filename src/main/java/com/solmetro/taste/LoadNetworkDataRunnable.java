/*
 * Starts a RankLoadTask for the current user id and keeps it on the result activity.
 */
package com.solmetro.taste;

import com.elvario.RankLoadTask;

/**
 * 对对碰网络载入线程
 */
class LoadNetworkDataRunnable implements Runnable {

	final DuiDuiPengResultListActivity	activity;

	LoadNetworkDataRunnable(DuiDuiPengResultListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A new task is made on every run, since an AsyncTask can run only once.
		activity.gameHandler = new RankLoadTask();
		activity.gameHandler.execute(activity, activity.app.getUserId());
	}
}

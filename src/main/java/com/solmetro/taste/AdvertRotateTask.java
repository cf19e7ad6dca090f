/*
 * Steps the banner page index forward and wraps at the page count, so with 4 pages index 3 becomes
 * 0. It then posts message 1 on the timeHandler, but only while visible is true.
 */
package com.solmetro.taste;

import android.os.Message;

class AdvertRotateTask implements Runnable {
	final Wodeshouchang activity;
	
	AdvertRotateTask(Wodeshouchang activity) {
		this.activity = activity;
	}

	public void run() {
		if(activity.visible) {
			synchronized (activity.viewPager) {
				activity.pageIndex = (activity.pageIndex + 1)%activity.favorites.size();
				Message msg = activity.timeHandler.obtainMessage();
				msg.what = 1;
				msg.sendToTarget();
			}
		}
	}
}

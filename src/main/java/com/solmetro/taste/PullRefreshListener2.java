/*
 * Implements r. Each call to a starts a new NearbyLoadTask for the activity, and b has an empty
 * body.
 */
package com.solmetro.taste;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

//拉动刷新的监听，填充数据
class PullRefreshListener2 implements r {
	final SeekArroundPFActivity activity;
	
	PullRefreshListener2(SeekArroundPFActivity sfp){
		this.activity = sfp;
	}
	
	@Override
	public void a(j refreshView) {

		new NearbyLoadTask(activity).execute();
	}

	@Override
	public void b(j refreshView) {

		
	}
}

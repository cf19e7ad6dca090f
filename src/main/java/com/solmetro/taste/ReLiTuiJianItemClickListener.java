/*
 * Opens CantingxinxiActivity for a tapped recommendation picture. It first passes the StoreInfo
 * tagged on that view to app.setMapConfig; ReLiTuiJianLoadTask sets that tag on each picture.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class ReLiTuiJianItemClickListener implements View.OnClickListener {

	final ReLiTuiJianLoadTask task;
	
	ReLiTuiJianItemClickListener(ReLiTuiJianLoadTask task) {
		this.task = task;
	}
	
	@Override
	public void onClick(View v) {
		StoreInfo entry = (StoreInfo)v.getTag();
		task.activity.app.setMapConfig(entry);
		Intent intent = new Intent(task.activity, CantingxinxiActivity.class);
		task.activity.startActivity(intent);
	}
	
}

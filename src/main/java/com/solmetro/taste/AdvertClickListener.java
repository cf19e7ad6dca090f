/*
 * Click handler for banner images: starts the activity named by the ServiceEntry stored as the
 * clicked view's tag.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class AdvertClickListener implements View.OnClickListener {
	final AdvertLoadTask task;
	
	AdvertClickListener(AdvertLoadTask task) {
		this.task = task;
	}

	public void onClick(View contentView) {
		ServiceEntry info=(ServiceEntry) contentView.getTag();
		// Untagged views and entries without a target activity do nothing.
		if(info != null && info.getTargetActivity() != null) {
			Intent intent = new Intent(task.activity, info.getTargetActivity());
			task.activity.startActivity(intent);
		}
	}
}

/*
 * Opens the Yixuan screen when the view is clicked.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

/**
 * 打开已选页面的点击事件处理类
 */
class OpenYixuanClickListener implements View.OnClickListener {

	final Diancai	activity;

	OpenYixuanClickListener(Diancai activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent	intent = new Intent(activity, Yixuan.class);
		activity.startActivity(intent);
	}
}

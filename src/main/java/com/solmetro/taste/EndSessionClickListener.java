/*
 * Clears the app's activity manager and then closes the ordering screen.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 清空已选内容并关闭页面的点击事件处理类
 */
class EndSessionClickListener implements View.OnClickListener {

	final Diancai	activity;

	EndSessionClickListener(Diancai activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The manager is also kept on the activity before it is cleared.
		activity.manager = AppActivityManager.getInstance();
		activity.manager.clearInstance();

		activity.finish();
	}
}

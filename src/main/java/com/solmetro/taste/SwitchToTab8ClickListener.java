/*
 * Shows the tab tagged "tabItem8", which FoodListLoadTask.setupTabs created for the eighth
 * category.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 跳转到第八个分类数据显示图 
 */
class SwitchToTab8ClickListener implements View.OnClickListener {

	final FoodListLoadTask	parent;

	SwitchToTab8ClickListener(FoodListLoadTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.tabHost.setCurrentTabByTag("tabItem8");
	}

}

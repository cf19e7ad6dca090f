/*
 * Shows the tab tagged "tabItem2", which FoodListLoadTask.setupTabs created for the second
 * category.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 跳转到第二个分类数据显示图 
 */
class SwitchToTab2ClickListener implements View.OnClickListener {

	final FoodListLoadTask	parent;

	SwitchToTab2ClickListener(FoodListLoadTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.tabHost.setCurrentTabByTag("tabItem2");
	}
}

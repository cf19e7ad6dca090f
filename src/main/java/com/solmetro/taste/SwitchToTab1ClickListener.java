/*
 * Shows the tab tagged "tabItem1", which FoodListLoadTask.setupTabs created for the first
 * category.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 跳转到第一个分类数据显示图 
 */
class SwitchToTab1ClickListener implements View.OnClickListener {

	final FoodListLoadTask	parent;

	SwitchToTab1ClickListener(FoodListLoadTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.tabHost.setCurrentTabByTag("tabItem1");
	}

}

/*
 * Shows the tab tagged "tabItem3", which FoodListLoadTask.setupTabs created for the third
 * category.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 跳转到第三个分类数据显示图 
 */
class SwitchToTab3ClickListener implements View.OnClickListener {

	final FoodListLoadTask	parent;

	SwitchToTab3ClickListener(FoodListLoadTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.tabHost.setCurrentTabByTag("tabItem3");
	}

}

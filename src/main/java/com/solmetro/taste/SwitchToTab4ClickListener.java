/*
 * Shows the tab tagged "tabItem4", which FoodListLoadTask.setupTabs created for the fourth
 * category.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 跳转到第四个分类数据显示图 
 */
class SwitchToTab4ClickListener implements View.OnClickListener {

	final FoodListLoadTask	parent;

	SwitchToTab4ClickListener(FoodListLoadTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.tabHost.setCurrentTabByTag("tabItem4");
	}

}

/*
 * Shows the tab tagged "tabItem5", which FoodListLoadTask.setupTabs created for the fifth
 * category.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 跳转到第五个分类数据显示图 
 */
class SwitchToTab5ClickListener implements View.OnClickListener {

	final FoodListLoadTask	parent;

	SwitchToTab5ClickListener(FoodListLoadTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.tabHost.setCurrentTabByTag("tabItem5");
	}

}

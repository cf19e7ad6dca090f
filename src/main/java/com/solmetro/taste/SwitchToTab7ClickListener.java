/*
 * Shows the tab tagged "tabItem7", which FoodListLoadTask.setupTabs created for the seventh
 * category.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 跳转到第七个分类数据显示图 
 */
class SwitchToTab7ClickListener implements View.OnClickListener {

	final FoodListLoadTask	parent;

	SwitchToTab7ClickListener(FoodListLoadTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.tabHost.setCurrentTabByTag("tabItem7");
	}

}

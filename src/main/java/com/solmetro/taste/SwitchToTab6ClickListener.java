/*
 * Shows the tab tagged "tabItem6", which FoodListLoadTask.setupTabs created for the sixth
 * category.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 跳转到第六个分类数据显示图 
 */
class SwitchToTab6ClickListener implements View.OnClickListener {

	final FoodListLoadTask	parent;

	SwitchToTab6ClickListener(FoodListLoadTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.tabHost.setCurrentTabByTag("tabItem6");
	}

}

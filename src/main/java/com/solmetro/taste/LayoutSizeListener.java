package com.solmetro.taste;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Once MainActivity's tab bar is laid out, gives the tab buttons a height in a fixed ratio to
 * their width.
 */
class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MainActivity activity;

	LayoutSizeListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onGlobalLayout() {
		activity.tabButton4.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		ViewGroup.LayoutParams p = activity.tabButton4.getLayoutParams();
		p.height = (int) (activity.tabButton4.getWidth() / 2.1739);
		activity.tabButton4.setLayoutParams(p);
		activity.tabButton2.setLayoutParams(p);
		activity.tabButton3.setLayoutParams(p);
		activity.tabButton5.setLayoutParams(p);
	}
}

/*
 * Sizes the slider icon once the slider has been laid out. While isVisible is true it reads the
 * slider height and width and makes the icon half as wide and just as tall, e.g. 720 px wide gives
 * a 360 px icon. It then attaches the page listener and clears isVisible, so later layout passes
 * do nothing.
 */
package com.solmetro.taste;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class FriendCircleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	final FriendCircleActivity activity;

	FriendCircleLayoutListener(FriendCircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		if (activity.isVisible)
		{
			activity.currentPage = activity.sliderLayout.getHeight();
			activity.selectedIndex = activity.sliderLayout.getWidth();
			activity.popupY = activity.selectedIndex / 2;
			LinearLayout.LayoutParams _layoutParams = new LinearLayout.LayoutParams(
					activity.popupY, activity.currentPage);
			activity.sliderIcon.setLayoutParams(_layoutParams);
			activity.pager.setOnPageChangeListener(new FriendCirclePageListener(this));
			activity.isVisible = false;
		}
	}
}

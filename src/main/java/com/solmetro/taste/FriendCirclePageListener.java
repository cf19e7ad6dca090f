/*
 * Moves the slider icon's left margin to follow the pager. While a scroll is under way, the margin
 * is popupY times the scroll offset. When the pixel offset comes back to 0, the icon snaps to one
 * tab position. state remembers which way the current scroll started.
 */
package com.solmetro.taste;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

class FriendCirclePageListener implements ViewPager.OnPageChangeListener
{
	int state = 0; //0-正常 1-左 2-右 
	int position = 0;
	final FriendCircleLayoutListener owner;
		
	FriendCirclePageListener(FriendCircleLayoutListener owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int scrollState){
		
	}

	@Override
	public void onPageScrolled(int index, float offset,int offsetPx) {
		// Scrolling has settled. A drag that began as a left move (state 1) snaps the icon to
		// popupY once past page 0, and a right move (state 2) back on page 0 snaps it to 0. The
		// state is then reset.
		if (offsetPx == 0){
			if (state == 1 && index > 0){
				ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)owner.activity.sliderIcon.getLayoutParams();
				mlp.setMargins(owner.activity.popupY, 0, 0, 0);
				owner.activity.sliderIcon.setLayoutParams(mlp);
			}
			else if (state == 2 && index == 0){
				ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)owner.activity.sliderIcon.getLayoutParams();
				mlp.setMargins(0, 0, 0, 0);
				owner.activity.sliderIcon.setLayoutParams(mlp);
			}
			state = 0;
		}
		else {
			// The direction is fixed only from state 0, at the first moving callback; later
			// offsets within the same scroll don't change it.
			if (state == 0 && offset < 0.5){
				state = 1;
			}
			else if (state == 0 && offset > 0.5){
				state = 2;
			}
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)owner.activity.sliderIcon.getLayoutParams();
			// Example: popupY 360 and offset 0.25 give a 90 px margin.
			int stepLength = (int) (owner.activity.popupY * offset);
			mlp.setMargins(stepLength, 0, 0, 0);
			owner.activity.sliderIcon.setLayoutParams(mlp);
		}		
	}

	@Override
	public void onPageSelected(int index) {
		position = index;
	}
}

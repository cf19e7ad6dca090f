/*
 * Moves the tab slider image under a ViewPager by setting its left margin while pages scroll.
 * scrollState records on which side of one half the first non-zero offset fell. When the pixel
 * offset returns to zero, the margin snaps to the activity's offset or to 0, chosen from that
 * state and the page stored by onPageSelected.
 */
package com.solmetro.taste;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.ViewGroup;

class PagerMarginListener implements OnPageChangeListener {
	final LoadOrdersTask task;
	int scrollState;
	int selectedPage;
	boolean pending;

	PagerMarginListener(LoadOrdersTask task) {
		this.task = task;
		scrollState = 0;
		selectedPage = 0;
		pending = false;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if(positionOffsetPixels == 0) {				
			//到达一个页
			if(scrollState == 1 && position > 0) {
				//设置起始位置
				ViewGroup.MarginLayoutParams lpImg = (ViewGroup.MarginLayoutParams) task.activity.sliderImage.getLayoutParams();
				lpImg.setMargins(task.activity.offset, 0, 0, 0);
				task.activity.sliderImage.setLayoutParams(lpImg);
			} 
			else if(scrollState == 2 && selectedPage != position ) {
				//设置起始位置
				ViewGroup.MarginLayoutParams lpImg = (ViewGroup.MarginLayoutParams) task.activity.sliderImage.getLayoutParams();
				lpImg.setMargins(0, 0, 0, 0);
				task.activity.sliderImage.setLayoutParams(lpImg);
			} 
			// Reset once the pager is at rest, so the next scroll records a fresh state.
			scrollState = 0;
		} 
		else {
			//移动中
			if(scrollState == 0 && positionOffset < 0.5) {
				// An offset of exactly 0.5 sets neither state, leaving 0 until a later frame.
				scrollState = 1;
			}
			else if(scrollState == 0 && positionOffset > 0.5) {
				scrollState = 2;
			}
			
			ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) task.activity.sliderImage.getLayoutParams();
			// Example: with an activity offset of 200 and a positionOffset of 0.25, the left
			// margin becomes 50.
			lp2.setMargins((int) (task.activity.offset*positionOffset), 0, 0, 0);
			task.activity.sliderImage.setLayoutParams(lp2);
		}
	}
	
	@Override
	public void onPageSelected(int position) {
		//选中翻页
		selectedPage = position;
	}
}

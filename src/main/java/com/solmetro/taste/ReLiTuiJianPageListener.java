/*
 * Keeps the store name and the page counter in step with the ViewPager's selected page, reading
 * both from activity.entries, whose order matches the pages ReLiTuiJianLoadTask builds. The scroll
 * callbacks do nothing.
 */
package com.solmetro.taste;

import android.support.v4.view.ViewPager;

class ReLiTuiJianPageListener implements ViewPager.OnPageChangeListener {

	final ReLiTuiJianActivity activity;
	
	ReLiTuiJianPageListener(ReLiTuiJianActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
	}

	@Override
	public void onPageSelected(int position) {
		// position is zero-based, so the first of five pages shows "1/5".
		activity.storeNameView.setText(((StoreInfo) activity.entries.get(position)).getStoreName());
		activity.pageNumView.setText(String.valueOf(position + 1) + 
				"/" + activity.entries.size());
	}

}

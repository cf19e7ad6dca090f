package com.solmetro.taste;

import android.support.v4.view.ViewPager;

class ReLiTuiJianPageListener implements ViewPager.OnPageChangeListener {

	final ReLiTuiJianActivity activity;
	
	ReLiTuiJianPageListener(ReLiTuiJianActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	
	}

	@Override
	public void onPageSelected(int arg0) {
		// arg0 is zero-based, so the first of five pages shows "1/5".
		activity.storeNameView.setText(((StoreInfo) activity.entries.get(arg0)).getStoreName());
		activity.pageNumView.setText(String.valueOf(arg0 + 1) + 
				"/" + activity.entries.size());
	}

}

package com.solmetro.taste;

import android.support.v4.view.ViewPager;

/**
 * Keeps the category list on the same row as the dish page the user swiped to.
 */
class ChooseFoodPageChangeListener implements ViewPager.OnPageChangeListener {

	final ChooseFoodActivity activity;

	ChooseFoodPageChangeListener(ChooseFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.m_adapter.setSelectedIndex(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

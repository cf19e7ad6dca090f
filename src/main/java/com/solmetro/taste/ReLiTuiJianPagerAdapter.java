package com.solmetro.taste;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pages a list of prebuilt Views in a ViewPager. Each View is its own page key, so
 * isViewFromObject is a plain identity check.
 */
class ReLiTuiJianPagerAdapter extends PagerAdapter {

	final ReLiTuiJianActivity activity;
	
	public List items;

	public ReLiTuiJianPagerAdapter(ReLiTuiJianActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) items.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Adds the page at child index 0 and returns that same View, which destroyItem later removes
	 * by its position.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) items.get(position), 0);
		return items.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	/**
	 * Returning null here means no pager state is saved, and restoreState ignores whatever it
	 * receives.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}

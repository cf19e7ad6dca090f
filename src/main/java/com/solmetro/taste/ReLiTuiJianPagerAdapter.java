package com.solmetro.taste;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Each page object is the view itself, so positions index straight into items.
 */
class ReLiTuiJianPagerAdapter extends PagerAdapter {

	final ReLiTuiJianActivity activity;
	
	public List items;

	public ReLiTuiJianPagerAdapter(ReLiTuiJianActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((View) items.get(arg1));
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		((ViewPager) arg0).addView((View) items.get(arg1), 0);
		return items.get(arg1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return (arg0 == arg1);
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		// Null saves no pager state; restoreState ignores whatever is passed in.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}

}

package com.solmetro.taste;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Each page object is the view itself, which is why isViewFromObject compares by identity.
 */
class ViewPagerAdapter extends PagerAdapter {
	final SeleteStoreActivity activity;
	List views;

	ViewPagerAdapter(final SeleteStoreActivity paramSeleteStoreActivity,
			List paramList) {
		this.activity = paramSeleteStoreActivity;
		this.views = paramList;
	}

	public void destroyItem(View paramView, int paramInt, Object paramObject) {
		((ViewPager) paramView).removeView((View) this.views.get(paramInt));
	}

	public int getCount() {
		return this.views.size();
	}

	/**
	 * Returns the view just added so that isViewFromObject matches it to the page.
	 */
	public Object instantiateItem(View paramView, int paramInt) {
		((ViewPager) paramView).addView((View) this.views.get(paramInt), 0);
		return this.views.get(paramInt);
	}

	public boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}
}

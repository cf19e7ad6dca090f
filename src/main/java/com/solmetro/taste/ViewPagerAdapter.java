/*
 * Serves a fixed list of prebuilt views as ViewPager pages. instantiateItem adds the view at that
 * position and returns the view itself as the page key, which is why isViewFromObject compares by
 * identity. destroyItem removes the same view, so pages are reused rather than rebuilt.
 */
package com.solmetro.taste;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class ViewPagerAdapter extends PagerAdapter {
	final SeleteStoreActivity activity;
	List views;

	ViewPagerAdapter(final SeleteStoreActivity activity,
			List views) {
		this.activity = activity;
		this.views = views;
	}

	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) this.views.get(position));
	}

	public int getCount() {
		return this.views.size();
	}

	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.views.get(position), 0);
		return this.views.get(position);
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}

/*
 * Serves the popup's fixed list of page views to the ViewPager, adding a page's view on
 * instantiate and removing it on destroy.
 */
package com.solmetro.taste;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 弹出层的ViewPager适配器类
 */
class PopupPagerAdapter extends PagerAdapter{

	final ShowPopupClickListener holder;
	List views;
	
	PopupPagerAdapter(ShowPopupClickListener holder,List views){
		this.holder = holder;
		this.views = views;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)views.get(position));
	}

	@Override
	public void finishUpdate(View container) {
		
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView((View)views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	@Override
	public Parcelable saveState() {
		// No state is saved, and restoreState ignores whatever it receives.
		return null;
	}

	@Override
	public void startUpdate(View container) {
		
	}

}

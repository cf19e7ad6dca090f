/*
 * Pages a list of View objects in a ViewPager. The list size is cached in count, and each pager
 * position is mapped onto the list modulo that count.
 */
package com.solmetro.taste;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PhotoPagerAdapter extends PagerAdapter {

	final PhotoActivity activity;
	
	private ArrayList photos;
	private int count;

	public PhotoPagerAdapter(PhotoActivity activity, ArrayList photos) {
		this.activity = activity;
		this.photos = photos;
		count = photos == null ? 0 : photos.size();
	}

	public void setPhotos(ArrayList photos) {
		this.photos = photos;
		// Recomputes count the same way the constructor does, so getCount follows the new list,
		// with 0 for a null list.
		count = photos == null ? 0 : photos.size();
	}

	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) photos
				.get(position % count));
	}

	public void finishUpdate(View container) {
	}

	public int getCount() {
		return count;
	}

	public Object instantiateItem(View container, int position) {
		// Exceptions from addView are caught and ignored, and the view is returned either way.
		// Example: with count 3, position 4 returns photos[1].
		try {
			((ViewPager) container).addView((View) photos
					.get(position % count), 0);
		} catch (Exception e) {
		}
		return photos.get(position % count);
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Returning POSITION_NONE makes the ViewPager drop and re-create every page whenever the
	 * adapter's data set changes.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

}

/*
 * Removes the photo on the pager's current page; if it is the only page, clears the shared photo
 * cache and saved image files instead and closes the activity.
 */
package com.solmetro.taste;

import android.view.View;

import com.solmetro.util.ImageFileSaver;
import com.solmetro.util.PhotoCache;

class DeleteClickListener2 implements View.OnClickListener {
	final PhotoActivity activity;

	DeleteClickListener2(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.pageViews.size() == 1){
			PhotoCache.bitmaps.clear();
			PhotoCache.paths.clear();
			PhotoCache.position = 0;
			ImageFileSaver.clear();
			activity.finish();
		}else{
			// Takes the file name between the last slash and the last dot, e.g. a path ending in
			// /dir/pic_3.jpg gives pic_3; a path with no dot makes substring throw.
			String string = ((String) activity.paths.get(activity.pageIndex)).substring(
					((String) activity.paths.get(activity.pageIndex)).lastIndexOf("/") + 1,
					((String) activity.paths.get(activity.pageIndex)).lastIndexOf("."));
			activity.bitmaps.remove(activity.pageIndex);
			activity.paths.remove(activity.pageIndex);
			activity.pendingList.add(string);
			activity.startIndex--;
			
			// Bitmap, path and page view are removed at the same index so the three lists stay
			// aligned before the adapter is refreshed.
			activity.viewPager.removeAllViews();
			activity.pageViews.remove(activity.pageIndex);
			activity.pagerAdapter.setPhotos(activity.pageViews);

			activity.pagerAdapter.notifyDataSetChanged();
		}
	}
}

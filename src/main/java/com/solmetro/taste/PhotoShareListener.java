package com.solmetro.taste;

import android.view.View;

import com.solmetro.util.ImageFileSaver;
import com.solmetro.util.PhotoCache;

class PhotoShareListener implements View.OnClickListener {

	final PhotoActivity activity;
	
	PhotoShareListener(PhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Hands bitmaps, paths and start index to the static PhotoCache before finishing, so they
		// stay reachable afterwards; every path kept has its bitmap.
		PhotoCache.bitmaps = activity.bitmaps;
		PhotoCache.paths = activity.paths;
		PhotoCache.position = activity.bitmaps.size();
		PhotoCache.startIndex = activity.startIndex;
		for (int i = 0; i < activity.pendingList.size(); i++) {
			// Each pending name gets a ".JPEG" suffix before deletion.
			ImageFileSaver.deleteFile((String) activity.pendingList.get(i) + ".JPEG");
		}
		activity.finish();
	}

}

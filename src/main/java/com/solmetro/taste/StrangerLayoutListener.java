/*
 * Resizes the activity's photo view after its first layout so its height is three quarters of its
 * measured width, a 4:3 shape. For example, a width of 640 gives a height of 480, and 720 gives
 * 540.
 */
package com.solmetro.taste;

import android.graphics.BitmapFactory;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class StrangerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final StartPleaseFoodStrangerActivity activity;

	StrangerLayoutListener(StartPleaseFoodStrangerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onGlobalLayout() {
		// The listener removes itself first, so it runs once even though setting new layout params
		// triggers another layout pass.
		activity.photoImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only the drawable's size is read into the options, and no
		// bitmap is allocated.
		BitmapFactory.decodeResource(activity.getResources(), R.drawable.wodeshouchang0, options);
		options.inSampleSize = 1;
		options.inJustDecodeBounds = false;
		float appScale = GoodTasteApplication.getScale();
		int scaledHeight = (int) (appScale * options.outHeight);
		int displayWidth = activity.photoImage.getWidth();
		int displayHeight = (int) (displayWidth / (640.0 / 480.0));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(activity.photoImage.getWidth(), displayHeight);
		activity.photoImage.setLayoutParams(params);
	}
}

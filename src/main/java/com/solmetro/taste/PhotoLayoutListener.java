/*
 * Makes a view square once it has been laid out by setting its height to its width.
 */
package com.solmetro.taste;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class PhotoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final UserPhotoActivity activity;
	private final View target;

	PhotoLayoutListener(UserPhotoActivity userPhotoActivity, View target2) {
		activity = userPhotoActivity;
		target = target2;
	}

	@Override
	public void onGlobalLayout() {
		//noinspection deprecation
		target.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(
				activity.getResources(),
				R.drawable.wodeshouchang0, options);
		options.inSampleSize = 1;
		options.inJustDecodeBounds = false;
		final float scale = GoodTasteApplication.getScale();
		final int h = (int) (options.outHeight * scale);
		// 使该视图保持正方形
		ViewGroup.LayoutParams params = target
				.getLayoutParams();
		// getWidth() only has a real value after layout, which is why this waits for
		// onGlobalLayout.
		params.height = target.getWidth();
		target.setLayoutParams(params);
	}
}

/*
 * Runs once the view has been laid out and resizes it to its current width, with a height derived
 * from that width by a fixed ratio, set as RelativeLayout parameters.
 */
package com.solmetro.taste;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final View view;
	final PfInfoActivity activity;
	
	LayoutListener(final PfInfoActivity val, View v) {
		activity = val;
		view = v;
	}

	@Override
	public void onGlobalLayout() {
		// The listener unregisters itself first, so it does not run again when setLayoutParams
		// triggers another layout pass.
		view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		BitmapFactory.Options options = new BitmapFactory.Options(); 
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(activity.getResources(), R.drawable.wodeshouchang0, options);
		options.inSampleSize = 1;
		options.inJustDecodeBounds = false;

		float scale = GoodTasteApplication.getScale();
		int height = (int) (options.outHeight * scale);
		// 按固定宽高比根据控件宽度计算高度
		int width = (int)(view.getWidth() / 1.3473861720067453);
		
		// The variable named width holds the new height, which is the width divided by the ratio
		// and truncated. A view 1080 pixels wide becomes 801 pixels tall.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getWidth(), width);
		view.setLayoutParams(params);
	}
}

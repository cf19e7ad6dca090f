/*
 * One-shot layout listener that, after the view's first layout, gives it a RelativeLayout size
 * that keeps its measured width and takes a height derived from that width at a fixed image aspect
 * ratio.
 */
package com.solmetro.fragment;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.R;

class LayoutSizeListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
	private final View view;
	final NearbySeekFragment fragment;
	LayoutSizeListener2(NearbySeekFragment fragment, View view) {
		this.fragment=fragment;
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {

		// Removed first because setting new layout params triggers another layout, which would
		// otherwise call this listener again.
		view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(fragment.getResources(), R.drawable.wodeshouchang0, options);
		options.inSampleSize =1;
		options.inJustDecodeBounds = false;
		float scale=GoodTasteApplication.getScale();
		// 图片高度与缩放比例的乘积
		int height = (int) (options.outHeight *scale);
		// width-to-height ratio of the item image
		double photoScale=1.3473861720067453;
		// The height is the width over the ratio, truncated, so a 674 px width gives 500.
		int newHeight=(int) (view.getWidth()/photoScale);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getWidth(), newHeight);	
		view.setLayoutParams(params);
	}
}

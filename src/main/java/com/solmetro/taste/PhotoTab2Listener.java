/*
 * Switches the content area to recommendPager, hides the photo grid and cookingPager, and sets the
 * background drawable for this second tab.
 */
package com.solmetro.taste;

import android.view.View;

class PhotoTab2Listener implements View.OnClickListener {

	final ZhaopianzhanshiActivity activity;
	
	PhotoTab2Listener(ZhaopianzhanshiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.photoGrid.setVisibility(View.GONE);
		this.activity.recommendPager.setVisibility(View.VISIBLE);
		this.activity.cookingPager.setVisibility(View.GONE);
		this.activity.contentLayout.setBackgroundResource(R.drawable.zhaopianzhanshiqiehuan2);
	}
	
}

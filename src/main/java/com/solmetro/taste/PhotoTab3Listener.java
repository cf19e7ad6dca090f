/*
 * Shows cookingPager, hides the photo grid and recommendPager, and sets the background for the
 * third tab; across the three tab listeners only one of the three views is left visible.
 */
package com.solmetro.taste;

import android.view.View;

class PhotoTab3Listener implements View.OnClickListener {

	final ZhaopianzhanshiActivity activity;
	
	PhotoTab3Listener(ZhaopianzhanshiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.photoGrid.setVisibility(View.GONE);
		this.activity.recommendPager.setVisibility(View.GONE);
		this.activity.cookingPager.setVisibility(View.VISIBLE);
		this.activity.contentLayout.setBackgroundResource(R.drawable.zhaopianzhanshiqiehuan3);
	}
	
}

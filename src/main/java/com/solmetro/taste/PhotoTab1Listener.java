/*
 * Switches the content area to the photo grid: the grid is shown, both pagers are hidden, and the
 * content background changes to this tab's drawable.
 */
package com.solmetro.taste;

import android.view.View;

class PhotoTab1Listener implements View.OnClickListener {

	final ZhaopianzhanshiActivity activity;
	
	PhotoTab1Listener(ZhaopianzhanshiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.photoGrid.setVisibility(View.VISIBLE);
		this.activity.recommendPager.setVisibility(View.GONE);
		this.activity.cookingPager.setVisibility(View.GONE);
		this.activity.contentLayout.setBackgroundResource(R.drawable.zhaopianzhanshiqiehuan);
	}
	
}

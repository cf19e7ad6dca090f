package com.solmetro.taste;

import android.view.View;

/**
 * Click listener to handle back and filter actions on the requested-food info activity.
 */
class PleaseFoodInfoListClickListener implements View.OnClickListener {
	final MyPleaseFoodInfoListActivity activity;

	PleaseFoodInfoListClickListener(MyPleaseFoodInfoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_mypfinfolist_back:
				this.activity.finish();
				break;

			case R.id.tv_mypfinfolistscreen:
				// The popup is anchored to the title bar, not to the filter text view that was
				// clicked.
				this.activity.showPopupMenu(this.activity.findViewById(R.id.rl_mypfinfolisttitle));
				break;
		}
	}
}

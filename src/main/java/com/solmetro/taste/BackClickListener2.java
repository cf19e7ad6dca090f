/*
 * Closes the answer list activity when the view with id ib_pfalfanhui is clicked; clicks on any
 * other view are ignored.
 */
package com.solmetro.taste;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
	final WatchPfAnswerListActivity activity;
	
	BackClickListener2(WatchPfAnswerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View contentView) {
		switch(contentView.getId()) {
		case R.id.ib_pfalfanhui:
			activity.finish();
		}		
	}
}

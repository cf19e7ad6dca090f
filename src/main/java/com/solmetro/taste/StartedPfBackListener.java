/*
 * Finishes MyStartedPFActivity when the back layout is clicked; clicks from any other view id do
 * nothing.
 */
package com.solmetro.taste;

import android.view.View;

class StartedPfBackListener implements View.OnClickListener {
	final MyStartedPFActivity activity;

	StartedPfBackListener(MyStartedPFActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_mystarted_back:
			activity.finish();
			break;
		}
	}
}

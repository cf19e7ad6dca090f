/*
 * Finishes the held AboutUsActivity when the clicked view is iv_aboutus_back; clicks from any
 * other view are ignored.
 */
package com.solmetro.taste;

import android.view.View;

class AboutUsBackListener implements View.OnClickListener {
	final AboutUsActivity activity;

	AboutUsBackListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_aboutus_back:
			activity.finish();
			break;
		}
	}
}

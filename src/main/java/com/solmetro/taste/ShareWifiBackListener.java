package com.solmetro.taste;

import android.view.View;

/**
 * Click listener to handle the my-shared-wifi activity back button.
 */
class ShareWifiBackListener implements View.OnClickListener {
	final MyShareWifiActivity activity;

	ShareWifiBackListener(MyShareWifiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only the back icon id finishes the activity; other ids are ignored.
		switch (v.getId()) {
			case R.id.iv_mysharewifi_back:
				this.activity.finish();
				break;
		}
	}
}

package com.solmetro.taste;

import android.view.View;

/**
 * Click listener to handle the new-message activity back button.
 */
class BBSNewMessageBackListener implements View.OnClickListener {
	final BBSNewMessageActivity activity;

	BBSNewMessageBackListener(BBSNewMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only the back icon is handled; clicks from any other view id are ignored.
		switch (v.getId()) {
			case R.id.iv_message_fanhui:
				this.activity.finish();
				break;
		}
	}
}

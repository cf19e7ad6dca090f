package com.solmetro.kicall;

import android.view.View;

/**
 * 关闭呼叫界面。
 */
class CloseClickListener implements View.OnClickListener {
	final OutgoingCallActivity activity;

	CloseClickListener(OutgoingCallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

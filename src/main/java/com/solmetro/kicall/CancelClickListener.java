package com.solmetro.kicall;

import android.view.View;

/**
 * 取消呼叫：挂断并关闭呼叫界面。
 */
class CancelClickListener implements View.OnClickListener {
	final OutgoingCallActivity activity;

	CancelClickListener(OutgoingCallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hangUp();
		activity.finish();
	}
}

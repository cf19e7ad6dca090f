/*
 * Handles clicks by view id. The back control finishes the activity. The text view shows the
 * bottom bar and relabels the send button "取消". Any other id does nothing.
 */
package com.solmetro.taste;

import android.view.View;

class CaicaiwoshishuiClickListener implements View.OnClickListener {

	final CaicaiwoshishuiActivity activity;

	CaicaiwoshishuiClickListener(CaicaiwoshishuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.ll_caicai_fanhui:
			activity.finish();
			break;
		case R.id.tv_caicaitext:
			activity.bottomBar.setVisibility(View.VISIBLE);
			activity.sendButton.setText("取消");
			break;

		default:
			break;
		}
	}

}

/*
 * Finishes the FaqiyuefanActivity it holds whenever the attached view is clicked.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 返回动作监听类
 */
class FaqiyuefanBackClickListener implements View.OnClickListener {

	final FaqiyuefanActivity activity;
	
	FaqiyuefanBackClickListener(FaqiyuefanActivity gefaqiyuefanActivity) {
		activity = gefaqiyuefanActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

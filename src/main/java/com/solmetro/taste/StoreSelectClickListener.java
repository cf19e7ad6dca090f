/*
 * Opens SeleteStoreActivity for a result under request code 1, so the result returns to this
 * activity tagged with that code.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

/**
 * 选择餐厅事件类
 */
class StoreSelectClickListener implements View.OnClickListener {

	final FaqiyuefanActivity activity;
	
	StoreSelectClickListener(FaqiyuefanActivity gefaqiyuefanActivity) {
		activity = gefaqiyuefanActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,SeleteStoreActivity.class);
		activity.startActivityForResult(intent, 1);
	}

}

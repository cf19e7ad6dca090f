/*
 * Handles clicks on the order detail screen: the back button closes it, and the to-pay button,
 * only when the clicked view carries no tag, opens SelectPayModeActivity with type 1 for a result
 * under request code 100.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class OrderDetailClickListener implements android.view.View.OnClickListener {
final StoresOrdersDetailActivity activity;
	OrderDetailClickListener(StoresOrdersDetailActivity stores) {
		super();
		activity=stores;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ib_myordersfanhui) {
			activity.finish();
		} else if (v.getTag() == null) {
			if (v.getId() == R.id.tv_storesOrderToPay) {
				Intent intent = new Intent(activity, SelectPayModeActivity.class);
				intent.putExtra("type", 1);
				activity.startActivityForResult(intent, 100);
			}
		}
	}
}

package com.solmetro.taste;

import android.view.View;

/**
 * 附近的人界面的返回和性别筛选按钮
 */
class NearbyFriendsClickListener implements View.OnClickListener {
	final NearbyFriendsUI ui;

	NearbyFriendsClickListener(NearbyFriendsUI ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ib_nearbyfriends_back) {
			ui.finish();
		} else if (v.getId() == R.id.iv_nearbyfriends_sex) {
			ui.sexDialog.show();
		}
	}
}

package com.solmetro.taste;

import android.content.DialogInterface;

/**
 * 性别筛选：0只看女生，1只看男生，2查看全部
 */
class NearbySexSelectListener implements DialogInterface.OnClickListener {
	final NearbyFriendsUI ui;

	NearbySexSelectListener(NearbyFriendsUI ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ui.sexMode = which;
		if (which == 0) {
			ui.sexButton.setImageResource(R.drawable.nearby_popup_girl);
		} else if (which == 1) {
			ui.sexButton.setImageResource(R.drawable.nearby_popup_boy);
		} else {
			ui.sexButton.setImageResource(R.drawable.nearby_popup_nosex);
		}
		ui.adapter.refreshList();
	}
}

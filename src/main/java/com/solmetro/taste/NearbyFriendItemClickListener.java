package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击附近的人，打开其资料页
 */
class NearbyFriendItemClickListener implements AdapterView.OnItemClickListener {
	final NearbyFriendsUI ui;

	NearbyFriendItemClickListener(NearbyFriendsUI ui) {
		this.ui = ui;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter tags the name view with the user's id.
		Object personId = view.findViewById(R.id.tv_friendName).getTag();
		Intent intent = new Intent(ui, PersonDetailInfoActivity.class);
		intent.putExtra("personId", ((Integer) personId).intValue());
		ui.startActivity(intent);
	}
}

package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class DDPInfoHistoryItemClickListener implements AdapterView.OnItemClickListener {
	final DDPInfoHistoryActivity activity;
	
	DDPInfoHistoryItemClickListener(DDPInfoHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImageView iv_ddpicon = (ImageView) view.findViewById(R.id.civ_gvitem_touxiang);
		// The avatar tag must hold the user id as an Integer; any other tag fails the cast.
		final int userId = (Integer) iv_ddpicon.getTag();
		// In selection mode a tap toggles the record's selected flag and redraws, instead of
		// opening the profile.
		if (activity.adapter.selectionMode) {
			((com.solmetro.classes.DdpRecord) activity.historyItems.get(position)).selected = !((com.solmetro.classes.DdpRecord) activity.historyItems.get(position)).selected;
			activity.adapter.notifyDataSetChanged();
		} else {
			Intent i = new Intent(activity, DDPInfoActivity.class);
			i.putExtra("userid", userId);
			activity.startActivity(i);
		}
	}

}

package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class DDPInfoHistorySelectListener implements AdapterView.OnItemClickListener {
	final DDPInfoHistoryActivity activity;
	
	DDPInfoHistorySelectListener(DDPInfoHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImageView avatar = (ImageView) view.findViewById(R.id.civ_gvitem_touxiang);
		com.solmetro.classes.DdpRecord record = (com.solmetro.classes.DdpRecord) activity.historyItems.get(position);
		// Toggles the record at the tapped row (the avatar tag holds its user id), then redraws so
		// the checkboxes follow the flag.
		record.selected = !record.selected;
		activity.adapter.notifyDataSetChanged();
	}

}

package com.solmetro.taste;

import android.view.View;

import java.util.List;

class DDPInfoHistoryButtonListener implements View.OnClickListener {
	final DDPInfoHistoryActivity activity;
	
	DDPInfoHistoryButtonListener(DDPInfoHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Handles four buttons: back, toggle selection mode, confirm delete and cancel.
		switch(v.getId()) {
		case R.id.ib_ddphistoryfanhui:
			activity.finish();
			break;
		case R.id.ib_ddphistory_delete:
			activity.adapter.setSelectionMode(!activity.adapter.selectionMode);
			activity.deleteLayout.setVisibility(activity.adapter.selectionMode ? View.VISIBLE : View.GONE);
			break;
		case R.id.tv_ddphistory_delete_ok:
			// Removal goes through the store, so the list being iterated is not changed inside the
			// loop.
			for (com.solmetro.classes.DdpRecord item : (List<com.solmetro.classes.DdpRecord>) activity.historyItems) {
				if (item.selected) {
					activity.historyStore.remove(item.userId);
				}
			}
			activity.adapter.setSelectionMode(false);
			activity.deleteLayout.setVisibility(View.GONE);
			// The list is refilled from the store so it shows only the remaining records.
			activity.historyItems.clear();
			activity.historyItems.addAll(activity.historyStore.getAll());
			activity.adapter.notifyDataSetChanged();
			activity.app.isRefreshEnabled = false;
			// The deletion thread starts only after the local list and store are updated.
			new DDPInfoHistoryDeleteThread(this).start();
			break;
		case R.id.tv_ddphistory_delete_cancel:
			activity.adapter.setSelectionMode(false);
			activity.deleteLayout.setVisibility(View.GONE);
			break;
		}
		
	}
}

/*
 * Handles the list screen's buttons. Back finishes the activity, delete swaps the delete button
 * for the confirm/cancel bar and turns on edit mode, cancel exits delete mode, and OK starts
 * DeleteSelectedThread.
 */
package com.solmetro.taste;

import android.view.View;

class BaseJfClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_basejflist_back:
			activity.finish();
			break;
		case R.id.tv_basejflist_delete:
			activity.deleteButton.setVisibility(View.GONE);
			activity.deleteLayout.setVisibility(View.VISIBLE);
			if (activity.adapter != null) {
				activity.adapter.setEditMode(true);
			}
			break;
		case R.id.tv_basejflist_delete_cancel:
			activity.exitDeleteMode();
			break;
		case R.id.tv_basejflist_delete_ok:
			new DeleteSelectedThread(activity).start();
			break;
		default:
			break;
		}
	}
	
	final GetBaseJfFromActivity activity;
	
	BaseJfClickListener(GetBaseJfFromActivity activity) {
		this.activity = activity;
	}

}

package com.solmetro.taste;

import android.view.View;

/**
 * Handles clicks for buy record actions.
 */
class BuyRecordClickListener implements View.OnClickListener {

	/** The hosting activity. */
	final BuyRecordActivity activity;

	/**
	 * Creates a listener bound to the given activity.
	 *
	 * @param activity the hosting activity
	 */
	BuyRecordClickListener(BuyRecordActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ib_buyRecordfanhui) {
			activity.finish();
		} else if (v.getId() == R.id.tv_buyrecord_delete) {
			// Enter delete mode
			activity.deleteButton.setVisibility(View.GONE);
			// Shows the delete bar; the adapter may not exist yet, so delete mode is set only when
			// it does.
			activity.deleteLayout.setVisibility(View.VISIBLE);
			if (activity.adapter != null) {
				activity.adapter.setSelectMode(true);
			}
		} else if (v.getId() == R.id.tv_buyrecord_delete_cancel) {
			activity.hideDeleteMode();
		} else if (v.getId() == R.id.tv_buyrecord_delete_ok) {
			BuyRecordFilter buyRecordFilter = new BuyRecordFilter(activity);
			// Confirming runs the filter on its own thread rather than the UI thread.
			buyRecordFilter.start();
		}
	}
}

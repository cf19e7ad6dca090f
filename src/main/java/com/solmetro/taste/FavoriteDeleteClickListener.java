/*
 * Starts a FavoriteDeleteTask for the activity on every click, with no confirmation dialog before
 * it.
 */
package com.solmetro.taste;

import android.view.View;

class FavoriteDeleteClickListener implements View.OnClickListener {
	final ShoucangListActivity activity;

	FavoriteDeleteClickListener(final ShoucangListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		new FavoriteDeleteTask(this.activity).execute(new Integer[0]);
	}
}

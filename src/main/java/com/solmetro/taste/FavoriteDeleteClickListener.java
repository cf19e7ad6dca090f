package com.solmetro.taste;

import android.view.View;

class FavoriteDeleteClickListener implements View.OnClickListener {
	final ShoucangListActivity activity;

	FavoriteDeleteClickListener(final ShoucangListActivity paramShoucangListActivity) {
		this.activity = paramShoucangListActivity;
	}

	public void onClick(View paramView) {
		// Starts the delete at once, with no confirmation dialog. The task ignores its Integer
		// arguments.
		new FavoriteDeleteTask(this.activity).execute(new Integer[0]);
	}
}

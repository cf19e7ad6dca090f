/*
 * When a started-meal row is tapped, finds the row's name view and opens the activity's popup menu
 * anchored to it. That view's tag carries the item StartedPfMenuListener acts on.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class StartedPfItemClickListener implements AdapterView.OnItemClickListener {
	final MyStartedPFActivity activity;

	StartedPfItemClickListener(MyStartedPFActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView anchorView = (TextView) view
				.findViewById(R.id.tv_lvitem_mystartedstorename);
		activity.showPopupMenu(anchorView);
	}
}

/*
 * Toggles the active flag of a tapped push message while the adapter is in edit mode. Taps outside
 * edit mode do nothing.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.PhotoInfo;

/**
 * Click listener to handle selection of push messages.
 */
class PushItemClickListener implements AdapterView.OnItemClickListener {
	final MyPushMessageActivity activity;

	PushItemClickListener(MyPushMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView typeView = (TextView) view.findViewById(R.id.tv_lvitem_mypush_type);
		// The message comes from the type view's tag, which PushMessageAdapter.getView sets on
		// every bind.
		PhotoInfo info = (PhotoInfo) typeView.getTag();
		if (this.activity.adapter != null && this.activity.adapter.editMode) {
			if (info.isActive()) {
				info.setActive(false);
			} else {
				info.setActive(true);
			}
			// Redraws the rows so each checkbox matches its new flag.
			this.activity.adapter.notifyDataSetChanged();
		}
	}
}

/*
 * Hides the activity's reply box when any item of the list it serves is clicked; position and id
 * are not read.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class DropdownItemClickListener implements AdapterView.OnItemClickListener {
	final YouYouQuanActivity activity;

	DropdownItemClickListener(YouYouQuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.replyBox.setVisibility(View.GONE);
	}

}

package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class DropdownItemClickListener implements AdapterView.OnItemClickListener {
	final YouYouQuanActivity activity;

	DropdownItemClickListener(YouYouQuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Any item click hides the reply box, whichever item was tapped.
		activity.replyBox.setVisibility(View.GONE);
	}

}

/*
 * Opens PersonDetailInfoActivity when any friend row is tapped.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PersonDetailItemClickListener implements AdapterView.OnItemClickListener {
	final DuiDuiPengActivity activity;

	PersonDetailItemClickListener(final DuiDuiPengActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// No extras are sent, so the row that was tapped does not change what the detail screen
		// gets.
		final Intent mIntent = new Intent(this.activity, PersonDetailInfoActivity.class);
		this.activity.startActivity(mIntent);
	}
}

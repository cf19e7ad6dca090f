/*
 * Opens the profile screen for a tapped row. PfListAdapter2 stores each row's ViewState as the tag
 * of its tv_gvitem_storename view. This listener reads that tag, passes it to app.setProfileInfo,
 * then starts PfInfoActivity with an intent that has no extras.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.ViewState;

class PfItemClickListener2 implements AdapterView.OnItemClickListener {
	final SeekArroundPFActivity activity;

	PfItemClickListener2(SeekArroundPFActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView textView = (TextView) view
				.findViewById(R.id.tv_gvitem_storename);

		// This works only if the adapter tagged this view when it bound the row.
		ViewState state = (ViewState) textView.getTag();
		activity.app.setProfileInfo(state);
		Intent intent = new Intent(activity, PfInfoActivity.class);
		activity.startActivity(intent);
	}
}

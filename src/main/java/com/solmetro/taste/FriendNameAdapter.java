/*
 * Shows the DuiDuiPeng activity's names array as a simple list. Each row shows only the name; its
 * time and content fields are hidden.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class FriendNameAdapter extends BaseAdapter {

	final DuiDuiPengActivity	activity;

	FriendNameAdapter(DuiDuiPengActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The row count follows names.length, so the array must be set before the list asks for
		// it.
		return activity.names.length;
	}

	@Override
	public Object getItem(final int position) {
		return activity.names[position];
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so no holder is
		// needed.
		convertView = LayoutInflater.from(activity).inflate(R.layout.lv_childitem_friendlist, null);
		final TextView nameView = (TextView) convertView.findViewById(R.id.tv_friendName);
		convertView.findViewById(R.id.tv_time).setVisibility(View.GONE);
		convertView.findViewById(R.id.tv_content).setVisibility(View.GONE);
		nameView.setText(activity.names[position]);
		return convertView;
	}
}

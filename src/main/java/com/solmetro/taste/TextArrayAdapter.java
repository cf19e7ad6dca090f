/*
 * Adapter over a fixed string array in which each row inflates spnner2_item_layout and shows its
 * string in tv_showfoodstyle, and getItem returns that string.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class TextArrayAdapter extends BaseAdapter {

	final DuiDuiPengSettingActivity activity;
	
	private String[] items = null;

	public TextArrayAdapter(final DuiDuiPengSettingActivity activity, final String[] mList) {
		super();
		this.activity = activity;
		this.items = mList;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated for every position and convertView is ignored. The string is
		// also set as the view's tag, so code holding only the view can get its text back through
		// getTag.
		View view = LayoutInflater.from(activity).inflate(
				R.layout.spnner2_item_layout, null);
		TextView tvShowfoodstyle = (TextView) view
				.findViewById(R.id.tv_showfoodstyle);
		tvShowfoodstyle.setText(items[position]);
		view.setTag(items[position]);
		return view;
	}
}

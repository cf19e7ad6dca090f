/*
 * Shows one check box per entry of the activity's targetNames, checked where the parallel
 * targetSelected array holds 1. The box is neither clickable nor focusable, so taps reach the
 * list's item listener instead of toggling the box.
 */
package com.solmetro.taste;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

class CheckBoxAdapter extends BaseAdapter {

	final DuiDuiPengSettingActivity activity;
	
	CheckBoxAdapter(final DuiDuiPengSettingActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.targetNames.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new CheckBox is built on every call and convertView is ignored, so the checked state
		// always comes fresh from targetSelected.
		CheckBox cb = new CheckBox(activity);
		cb.setClickable(false);
		cb.setFocusable(false);
		cb.setText(activity.targetNames[position]);
		if (activity.targetSelected[position] == 1) {
			cb.setChecked(true);
		} else {
			cb.setChecked(false);
		}
		return cb;
	}
}

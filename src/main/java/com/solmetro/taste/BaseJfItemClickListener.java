/*
 * Toggles the selected flag of a tapped row and its check box while the adapter is in edit mode;
 * outside edit mode a tap does nothing.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.solmetro.classes.FriendInfo;

class BaseJfItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CheckBox cb = (CheckBox) view.findViewById(R.id.cb_lvitem_basejflist_select);
		// The item comes from the check box tag set in BaseJfAdapter.getView, not from the
		// position.
		FriendInfo info = (FriendInfo) cb.getTag();
		
		if (activity.adapter.editMode) {
			if (info.isSelected()) {
				info.setSelected(false);
				cb.setChecked(false);
			} else {
				info.setSelected(true);
				cb.setChecked(true);
			}
			activity.adapter.notifyDataSetChanged();
		}
	}
	
	final GetBaseJfFromActivity activity;
	
	BaseJfItemClickListener(GetBaseJfFromActivity activity) {
		this.activity = activity;
	}

}

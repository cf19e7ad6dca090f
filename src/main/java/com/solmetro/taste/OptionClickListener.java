/*
 * Keeps a single choice in targetSelected by moving the 1 flag from targetIndex to the tapped
 * position and then redrawing brainAdapter. For example, with targetIndex 2, a tap on 4 sets entry
 * 2 to 0, sets entry 4 to 1 and sets targetIndex to 4. A tap on the selected item changes nothing,
 * so it cannot be deselected.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class OptionClickListener implements AdapterView.OnItemClickListener {
	final DuiDuiPengSettingActivity activity;
	
	OptionClickListener(final DuiDuiPengSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 如果选择了不同项
		if (activity.targetIndex != position) {
			// 原来的项设为未被选中
			activity.targetSelected[activity.targetIndex] = 0;
			// 当前项设为选上
			activity.targetSelected[position] = 1;
			// 当前项设为已选项
			activity.targetIndex = position;
			activity.brainAdapter.notifyDataSetChanged();
		}
	}

}

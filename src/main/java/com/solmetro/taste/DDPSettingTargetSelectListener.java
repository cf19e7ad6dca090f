package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class DDPSettingTargetSelectListener implements AdapterView.OnItemClickListener {
	final DDPSetting_NewActivity activity;
	
	DDPSettingTargetSelectListener(DDPSetting_NewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes targetOptions, so the popup list must be in the same order. The
		// popup closes first.
		activity.popupWindow.dismiss();
		activity.targetIndex = position;
		activity.targetText.setText(activity.targetOptions[position]);
	}

}

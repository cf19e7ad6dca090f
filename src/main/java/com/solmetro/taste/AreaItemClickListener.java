/*
 * Handles a tap in the sex-filter popup list. It closes the popup if it is open, then copies the
 * option at the tapped index of sexOptions into the sexTypeText label.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class AreaItemClickListener implements AdapterView.OnItemClickListener{
	
	final SeekArroundPFActivity activity;
	
	AreaItemClickListener(SeekArroundPFActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) 
	{
		if( activity.sexPopup.isShowing() ) {
			activity.sexPopup.dismiss();
		}

		String value = activity.sexOptions[index];
		// One option is shown under a different label; every other option is shown exactly as
		// stored in sexOptions.
		if ("查看附近全部".equals(value))value = "附近的约会";
		activity.sexTypeText.setText(value);
	}

}

/*
 * Scrolls the city list to the section of the index letter received, ignoring letters that have no
 * section.
 */
package com.solmetro.taste;

import com.solmetro.classes.StringCallback;

class SelectCityIndexListener implements StringCallback {
	
	final SelectCityActivity activity;
	
	SelectCityIndexListener(SelectCityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(String arg) {
		if (activity.cityAdapter == null || activity.cityList == null || arg == null) {
			return;
		}
		int position = activity.cityAdapter.getPositionForSection(arg.charAt(0));
		if (position == -1) {
			return;
		}
		// The position is shifted by one row; for example, a section starting at 5 selects row 6.
		position = position + 1;
		activity.cityList.setSelection(position);
	}

}

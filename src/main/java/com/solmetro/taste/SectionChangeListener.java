/*
 * Scrolls the style list to the first item whose note starts with the section's first character. A
 * result of -1 leaves the list where it is, and an empty section string throws.
 */
package com.solmetro.taste;

import com.solmetro.classes.StringCallback;

class SectionChangeListener implements StringCallback {
	final SelectFoodStyleActivity activity;
	
	SectionChangeListener(SelectFoodStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(String section) {
		int position = activity.styleAdapter.getPositionForSection(section.charAt(0));
		if (position != -1) {
			activity.styleList.setSelection(position);
		}
	}
}

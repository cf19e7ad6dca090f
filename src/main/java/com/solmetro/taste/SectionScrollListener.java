/*
 * Scrolls the phone-book list to the first contact whose key starts with the letter received.
 */
package com.solmetro.taste;

import com.solmetro.classes.StringCallback;

/**
 * 快速跳转标签索引回调类
 */
class SectionScrollListener implements StringCallback {

	final DianhuabenActivity	activity;

	SectionScrollListener(DianhuabenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(String text) {
		if (activity.adapter != null) {
			// Only the first character is used: "B" becomes 66, which is then passed as the
			// section.
			final int position = activity.adapter.getPositionForSection(text.charAt(0));
			// The list keeps its position when no contact has that letter.
			if (position != -1) {
				activity.listView.setSelection(position);
			}
		}
	}
}

/*
 * Scrolls the friend list to the letter it receives. It asks the adapter, as a SectionIndexer, for
 * the position of the section keyed by the letter's first char. It ignores a null letter, a -1
 * position, or a missing adapter or list.
 */
package com.solmetro.taste;

import android.widget.SectionIndexer;

import com.solmetro.classes.StringCallback;

class LetterIndexListener implements StringCallback{
	final FriendListActivity activity;

	LetterIndexListener(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(String result) {
		if (activity.adapter != null && activity.friendList != null) {

			if (result == null) {

			} else {
				SectionIndexer indexer = (SectionIndexer) activity.adapter;
				int pos = indexer.getPositionForSection(result.charAt(0));

				if (pos == -1) {

				} else {
					// Shifted by one before setSelection, so a section at adapter position 4
					// selects list row 5.
					pos++;
					activity.listView.setSelection(pos);
				}
			}
		}
	}
}

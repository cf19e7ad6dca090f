/*
 * Toggles a contact's selection on each click. The Contact comes from the clicked view's tag; a
 * score of 1 becomes 0, any other score becomes 1, and the adapter then redraws its rows.
 */
package com.solmetro.taste;

import android.view.View;

import com.solmetro.classes.Contact;

/**
 * 选择好友事件
 */
class FriendCheckClickListener implements View.OnClickListener {

	final FriendListAdapter adapter;
	
	FriendCheckClickListener(FriendListAdapter fadapter) {
		adapter = fadapter;
	}

	@Override
	public void onClick(View v) {
		Contact contact = (Contact) v.getTag();
		if(contact.getScore() == 1)
			contact.setScore(0);
		else
			contact.setScore(1);
		adapter.notifyDataSetChanged();
	}

}

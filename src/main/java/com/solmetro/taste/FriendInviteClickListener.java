/*
 * Toggles the tagged contact's score between 1 and 0 when its name is clicked, then refreshes the
 * adapter so the status label follows.
 */
package com.solmetro.taste;

import android.view.View;

import com.solmetro.classes.Contact;

class FriendInviteClickListener implements View.OnClickListener {
	final FriendInviteAdapter adapter;
	
	FriendInviteClickListener(FriendInviteAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View view) {
		Contact contact = (Contact) view.getTag();
		if (contact.getScore() == 1) {
			contact.setScore(0);
		} else {
			contact.setScore(1);
		}
		adapter.notifyDataSetChanged();
	}
}

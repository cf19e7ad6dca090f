/*
 * Opens the chat screen for a tapped recent-contact row, reading its ShareRecord from the avatar's
 * tag. Before opening it, the listener sets the app's current list id, and for senders missing
 * from the friend list it also sets the current friend.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Iterator;

import com.solmetro.classes.Contact;
import com.solmetro.classes.ShareRecord;

class RecentContactsItemClickListener implements AdapterView.OnItemClickListener {

	final RecentContactsActivity activity;
	
	RecentContactsItemClickListener(RecentContactsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		View avatar = view.findViewById(R.id.iv_gerenzhaopian);
		ShareRecord shareRecord = (ShareRecord)avatar.getTag();
		// Position 1 skips the friend lookup and opens the chat directly with list id 1.
		if (shareRecord.getPosition() == 1) {
			activity.application.setCurrentListId(1);
			Intent intentx = new Intent(activity, FriendTalkActivity.class);
			activity.startActivity(intentx);
		} else {
			Contact contact = null;
			if (activity.application.getFriendList() != null) {
				Iterator<?> it = activity.application.getFriendList().iterator();
				// The scan does not stop at a match, so if user ids repeat, the last matching
				// entry wins.
				while (it.hasNext()) {
					Contact entry = (Contact) it.next();
					if (entry.getUserId() == shareRecord.getPosition()) {
						activity.application.setCurrentListId(entry.getUserId());
						contact = entry;
					}
				}
			}
			if (contact == null) {
				// With no match, a contact is built from the record and made the app's current
				// friend, which the chat screen falls back on; the record's url fills address and
				// its title fills url.
				contact = new Contact();
				contact.setUserId(shareRecord.getPosition());
				contact.setStatus(1);
				contact.setAddress(shareRecord.getUrl());
				contact.setUrl(shareRecord.getTitle());
				activity.application.setCurrentListId(shareRecord.getPosition());
				activity.application.setCurrentFriend(contact);
			}
			Intent intentx = new Intent(activity, FriendTalkActivity.class);
			activity.startActivity(intentx);
		}
	}

}

/*
 * Runs in the background over the add-friend screen's sorted contacts. It asks the server about
 * each number that is not stored yet, saves the matches with the contact's name, and posts message
 * 1 after each save.
 */
package com.solmetro.taste;

import java.util.List;

/**
 * 逐个查询联系人号码，记录会员号码并通知刷新
 */
class FriendSearchThread extends Thread {

	final AddFriendActivity	activity;

	FriendSearchThread(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final ServiceClient client = new ServiceClient();
		for (ContactInfo contact : (List<ContactInfo>) activity.sortedContacts) {
			// The active flag is checked per contact, so clearing it stops the work at the next
			// contact.
			if (activity.active) {
				for (String phoneNumber : (List<String>) contact.phoneNumbers) {
					// Numbers already stored are skipped, which avoids repeat server calls.
					final boolean isExist = activity.dbHelper.existsByNumber(phoneNumber);
					if (!isExist) {
						final boolean success = client.isHavingUserByTel(phoneNumber);
						if (success) {
							activity.dbHelper.insertNumber(contact.name, phoneNumber);
							activity.handler.sendEmptyMessage(1);
						}
					}
				}
			}
		}
	}

}

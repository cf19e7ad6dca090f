/*
 * Runs in the background over the activity's contacts. It asks the server about each number that
 * is not stored yet, saves the ones that belong to users, and posts message 1 after each save so
 * the list can redraw.
 */
package com.solmetro.taste;

import java.util.List;

/**
 * 逐个查询联系人号码，记录会员号码并通知刷新
 */
class ContactSearchThread extends Thread {

	final DianhuabenActivity	activity;

	ContactSearchThread(final DianhuabenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final ServiceClient client = new ServiceClient();
		for (final ContactInfo contact : (List<ContactInfo>) activity.contacts) {
			// The running flag is checked once per contact, so the thread stops at the next
			// contact after it is cleared.
			if (activity.running) {
				for (final String phoneNumber : (List<String>) contact.phoneNumbers) {
					// Numbers already stored are skipped, so the server is never asked about them
					// again.
					final boolean isExist = activity.helper.existsByNumber(phoneNumber);
					if (!isExist) {
						final boolean success = client.isHavingUserByTel(phoneNumber);
						if (success) {
							activity.helper.insertNumber(contact.name, phoneNumber);
							activity.handler.sendEmptyMessage(1);
						}
					}
				}
			}
		}
	}
}

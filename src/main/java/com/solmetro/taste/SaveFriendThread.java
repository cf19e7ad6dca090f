/*
 * Fills in the item's contact profile from the server, stores that contact in the local friend
 * table with status 1 for the current user, then posts the item to app.handler with what 3.
 */
package com.solmetro.taste;

import android.os.Message;

import com.solmetro.classes.Contact;
import com.solmetro.classes.FriendDb;
import com.solmetro.classes.ListItem;

class SaveFriendThread extends Thread {
	
	@Override
	public void run() {
		Message msg = app.handler.obtainMessage();
		ServiceClient apiClient = new ServiceClient();
		apiClient.fillUserProfile(item.getContact());
		FriendDb friendDb = new FriendDb(app);
		Contact contact = item.getContact();
		contact.setStatus(1);
		friendDb.insertContact(contact, app.getUserId());

		msg.obj = item;
		msg.what = 3;
		app.handler.sendMessage(msg);
	}

	final GoodTasteApplication app;
	private ListItem item;

	public SaveFriendThread(GoodTasteApplication app, ListItem item) {
		this.app = app;
		this.item = item;
	}
}

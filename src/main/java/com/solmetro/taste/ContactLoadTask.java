/*
 * Loads the device contacts off the UI thread and then binds them to the dialog's list. The first
 * run queries the contacts provider sorted by display name, reads each contact's phone numbers and
 * caches the list on the application object; later runs reuse that cached list. doInBackground and
 * onPostExecute only cast their arguments and forward to loadContacts and showContacts, which pass
 * the result through dialog.contacts rather than through the return value.
 */
package com.solmetro.taste;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import java.util.ArrayList;

class ContactLoadTask extends AsyncTask {
	
	final FindFriendDialog dialog;
	
	ContactLoadTask(FindFriendDialog dialog) {
		this.dialog = dialog;
	}
	
	protected Void loadContacts(Void... params) {
		// Any non-null cache, even an empty one, skips the query.
		if (this.dialog.app.getContacts()!=null) {
			this.dialog.contacts = this.dialog.app.getContacts();
		} else {
			this.dialog.contacts = new ArrayList();
			Cursor cur = this.dialog.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null,  
	                ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
			try {
			// An empty cursor leaves contacts empty and never reaches setContacts, so the next
			// load queries the provider again.
			if(cur.moveToFirst()){
				int idColumn = cur.getColumnIndex(ContactsContract.Contacts._ID);
				int displayNameColumn = cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
				do{
					ContactInfo contact = new ContactInfo();
					String contactId = cur.getString(idColumn);
                    contact.contactId = contactId;
					contact.name = cur.getString(displayNameColumn);
					// Only contacts with a non-zero has_phone_number value get the second,
					// per-contact phone query.
					int phoneCount = cur.getInt(cur.getColumnIndex("has_phone_number"));
					if (phoneCount > 0) {  
						// read all phone numbers of this contact
						Cursor phones = this.dialog.context.getContentResolver().query(  
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,  
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
								null, null);  
						if (phones.moveToFirst()) { 
							do {
								String phoneNumber = phones.getString(phones.getColumnIndex(  
										ContactsContract.CommonDataKinds.Phone.NUMBER));
								contact.phoneNumbers.add(phoneNumber);
								phones.getString(phones 
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
							} while(phones.moveToNext());
						}
						phones.close();
					}
					this.dialog.contacts.add(contact);
				}while(cur.moveToNext());
				this.dialog.app.setContacts(this.dialog.contacts);
			}
			} finally {
				// The finally block closes the main cursor even when a read throws.
				cur.close();
			}
		}
		return null;
	}
	
	protected void showContacts(Void v) {
		this.dialog.adapter = new ContactAdapter(this.dialog,this.dialog.contacts);
		this.dialog.friendList.setAdapter(this.dialog.adapter);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return this.loadContacts((Void[])params);
	}
	
	@Override
	protected void onPostExecute(Object o) {
		this.showContacts((Void)o);
	}
	
}

/*
 * On a tap in the contact list, reads the ContactInfo from the row's tag and shows a dialog
 * listing its phone numbers; ContactPhoneClickListener handles the pick.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

	final FindFriendDialog dialog;
	
	ContactItemClickListener(FindFriendDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		TextView nameView = (TextView)view.findViewById(R.id.tv_sousuoitem);
		ContactInfo contact = (ContactInfo)nameView.getTag();
		// A contact with no numbers gives an empty array and so a dialog with no items.
		final String[] phones = new String[contact.phoneNumbers.size()];
		contact.phoneNumbers.toArray(phones);
		// A new dialog is built on every tap and replaces the one held in itemDialog.
		this.dialog.itemDialog = new AlertDialog.Builder(this.dialog.context)
			.setItems(phones, new ContactPhoneClickListener(this,phones)).create();
		if (!this.dialog.itemDialog.isShowing()) {
			this.dialog.itemDialog.show();
		}
	}
	
}

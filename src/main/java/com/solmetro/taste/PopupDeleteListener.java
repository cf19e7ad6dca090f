/*
 * Delete entry of a contact's popup menu: closes the popup first, then asks the activity to show
 * its delete dialog for that same contact.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.PopupWindow;

import com.solmetro.classes.Contact;

class PopupDeleteListener implements View.OnClickListener{
	final FriendListActivity activity;
	private final PopupWindow pw;
	private final Contact item;
	
	PopupDeleteListener(FriendListActivity activity, PopupWindow pw, Contact item) {
		this.activity = activity;
		this.pw = pw;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		pw.dismiss();
		activity.showDeleteDialog(item);
	}

}

/*
 * Handles a tap on a contact row. When a user is logged in, it lists that contact's numbers in a
 * dialog and marks the ones the helper already knows as members; otherwise it shows a login
 * prompt.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * 联系人列表项点击事件处理类
 */
class ContactItemClickListener2 implements AdapterView.OnItemClickListener {

	final DianhuabenActivity	activity;

	ContactItemClickListener2(DianhuabenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A user id of -1 means nobody is logged in, and that case only gets the toast.
		if (activity.app.getUserId() != -1) {
			final TextView textView = (TextView) view.findViewById(R.id.title);
			// ContactListAdapter.getView stores the ContactInfo as the title view's tag; this
			// listener reads it back from there.
			final ContactInfo contact = (ContactInfo) textView.getTag();
			activity.app.setCallContact(contact);
			final String[] phoneNumbers = (String[]) contact.phoneNumbers.toArray(new String[contact.phoneNumbers.size()]);

			for (int i = 0; i < phoneNumbers.length; i++) {
				// A known number gets " 会员号码" appended; DialNumberClickListener strips that suffix
				// again before dialing.
				final boolean success = activity.helper.existsByNumber(phoneNumbers[i]);
				if (success) {
					phoneNumbers[i] += " 会员号码";
				}
			}

			// The listener gets the same labelled array, so each dialog index maps back to its
			// number.
			activity.alertDialog = new AlertDialog.Builder(activity).setItems(phoneNumbers,
					new DialNumberClickListener(this, phoneNumbers)).create();
			if (!activity.alertDialog.isShowing()) {
				activity.alertDialog.show();
			}
		} else {
			ChatUtil.showLoginRequiredToast(activity);
		}
	}
}

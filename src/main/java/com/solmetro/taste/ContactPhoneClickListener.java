package com.solmetro.taste;

import android.content.DialogInterface;

class ContactPhoneClickListener implements DialogInterface.OnClickListener {

	final ContactItemClickListener parent;
	private final String[] phones;
	
	ContactPhoneClickListener(ContactItemClickListener parent,String[] phones) {
		this.parent = parent;
		this.phones = phones;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// When no callback is set, nothing is returned, but the dialog still closes.
		if (this.parent.dialog.callback!=null) {
			this.parent.dialog.callback.onResult(this.phones[arg1]);
		}
		this.parent.dialog.dismiss();
	}
	
}

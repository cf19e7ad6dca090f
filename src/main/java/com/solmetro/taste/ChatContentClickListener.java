/*
 * Click handler for picture rows of ChatAdapter that opens the owning activity's pick dialog
 * through the adapter's activity reference.
 */
package com.solmetro.taste;

import android.view.View;

class ChatContentClickListener implements View.OnClickListener {
	final ChatAdapter owner;
	
	ChatContentClickListener(final ChatAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.activity.showPickDialog();
	}

}

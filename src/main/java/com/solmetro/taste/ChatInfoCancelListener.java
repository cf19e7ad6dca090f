/*
 * Dialog button handler for the chat-info screen that only dismisses the dialog and leaves the
 * chat record untouched.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class ChatInfoCancelListener implements DialogInterface.OnClickListener{
	final FriendChatInfoActivity activity;

	ChatInfoCancelListener(FriendChatInfoActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {		
			dialog.dismiss();	
	}
}

/*
 * Confirm button of the clear-record dialog: the activity clears the chat record first, then the
 * dialog is dismissed.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class ChatInfoOkListener  implements DialogInterface.OnClickListener{
	final FriendChatInfoActivity activity;

	ChatInfoOkListener(FriendChatInfoActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {		
		activity.clearChatRecord();
		dialog.dismiss();	
	}
}

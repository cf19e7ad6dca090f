package com.solmetro.taste;

import android.content.DialogInterface;

class ChatInfoCancelListener implements DialogInterface.OnClickListener{
	final FriendChatInfoActivity activity;

	ChatInfoCancelListener(FriendChatInfoActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {		
			// Only closes the dialog. Chat records are not touched.
			arg0.dismiss();	
	}
}

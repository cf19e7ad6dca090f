package com.solmetro.taste;

import android.content.DialogInterface;

class ChatInfoOkListener  implements DialogInterface.OnClickListener{
	final FriendChatInfoActivity activity;

	ChatInfoOkListener(FriendChatInfoActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {		
		// Records are cleared before the dialog closes.
		activity.clearChatRecord();
		arg0.dismiss();	
	}
}

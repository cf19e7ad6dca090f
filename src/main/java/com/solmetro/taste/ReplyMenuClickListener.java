/*
 * Only the first menu entry, index 0, has an effect. It marks the activity as editing, stores the
 * reply in activity.task and calls showDialog. CommentSubmitListener then updates that reply.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

import com.solmetro.classes.UserProfile2;

class ReplyMenuClickListener implements DialogInterface.OnClickListener {
	private final UserProfile2 reply;
	
	final ReplyItemClickListener owner;
	
	ReplyMenuClickListener(final ReplyItemClickListener val, UserProfile2 item) {
		owner = val;
		reply = item;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (0 == which) {
			owner.activity.isLoaded = true;
			owner.activity.task = reply;
			owner.activity.showDialog();
		}
	}
}

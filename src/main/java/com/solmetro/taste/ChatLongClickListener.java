/*
 * Opens the message popup when a chat bubble's text, its container or its image is long-pressed.
 * It always returns true, so the long press counts as handled.
 */
package com.solmetro.taste;

import android.view.View;

import com.solmetro.classes.ListItem;

class ChatLongClickListener implements View.OnLongClickListener {
	final FriendTalkActivity activity;

	ChatLongClickListener(FriendTalkActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		if (v.getId() == R.id.tv_chatcontent) {
			ListItem listItem = (ListItem) v.getTag();
			activity.showMessagePopup(activity.messageList, listItem);

		} else if (v.getId() == R.id.ll_chatcontent) {
			// Here the item is read from the tag of the container's tv_chatcontent child.
			ListItem listItem = (ListItem) v.findViewById(R.id.tv_chatcontent)
					.getTag();
			activity.showMessagePopup(activity.messageList, listItem);

		} else if (v.getId() == R.id.iv_chat_content) {
			ListItem listItem = (ListItem) v.getTag();
			activity.showMessagePopup(activity.messageList, listItem);
		}
		return true;
	}
}

/*
 * Handles clicks on the chat screen's controls by view id. It sends text, toggles the image
 * selection panel, takes or picks a photo, and runs the copy, delete and forward actions of a
 * message popup. Every branch reads or changes fields of the FriendTalkActivity it was built with.
 * The popup branches expect the clicked view's tag to hold the message's ListItem.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.solmetro.classes.ListItem;

class ChatClickListener implements View.OnClickListener {
	final FriendTalkActivity activity;

	ChatClickListener(FriendTalkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_send) {
			// Building the sender runs its constructor right here, so the message is added to the
			// list and the database before the background thread uploads it. The empty extension
			// selects the plain text path.
			String content = activity.messageInput.getText().toString();
			Thread sender = new Thread(new ChatMessageSender(activity, content,
					""));
			sender.start();
			// The input is cleared only after the constructor has taken its text.
			activity.messageInput.setText("");

		} else if (v.getId() == R.id.iv_face) {
			// The face pager and the keyboard are hidden first; the image selection panel is then
			// toggled between shown and gone.
			if (activity.facePager.isShown()) {
				activity.facePager.setVisibility(View.GONE);
			}
			InputMethodManager manager = ((InputMethodManager) activity
					.getSystemService(Activity.INPUT_METHOD_SERVICE));
			manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			if (activity.imageSelectPanel.isShown()) {
				activity.imageSelectPanel.setVisibility(View.GONE);
			} else {
				activity.imageSelectPanel.setVisibility(View.VISIBLE);;
			}

		} else if (v.getId() == R.id.ll_camera) {
			activity.takePhoto();
			activity.imageSelectPanel.setVisibility(View.GONE);

		} else if (v.getId() == R.id.ll_photo) {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// Request code 100 marks the gallery pick when its result comes back to the activity.
			activity.startActivityForResult(intent, 100);
			activity.imageSelectPanel.setVisibility(View.GONE);

		} else if (v.getId() == R.id.tv_copy) {
			activity.popupWindow.dismiss();
			ListItem listItem = (ListItem) v.getTag();
			String chattext = listItem.getTitle();
			// The message title goes through buildFaceSpans before copying, and newPlainText
			// stores the resulting text on the clipboard.
			CharSequence charSeq = FriendTalkActivity.buildFaceSpans(activity,
					chattext, "");
			ClipData clip = ClipData.newPlainText("data", charSeq);
			activity.getClipboard().setPrimaryClip(clip);
			Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();

		} else if (R.id.tv_delete == v.getId()) {
			activity.popupWindow.dismiss();
			ListItem listItem = (ListItem) v.getTag();
			activity.confirmDeleteMessage(listItem);

		} else if (R.id.tv_repeat == v.getId()) {
			activity.popupWindow.dismiss();
			ListItem listItem = (ListItem) v.getTag();
			// The avatar field holds the content type without its dot (set by ChatMessageSender),
			// and it is forwarded as "type" with the message as "content". Request code 103
			// identifies the result.
			Intent intent = new Intent(activity, FriendListActivity.class)
					.putExtra("type", listItem.getAvatar()).putExtra(
							"friendShowType", 2).putExtra("content", listItem.getTitle());
			activity.startActivityForResult(intent, 103);
		}
	}
}

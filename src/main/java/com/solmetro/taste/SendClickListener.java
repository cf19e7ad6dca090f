/*
 * Click dispatcher for the settings screen. Back finishes, OK starts SubmitThread, the face icon
 * opens the pick dialog, and send puts the input text into the chat list.
 */
package com.solmetro.taste;

import android.view.View;

import java.util.List;

class SendClickListener implements View.OnClickListener {
	final DuiDuiPengSettingActivity activity;
	
	SendClickListener(final DuiDuiPengSettingActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.iv_setting_back) {
			activity.finish();
		} else if (view.getId() == R.id.tv_duiduipengsetting_ok) {

			new SubmitThread(activity).start();

		} else if (view.getId() == R.id.iv_face) {
			activity.showPickDialog();

		} else if (view.getId() == R.id.iv_send) {

			// Spaces alone count as non-empty input. The loop finds the last type 0 message, which
			// is removed before the new one is added, so each send replaces the previous text
			// entry instead of adding another.
			if (!activity.messageInput.getText()
					.toString().equals("")) {
				ChatMessage message = null;
				for (ChatMessage i : (List<ChatMessage>) activity.messages) {
					if (i.type == 0) {
						message = i;
					}
				}
				activity.messages.remove(message);
				ChatMessage message1 = new ChatMessage(activity);
				message1.type = 0;
				message1.content = activity.messageInput.getText()
						.toString();
				activity.messages.add(message1);
				activity.messageInput.setText("");
				activity.messageAdapter.notifyDataSetChanged();
			}
		}
	}
}

/*
 * Depending on hide, either hides the activity's bottom bar or turns the typed text into the
 * kind-2 message in the list.
 */
package com.solmetro.taste;

import android.view.View;

import com.solmetro.classes.Attribute;

class ModeClickListener implements View.OnClickListener {

	final CaicaiwoshishuiActivity activity;
	boolean hide;
	
	ModeClickListener(CaicaiwoshishuiActivity activity,boolean hide) {
		this.activity = activity;
		this.hide = false;
		this.hide = hide;
	}

	@Override
	public void onClick(View view) {
		if (this.hide) {
			this.activity.bottomBar.setVisibility(View.GONE);
		} else if (!this.hide) {
			// the last text message (kind 2) in the list is reused
			Attribute pendingText = null;
			for (int i = 0; i < this.activity.messages.size(); i++) {
				Attribute message = (Attribute)this.activity.messages.get(i);
				if (message.getKind() == 2) {
					pendingText = message;
				}
			}
			// A new Attribute is appended only when no kind-2 entry exists, so each click adds at
			// most one entry.
			if (pendingText==null) {
				pendingText = new Attribute();
				this.activity.messages.add(pendingText);
				this.activity.adapter.notifyDataSetChanged();
			}
			pendingText.setKind(2);
			pendingText.setValue(this.activity.messageInput.getText().toString());
			// The text is also kept in the activity's pendingText, and the input is cleared only
			// after the list is re-sorted and refreshed.
			this.activity.pendingText = pendingText.getValue();
			CaicaiwoshishuiActivity.sortMessages(this.activity.messages);
			this.activity.adapter.notifyDataSetChanged();
			this.activity.messageInput.setText("");
		}
	}
	
}

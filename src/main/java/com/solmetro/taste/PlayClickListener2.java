/*
 * Click handler created per voice row that plays the content of the message it was built with, so
 * each row plays its own path.
 */
package com.solmetro.taste;

import android.view.View;

class PlayClickListener2 implements View.OnClickListener {
	final ChatAdapter owner;
	
	private final ChatMessage message;
	
	PlayClickListener2(final ChatAdapter owner, final ChatMessage message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void onClick(View view) {
		owner.activity.playVoice(message.content);
	}

}

/*
 * One chat row: type 0, 1 or 2 picks text, picture or voice rendering in ChatAdapter, and content
 * holds the text or the path handed on.
 */
package com.solmetro.taste;

class ChatMessage {
	final DuiDuiPengSettingActivity activity;
	
	int type;
	String content;
	
	ChatMessage(final DuiDuiPengSettingActivity activity) {
		this.activity = activity;
		type = 0;
		content = "";
	}
}

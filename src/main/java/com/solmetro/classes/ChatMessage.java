package com.solmetro.classes;

/**
 * Public-field message holder. state starts at 1, flag at 0 and checked at false.
 */
public class ChatMessage {
	public String content;
	public int type;
	public int flag = 0;
	public int fromId;
	public int userId;
	public int state = 1;
	public String dateTime;
	public boolean checked = false;
}

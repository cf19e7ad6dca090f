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
	/** Drawable id of the gift's icon in the gift picker; not sent to or read from the server. */
	public int iconRes;
	/** The gift record's _id as read by ServiceClient.getGifsList. */
	public String objectId;
}

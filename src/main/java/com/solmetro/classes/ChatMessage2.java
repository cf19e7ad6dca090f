package com.solmetro.classes;

/**
 * Push message of the Pushserver_* keys: sent by ApiClient.pushMessage/pushMessageStream and read
 * back by ChatUtil.parsePushMessage. type is the message kind (for example "聊天" or "添加好友"),
 * tokenId the sender's push token, tokenCustom the receiver and userId the sender's user id.
 */
public class ChatMessage2 {
	public String content;
	public String contentType;
	public String date;
	public String time;
	public String lifetime;
	public String type;
	public String userId;
	public String tokenId;
	public String tokenCustom;
	public int isPush;
	public int isRead;
	public int isShow;
}

/*
 * Sends one chat message in two stages. The constructor runs on the caller's thread: it builds a
 * ListItem for the user's own bubble, appends it to the activity's messages, inserts a row into
 * the friendchat table and refreshes the list. run() then uploads on its own thread and reports
 * through activity.handler. The extension picks the kind: "" for text, ".jpg" for the image at
 * activity.imagePath, ".amr" for the recording at settings.getFilePath(). Each run overwrites
 * activity.contactStore, which it shares with the activity.
 */
package com.solmetro.taste;

import android.content.ContentValues;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import com.solmetro.classes.ChatMessage2;
import com.solmetro.classes.ListItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class ChatMessageSender implements Runnable {
	final FriendTalkActivity activity;
	String content;
	private String folderPath;
	private String sendTime;
	private ListItem message;
	String extension;

	public ChatMessageSender(FriendTalkActivity activity, String content,
			String extension) {
		this.activity = activity;
		// With no logged-in user (id -1), nothing is built and message stays null; run() then only
		// sends what 100.
		if (activity.app.getUserId() != -1) {
			this.content = content;
			this.extension = extension;
			folderPath = activity.imagePath;
			if ("".equals(extension)) {
			} else {
				if (extension.equals(".jpg")) {
					// This rewrites the parameter, not the field. For ".jpg" the list item and the
					// database row get "path,.jpg", while this.content keeps the text passed in.
					content = folderPath + "," + this.extension;
				}
			}
			sendTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(new Date());
			message = new ListItem();
			if (!extension.equals("")) {
				// The avatar keeps the extension without its dot, so ".jpg" becomes "jpg"; the
				// Content_Type column below is stored the same way.
				message.setAvatar(this.extension.substring(1));
			}
			message.setTitle(content);
			message.setStatus(2);
			message.setRemark(sendTime);
			message.setNickname("我");
			Date date = null;
			String date_time_arr[] = null;
			String date_time = "";
			try {
				// Slashes become dashes before parsing with shortDateFormat. If parsing throws,
				// date stays null and the extra text stays empty.
				date = activity.shortDateFormat.parse((message.getRemark())
						.replace("/", "-"));
				String format_time = activity.shortDateFormat.format(date);
				date_time_arr = format_time.split(" ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (date != null && date_time_arr != null) {
				Date today = new Date();
				int days = activity.app.daysBetween(date, today);
				// A message from today shows only the time part, and one from a day ago gets the
				// yesterday prefix. Anything older shows the date part from index 3 plus the time.
				if (days == 0) {
					date_time += date_time_arr[1];
				} else if (days == 1) {
					date_time += "昨天 " + date_time_arr[1];
				} else {
					date_time += date_time_arr[0].substring(3) + " "
							+ date_time_arr[1];
				}
			}
			message.setExtra(date_time);
			activity.messages.add(message);
			ContentValues values = new ContentValues();
			values.put("fromid", activity.currentFriendId);
			values.put("content", content);
			values.put("dateandTime", sendTime);
			values.put("isCommsg", 2);
			values.put("Content_Type", extension.equals("") ? "" : extension.substring(1));
			values.put("Friend_UserId", activity.app.getUserId() + "");
			values.put("isFriend", "-1");
			values.put("UserId", activity.app.getUserId());
			activity.database.insert("friendchat", null, values);
			activity.chatAdapter.notifyDataSetChanged();
			activity.messageList.setSelection(activity.messages.size());
		}
	}

	@Override
	public void run() {
		if (activity.app.getUserId() == -1) {
			activity.handler.sendEmptyMessage(100);
		} else {
			// msg.what starts at 0 and becomes 1 only when the upload call returns true; msg.obj
			// carries the list item built by the constructor.
			Message msg = activity.handler.obtainMessage();
			msg.what = 0;
			ApiClient apiClient = new ApiClient();


			activity.contactStore = new ChatMessage2();
			activity.contactStore.content = content;
			String timeStamp = FriendTalkActivity.fullDateFormat
					.format(new Date());
			String[] times = timeStamp.split(" ");
			activity.contactStore.date = times[0];
			activity.contactStore.time = times[1];
			activity.contactStore.tokenId=String.valueOf(activity.app.getUserId());
			Log.i("_id",activity.contactStore.tokenId);
			activity.contactStore.type = "聊天2";
			activity.contactStore.tokenCustom = activity.currentFriendId + "";
			activity.contactStore.userId = activity.app.getUserId() + "";
			if (extension.equals(".jpg")) {
				activity.contactStore.contentType = this.extension.substring(1);
				String content = FriendTalkActivity.encodeImageBase64(this.folderPath, 50);
				if (apiClient.pushMessageStream(activity.contactStore,
						content, extension)) {
					msg.what = 1;
				}
			} else if (extension.equals(".amr")) {
				activity.contactStore.contentType = this.extension.substring(1);
				File file = new File(activity.settings.getFilePath());
				String res = null;
				try {
					FileInputStream fis = new FileInputStream(file);
					// The whole file is read in one call into a buffer sized from its length. On
					// an exception res stays null and is still passed to pushMessageStream.
					byte[] buffer = new byte[(int) file.length()];
					fis.read(buffer);
					fis.close();
					res = Base64.encodeToString(buffer,
							Base64.DEFAULT);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (apiClient.pushMessageStream(activity.contactStore, res,
						extension)) {
					msg.what = 1;
				}
			} else {
				// Text messages use contentType "text" and replace the type set above.
				activity.contactStore.contentType = "text";
				activity.contactStore.type = "聊天";
				if (apiClient.pushMessage(activity.contactStore)) {
					msg.what = 1;
				}
			}

			msg.obj = this.message;
			msg.sendToTarget();
		}

	}
}

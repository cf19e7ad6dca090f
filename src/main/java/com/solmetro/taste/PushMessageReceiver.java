package com.solmetro.taste;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solmetro.classes.ArticleComment;
import com.solmetro.classes.CrossFriendRequest;
import com.solmetro.classes.IntCallback;
import com.solmetro.classes.UnreadMessageDbHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends BroadcastReceiver {
	GoodTasteApplication app;

	@Override
	public void onReceive(Context context, Intent intent) {
		app = (GoodTasteApplication) context.getApplicationContext();
		if ("com.solmetro.taste.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
			intent.setAction(System.currentTimeMillis() + "");
			String message = intent.getStringExtra("message");
			String extras = intent.getStringExtra("extras");
			JSONObject jsonObject = null;
			// When extras parse as JSON, Pushserver_Type replaces the message text as the dispatch
			// key. On a parse failure the message extra is used.
			try {
				jsonObject = new JSONObject(extras);
				message = jsonObject.getString("Pushserver_Type");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			// Push types are matched on literal strings sent by the push server.
			if (message.equals("更新")) {
				if (!TextUtils.isEmpty(extras)) {
					app.showUpdateNotification(extras);
				}
			} else if (message.equals("聊天2") || message.equals("聊天")) {
				// Chat pushes are ignored unless a user is logged in (-1 means none).
				if (app.getUserId() != -1) {
					ChatUtil.noop("聊天", "测试");
					app.setUnreadCount(3);
					new StringBuilder().append("message : " + message + "\n");
					if (!TextUtils.isEmpty(extras)) {
						String tokenId = "";
						try {
							// The token id is the key the chat is saved under and, parsed as an
							// int, the notification id.
							tokenId = jsonObject.getString("Pushserver_Token_Id");
							app.handleFriendPush(extras, tokenId);
							int i = Integer.valueOf(tokenId).intValue();
							app.handlePushMessage(i, extras);
						}
						catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			} else if (message.equals("约饭")) {
				if (!TextUtils.isEmpty(extras))
					app.showDinnerInvite(extras);
			} else if (message.equals("猜猜我是谁")) {
				if (!TextUtils.isEmpty(extras))
					app.showGuessMeNotification(extras);
			} else if (message.equals("强制下线")) {
				// Force-offline flags system unread per user id and notifies listeners with 1,
				// then hands off to the app.
				app.setUnreadCount(1);
				if (!TextUtils.isEmpty(extras)) {
					app.setUnreadCount(3);
					SharedPreferences.Editor utilsSharedPreferences = app.getSharedPreferences("unreadMessage", Context.MODE_PRIVATE).edit();
					utilsSharedPreferences.putBoolean("isSystemUnread" + app.getUserId(), true);
					utilsSharedPreferences.commit();

					if (app.getPendingMessages() != null) {
						for (IntCallback callback : (List<IntCallback>) app.getPendingMessages()) {
							callback.onValue(1);
						}
					}

					app.logoutAndShowDialog(context, extras);
				}
			} else if (message.equals("分享消息")) {
				if (!TextUtils.isEmpty(extras))
					app.showSystemNotification(extras);
			}  else if ("添加好友".equals(message)) {
				// A friend request flags user unread per user id and notifies listeners with 2. It
				// then posts a notification with the fixed id 100, so a newer request replaces the
				// earlier one.
				app.setUnreadCount(2);
				if (!TextUtils.isEmpty(extras)) {
					SharedPreferences.Editor utilsSharedPreferences = app.getSharedPreferences("unreadMessage", Context.MODE_PRIVATE).edit();
					utilsSharedPreferences.putBoolean("isUserUnread" + app.getUserId(), true);
					utilsSharedPreferences.commit();

					if (app.getPendingMessages() != null) {
						for (IntCallback callback : (List<IntCallback>) app.getPendingMessages()) {
							callback.onValue(2);
						}
					}

					app.handleCrossAddFriend(extras);
					NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
					Notification notification = new Notification();
					notification.icon = R.drawable.logo4;
					notification.tickerText = "有友:新消息提醒";
					notification.defaults |= Notification.DEFAULT_SOUND;
					notification.defaults |= Notification.DEFAULT_VIBRATE;
					notification.defaults |= Notification.DEFAULT_LIGHTS;//闪灯
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					// Combined with auto-cancel, the notification goes away when tapped but not on
					// clear-all.
					notification.flags |= Notification.FLAG_NO_CLEAR;
					Intent unreadMessageIntent = new Intent(app.getApplicationContext(), UnreadMessageActivity.class);
					// A unique action keeps this intent from matching an earlier PendingIntent
					// that holds older extras.
					unreadMessageIntent.setAction(System.currentTimeMillis() + "");
					unreadMessageIntent.putExtra("ShowDialogType", 1);
					unreadMessageIntent.putExtra("ShowType", 1);
					PendingIntent pi = PendingIntent.getActivity(
							app.getApplicationContext(), 0, unreadMessageIntent,
							0);
					GoodTasteApplication.setLatestEventInfo(notification,
							app.getApplicationContext(), 
							"添加好友请求", 
							"点击打开", 
							pi);
					notificationManager.notify(100, notification);
				}
			} else if ("更新对对碰数据".equals(message)) {
				// Location updates restart before the ddp data is refreshed.
				app.locationClient.start();
				app.checkAutoUpdate();
			} else if ("在身边评论".equals(message)) {
				// A comment on the user's post (ArticleComment JSON) is kept as an unread
				// "bbsNewMessage" notice, in the columns getBbsMessages reads, and listeners hear 5.
				if (!TextUtils.isEmpty(extras)) {
					ArticleComment comment = new ArticleComment(ChatUtil.parsePushMessage(extras).content);
					CrossFriendRequest notice = new CrossFriendRequest();
					notice.type = "bbsNewMessage";
					notice.mask = 1;
					notice.userId = app.getUserId();
					notice.friendId = comment.commentUserId;
					notice.message = comment.commentContent;
					notice.time = comment.commentTime;
					notice.url = comment.commentUrl;
					notice.timeout = comment.commentUserNick;
					notice.state = comment.articleContent;
					notice.date = comment.articleId;
					new UnreadMessageDbHelper(app).insertUnreadMessage(notice);
					if (app.getPendingMessages() != null) {
						for (IntCallback callback : (List<IntCallback>) app.getPendingMessages()) {
							callback.onValue(5);
						}
					}
				}
			} else if ("赠送礼物".equals(message)) {
				app.showPushNotification(extras);
			} else if ("接受邀请".equals(message)) {
				app.showUnreadNotification(extras);
			}
		}
	}
}

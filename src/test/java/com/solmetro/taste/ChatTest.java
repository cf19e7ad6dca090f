package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.solmetro.classes.FriendChatDb;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Chat between friends (小美 1001 and 大伟 1018): what one user sends in the chat screen goes through
 * the stand-in to the other, whose device gets it by push, and both devices keep it in the chat
 * database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ChatTest {

	@Test
	public void aMessageWithAFaceReachesTheFriendAndIsKeptOnBothSides() throws Exception {
		GoodTasteMainActivity main = FriendTest.startMain();
		Screen.signIn(main, "13800000001", "123456");
		FriendTalkActivity chat = chatWithFriend(main);
		assertEquals("大伟", ((TextView) chat.findViewById(R.id.tv_friendtalk_title)).getText().toString());

		type(chat, "晚上好");
		chat.findViewById(R.id.iv_send).performClick();
		assertEquals(View.VISIBLE, chat.facePager.getVisibility());
		View page = (View) ((BannerPagerAdapter) chat.facePager.getAdapter()).pages.get(0);
		page.findViewWithTag("face_chi").performClick();
		assertEquals(1, faces(chat.messageInput.getText()));
		chat.findViewById(R.id.tv_send).performClick();
		assertEquals("", chat.messageInput.getText().toString());
		Screen.settle(1500);

		JSONObject push = lastPush();
		assertEquals("聊天", push.getString("Pushserver_Type"));
		assertEquals("1018", push.getString("Pushserver_Token_Custom"));
		assertEquals("1001", push.getString("Pushserver_Token_Id"));
		assertEquals("晚上好face_chi", push.getString("Pushserver_Content"));
		// the sent message is shown (with its face) and kept as sent
		TextView sent = (TextView) row(chat, 0).findViewById(R.id.tv_chatcontent);
		assertEquals("晚上好face_chi", sent.getText().toString());
		assertEquals(1, faces(sent.getText()));
		assertEquals("晚上好face_chi|0", kept(1018, 1001));
		chat.finish();

		FriendTest.signOut(main);
		Screen.signIn(main, "13800000018", "123456");
		Intent opened = shadowOf(FriendTest.pushedNotification(102).contentIntent).getSavedIntent();
		Screen.settle(1500);
		FriendTalkActivity other = Robolectric.buildActivity(FriendTalkActivity.class, opened).setup().get();
		assertEquals("小美", ((TextView) other.findViewById(R.id.tv_friendtalk_title)).getText().toString());
		TextView received = (TextView) row(other, 0).findViewById(R.id.tv_chatcontent);
		assertEquals("晚上好face_chi", received.getText().toString());
		assertEquals(1, faces(received.getText()));
		assertEquals("晚上好face_chi|1", kept(1001, 1018));
	}

	// ---- helpers

	/** Page 1's friend list, the first friend's page, its 聊天. */
	static FriendTalkActivity chatWithFriend(GoodTasteMainActivity main) throws Exception {
		FriendListActivity list = FriendTest.open(main, R.id.ll_friendList, FriendListActivity.class);
		list.adapter.getView(0, null, list.listView).findViewById(R.id.iv_gerenzhaopian).performClick();
		PersonDetailInfoActivity person = Robolectric.buildActivity(PersonDetailInfoActivity.class, Screen.waitForStart(list))
				.setup().get();
		Screen.settle(1500);
		person.findViewById(R.id.PTalk).performClick();
		FriendTalkActivity chat = Robolectric.buildActivity(FriendTalkActivity.class, Screen.waitForStart(person)).setup().get();
		Screen.settle(0);
		return chat;
	}

	/** Types the text into the message box (the cursor after it). */
	static void type(FriendTalkActivity chat, String text) {
		chat.messageInput.setText(text);
		chat.messageInput.setSelection(text.length());
	}

	static View row(FriendTalkActivity chat, int position) {
		return chat.chatAdapter.getView(position, null, chat.messageList);
	}

	static int faces(CharSequence text) {
		return ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length;
	}

	static JSONObject lastPush() throws Exception {
		JSONArray pushes = TestApp.backend.data.getJSONArray("pushes");
		return pushes.getJSONObject(pushes.length() - 1);
	}

	/** The messages of the chat with a friend that the device keeps for a user: content|isCommsg. */
	static String kept(int friend, int user) {
		Cursor cursor = new FriendChatDb(org.robolectric.RuntimeEnvironment.getApplication()).getReadableDatabase().query(
				"friendchat", new String[] { "content", "isCommsg" }, "fromid=? and UserId=?",
				new String[] { String.valueOf(friend), String.valueOf(user) }, null, null, "_id");
		StringBuilder out = new StringBuilder();
		while (cursor.moveToNext()) {
			out.append(out.length() > 0 ? ";" : "").append(cursor.getString(0)).append("|").append(cursor.getInt(1));
		}
		cursor.close();
		return out.toString();
	}
}

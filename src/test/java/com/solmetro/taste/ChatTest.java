package com.solmetro.taste;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.solmetro.classes.FriendChatDb;
import com.solmetro.classes.ListItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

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
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		FriendTalkActivity chat = chatWithFriend(main).get();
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

		Screen.signOut(main);
		Screen.signIn(main, "13800000018", "123456");
		Intent opened = shadowOf(FriendTest.pushedNotification(102).contentIntent).getSavedIntent();
		Screen.settle(1500);
		FriendTalkActivity other = Robolectric.buildActivity(FriendTalkActivity.class, opened).setup().get();
		assertEquals("小美", ((TextView) other.findViewById(R.id.tv_friendtalk_title)).getText().toString());
		TextView received = (TextView) row(other, 0).findViewById(R.id.tv_chatcontent);
		assertEquals("晚上好face_chi", received.getText().toString());
		assertEquals(1, faces(received.getText()));
		assertEquals("晚上好face_chi|1", kept(1001, 1018));
		other.finish();

		// the notification tapped once signed out asks to sign in (the screen finishes in its onCreate, so the
		// host resumes it no more)
		Screen.signOut(main);
		FriendTalkActivity signedOut = Robolectric.buildActivity(FriendTalkActivity.class, opened).create().get();
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		assertTrue(signedOut.isFinishing());
	}

	@Test
	public void aVoiceClipAndAPhotoReachTheFriend() throws Exception {
		// the host's part: every voice clip on the device plays for 3.2 seconds
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3200, 0));
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		FriendTalkActivity chat = chatWithFriend(main).get();

		// hold to talk: a short press is refused; a clip held for more than a second is sent
		chat.findViewById(R.id.iv_talk).performClick();
		View talk = chat.findViewById(R.id.tv_talk);
		assertEquals(View.VISIBLE, talk.getVisibility());
		// a press that the system cancels stops the recording and closes its dialog
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_CANCEL, 10, 10, 0));
		assertFalse(chat.dialog.isShowing());
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));
		assertTrue(Screen.texts(ShadowToast.getLatestToast().getView()).contains("时间太短   录音失败"));
		assertEquals(0, chat.chatAdapter.getCount());
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// the microphone's clip lands where the recorder writes
		Files.write(Paths.get(chat.settings.getFilePath()), CLIP);
		Screen.settle(1500);
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, 10, 10, 0));
		Screen.settle(1500);
		JSONObject voice = lastPush();
		assertEquals("聊天2", voice.getString("Pushserver_Type"));
		assertEquals("1018", voice.getString("Pushserver_Token_Custom"));
		String[] sent = voice.getString("Pushserver_Content").split(",");
		assertEquals(".amr", sent[1]);
		assertArrayEquals(CLIP, Base64.decode(TestApp.backend.find("files", "name", sent[2]).getString("content"), 0));
		assertEquals("3s", text(row(chat, 0), R.id.tv_chatcontent));

		// a photo picked in the gallery
		chat.findViewById(R.id.iv_face).performClick();
		chat.findViewById(R.id.ll_photo).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture("dinner.jpg", 60, 40)));
		Screen.settle(1500);
		JSONObject photo = lastPush();
		assertEquals("聊天2", photo.getString("Pushserver_Type"));
		String name = photo.getString("Pushserver_Content").split(",")[2];
		assertEquals(60, bitmap(TestApp.backend.find("files", "name", name).getString("content")).getWidth());
		// and a photo from the camera (the host's part: the device has its SD card), which writes it to the file of
		// the media store's address it was given
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		chat.findViewById(R.id.iv_face).performClick();
		chat.findViewById(R.id.ll_camera).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		FileOutputStream out = new FileOutputStream(PhotosTest.Gallery.path((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
		Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
		Screen.settle(1500);
		String snap = lastPush().getString("Pushserver_Content").split(",")[2];
		assertEquals(30, bitmap(TestApp.backend.find("files", "name", snap).getString("content")).getWidth());
		// my own photo opens from the device
		row(chat, 1).findViewById(R.id.iv_chat_content).performClick();
		Intent mine = shadowOf(chat).getNextStartedActivity();
		assertEquals(ShowOnePicActivity.class.getName(), mine.getComponent().getClassName());
		assertTrue(mine.getStringExtra(ShowOnePicActivity.EXTRA_PICTURE_PATH).endsWith("dinner.jpg"));
		assertEquals(String.valueOf(CLIP.length) + "|0;" + "jpg|0;jpg|0", kinds(1018, 1001));
		chat.finish();

		Screen.signOut(main);
		Screen.signIn(main, "13800000018", "123456");
		Intent opened = shadowOf(FriendTest.pushedNotification(102).contentIntent).getSavedIntent();
		Screen.settle(1500);
		FriendTalkActivity other = Robolectric.buildActivity(FriendTalkActivity.class, opened).setup().get();
		// the clip plays from the device's copy; both photos came too
		int voiced = position(other, ",.amr");
		assertTrue(voiced >= 0 && position(other, "," + name) >= 0 && position(other, "," + snap) >= 0);
		View clip = row(other, voiced);
		assertEquals("3s", text(clip, R.id.tv_chatcontent));
		clip.findViewById(R.id.ll_chatcontent).performClick();
		assertEquals("正在播放", text(row(other, voiced), R.id.tv_chatcontent));
		assertArrayEquals(CLIP, Files.readAllBytes(Paths.get(((ListItem) other.messages.get(voiced)).getTitle().split(",")[0])));
		// the photo opens full size, loaded from the stand-in
		row(other, position(other, "," + name)).findViewById(R.id.iv_chat_content).performClick();
		Intent big = shadowOf(other).getNextStartedActivity();
		assertEquals(BigPhotoActivity.class.getName(), big.getComponent().getClassName());
		assertEquals(name, big.getStringArrayListExtra("as_pic_name").get(0));
		ActivityController<BigPhotoActivity> full = Robolectric.buildActivity(BigPhotoActivity.class, big).setup();
		Screen.settle(1500);
		ImageView shown = (ImageView) full.get().findViewById(R.id.iv_showPhoto);
		assertEquals(60, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
		// and still when the device is turned sideways
		full.recreate();
		Screen.settle(1500);
		shown = (ImageView) full.get().findViewById(R.id.iv_showPhoto);
		assertEquals(60, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void aMessageArrivingByPushUpdatesTheRecentContactsAndTheUnreadCount() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000019", "123456");
		RecentContactsActivity recent = FriendTest.open(main, R.id.ll_recentContacts, RecentContactsActivity.class);
		// page 1's badge of unread messages
		View badge = main.myFragment.getView().findViewById(R.id.tv_friendcircle_unread);
		assertEquals(View.GONE, badge.getVisibility());
		assertEquals(1, recent.adapter.getCount());

		FriendTest.pushedNotification(102);
		Screen.settle(1500);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals(2, recent.adapter.getCount());
		View row = recent.adapter.getView(1, null, recent.contactList);
		assertEquals("大伟", text(row, R.id.tv_friendName));
		assertEquals(1, faces(((TextView) row.findViewById(R.id.tv_content)).getText()));
		assertEquals("1", text(row, R.id.tv_unreadnumber));

		recent.contactList.performItemClick(row, 1, 1);
		ActivityController<FriendTalkActivity> chat = Robolectric.buildActivity(FriendTalkActivity.class,
				Screen.waitForStart(recent)).setup();
		assertEquals("大伟", ((TextView) chat.get().findViewById(R.id.tv_friendtalk_title)).getText().toString());
		assertEquals("在吗face_zan", text(row(chat.get(), 0), R.id.tv_chatcontent));
		chat.pause().stop().destroy();
		recent.finish();
		recent = FriendTest.open(main, R.id.ll_recentContacts, RecentContactsActivity.class);
		assertEquals(View.GONE, recent.adapter.getView(1, null, recent.contactList).findViewById(R.id.tv_unreadnumber).getVisibility());
	}

	@Test
	public void theChatInfoPinsTheChatSetsItsBackgroundAndClearsItsRecords() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		ActivityController<FriendTalkActivity> controller = chatWithFriend(main);
		FriendTalkActivity chat = controller.get();

		// pinned, the chat stands in the recent contacts before any message
		FriendChatInfoActivity info = info(chat);
		info.findViewById(R.id.ll_sticky).performClick();
		assertEquals("大伟|", recent(1001));
		// the background picked in the gallery shows behind the chat
		info.findViewById(R.id.ll_ChatBackground).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture("sea.jpg", 50, 30)));
		info.finish();
		controller.pause().resume();
		ImageView background = (ImageView) chat.findViewById(R.id.iv_friendtalk_background);
		assertEquals(50, ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth());

		// an empty box offers no sending
		assertEquals(View.GONE, chat.findViewById(R.id.tv_send).getVisibility());
		type(chat, "明天见");
		chat.findViewById(R.id.tv_send).performClick();
		Screen.settle(1500);
		assertEquals("大伟|明天见", recent(1001));
		info = info(chat);
		info.findViewById(R.id.ll_clear_ChatRecord).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(0);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals("", kept(1018, 1001));
		assertEquals("大伟|", recent(1001));
		info.finish();
		controller.pause().resume();
		assertEquals(0, chat.chatAdapter.getCount());
	}

	@Test
	public void aMessageIsCopiedDeletedAndForwardedFromItsPopup() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		ActivityController<FriendTalkActivity> controller = chatWithFriend(main);
		FriendTalkActivity chat = controller.get();
		for (String message : new String[] { "第一条", "第二条" }) {
			type(chat, message);
			chat.findViewById(R.id.tv_send).performClick();
			Screen.settle(1500);
		}

		popup(chat, 0, R.id.tv_copy);
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("第一条", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		// the deleted message leaves the one before it as the recent contact's last message
		popup(chat, 1, R.id.tv_delete);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(0);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, chat.chatAdapter.getCount());
		assertEquals("第一条|0", kept(1018, 1001));
		assertEquals("大伟|第一条", recent(1001));

		// forwarded to a friend picked in the friend list
		popup(chat, 0, R.id.tv_repeat);
		ShadowActivity.IntentForResult forward = shadowOf(chat).getNextStartedActivityForResult();
		assertEquals(103, forward.requestCode);
		FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class, forward.intent).setup().get();
		Screen.settle(1500);
		friends.listView.performItemClick(friends.adapter.getView(0, null, friends.listView), 0, 0);
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("大伟", text(shadowOf(confirm).getView(), R.id.tv_targetNick));
		shadowOf(confirm).getView().findViewById(R.id.tv_retransmission_ok).performClick();
		for (int i = 0; i < 50 && !friends.isFinishing(); i++) {
			Screen.settle(100);
		}
		assertEquals("第一条", lastPush().getString("Pushserver_Content"));
		assertEquals("1018", lastPush().getString("Pushserver_Token_Custom"));
		shadowOf(chat).receiveResult(forward.intent, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
		assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
	}

	// ---- helpers

	/** Long-presses the message at the position and picks the action of its popup. */
	static void popup(FriendTalkActivity chat, int position, int action) {
		row(chat, position).findViewById(R.id.tv_chatcontent).performLongClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(action).performClick();
	}

	/** The chat's 更多: its chat info screen. */
	static FriendChatInfoActivity info(FriendTalkActivity chat) {
		chat.findViewById(R.id.iv_friendinfo_more).performClick();
		ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
		return Robolectric.buildActivity(FriendChatInfoActivity.class, started.intent).setup().get();
	}

	/** The recent contacts the device keeps for a user: name|content. */
	static String recent(int user) {
		Cursor cursor = new com.solmetro.classes.RecentContactsDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
				.query("recentcontacts", new String[] { "RecentContacts_Friend_Name", "RecentContacts_Content" },
						"RecentContacts_User_ID=?", new String[] { String.valueOf(user) }, null, null, "_id");
		StringBuilder out = new StringBuilder();
		while (cursor.moveToNext()) {
			out.append(out.length() > 0 ? ";" : "").append(cursor.getString(0)).append("|").append(cursor.getString(1));
		}
		cursor.close();
		return out.toString();
	}

	static final byte[] CLIP = "#!AMR\nclip".getBytes();

	/** A picture of the device's gallery (a file and its entry), as the picker hands it back. */
	static Uri picture(String name, int width, int height) throws Exception {
		Robolectric.setupContentProvider(PhotosTest.Gallery.class, MediaStore.AUTHORITY);
		File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera", name);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, file.getPath());
		return RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	static Bitmap bitmap(String base64) {
		byte[] bytes = Base64.decode(base64, 0);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Page 1's friend list, its first friend: the chat opens. */
	static ActivityController<FriendTalkActivity> chatWithFriend(GoodTasteMainActivity main) throws Exception {
		// the friends the sign-in loads in the background are in before the list opens
		Screen.settle(1500);
		FriendListActivity list = FriendTest.open(main, R.id.ll_friendList, FriendListActivity.class);
		list.listView.performItemClick(list.adapter.getView(0, null, list.listView), 0, 0);
		ActivityController<FriendTalkActivity> chat = Robolectric.buildActivity(FriendTalkActivity.class,
				Screen.waitForStart(list)).setup();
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

	/** The position of the message whose content ends so. */
	static int position(FriendTalkActivity chat, String end) {
		for (int i = 0; i < chat.messages.size(); i++) {
			if (((ListItem) chat.messages.get(i)).getTitle().endsWith(end)) {
				return i;
			}
		}
		return -1;
	}

	static int faces(CharSequence text) {
		return ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length;
	}

	static JSONObject lastPush() throws Exception {
		JSONArray pushes = TestApp.backend.data.getJSONArray("pushes");
		return pushes.getJSONObject(pushes.length() - 1);
	}

	/** The files of the chat with a friend that the device keeps for a user: size of a clip or kind|isCommsg. */
	static String kinds(int friend, int user) throws Exception {
		Cursor cursor = new FriendChatDb(RuntimeEnvironment.getApplication()).getReadableDatabase().query(
				"friendchat", new String[] { "content", "Content_Type", "isCommsg" }, "fromid=? and UserId=?",
				new String[] { String.valueOf(friend), String.valueOf(user) }, null, null, "_id");
		StringBuilder out = new StringBuilder();
		while (cursor.moveToNext()) {
			String kind = cursor.getString(1);
			out.append(out.length() > 0 ? ";" : "").append("amr".equals(kind)
					? String.valueOf(Files.size(Paths.get(cursor.getString(0).split(",")[0]))) : kind).append("|").append(cursor.getInt(2));
		}
		cursor.close();
		return out.toString();
	}

	/** The messages of the chat with a friend that the device keeps for a user: content|isCommsg. */
	static String kept(int friend, int user) {
		Cursor cursor = new FriendChatDb(RuntimeEnvironment.getApplication()).getReadableDatabase().query(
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

package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solmetro.classes.Contact;
import com.solmetro.service.PushSmsService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FriendTest {

	/** Each test starts from the friends of the seed: the backend stand-in is shared by the tests of this class. */
	@Before
	public void seedFriends() throws Exception {
		JSONObject seed = new JSONObject(new String(java.nio.file.Files.readAllBytes(
				java.nio.file.Paths.get("stubs/backend/seed-friends.json")), "UTF-8"));
		synchronized (TestApp.backend.data) {
			TestApp.backend.data.put("userRels", seed.get("userRels")).remove("friendRequests");
			TestApp.backend.data.remove("pushes");
		}
	}

	// ---- the discover page (page 1)

	@Test
	public void discoverEntriesOfFriendsAskForSignIn() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		main.tabButton2.performClick();
		Screen.settle(0);
		for (int entry : new int[] { R.id.ll_friendList, R.id.ll_recentContacts, R.id.ll_peopleNearby }) {
			ShadowToast.reset();
			main.findViewById(entry).performClick();
			Screen.settle(0);
			assertEquals("请登录", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(main).getNextStartedActivity());
		}
	}

	// ---- the friend list

	@Test
	public void friendListShowsTheFriendsOfTheStandInAndKeepsARemark() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		FriendListActivity list = open(main, R.id.ll_friendList, FriendListActivity.class);
		assertEquals(rowsOf("大伟"), rows(list));
		// the signed-in user's friends are the app's friends, kept on the device
		assertEquals(1, main.app.getFriendList().size());
		assertEquals(1018, ((Contact) main.app.getFriendList().get(0)).getUserId());

		View row = row(list, 0);
		list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, row, 0, 0);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.tv_bz).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("老同学");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(1500);
		assertEquals(rowsOf("老同学", "(大伟)"), rows(list));
		assertEquals("老同学", relation(1001, 1018).getString("MongoUserRel_BZ"));
	}

	@Test
	public void aFriendsPageShowsTheFriendAndStartsTheChat() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		FriendListActivity list = open(main, R.id.ll_friendList, FriendListActivity.class);
		row(list, 0).findViewById(R.id.iv_gerenzhaopian).performClick();
		Intent intent = Screen.waitForStart(list);
		assertEquals(1018, intent.getIntExtra("personId", -1));
		PersonDetailInfoActivity person = Robolectric.buildActivity(PersonDetailInfoActivity.class, intent).setup().get();
		Screen.settle(1500);
		assertEquals("大伟", text(person, R.id.tv_personInfo_Nick));
		assertEquals("1988-03-20", text(person, R.id.tv_friendBirthday));
		assertEquals("1.5km", text(person, R.id.tv_userDistance));
		// a friend is not offered as a new friend
		assertEquals(View.GONE, person.findViewById(R.id.iv_detailInfo_Add).getVisibility());

		person.findViewById(R.id.PTalk).performClick();
		Intent chat = shadowOf(person).getNextStartedActivity();
		assertEquals(FriendTalkActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(1018, main.app.getCurrentListId());
	}


	@Test
	public void deletingAFriendEndsTheFriendshipForBoth() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		FriendListActivity list = open(main, R.id.ll_friendList, FriendListActivity.class);
		View row = row(list, 0);
		list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, row, 0, 0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("大伟", ((TextView) shadowOf(confirm).getView().findViewById(R.id.tv_targetNick)).getText().toString());
		shadowOf(confirm).getView().findViewById(R.id.tv_retransmission_ok).performClick();
		Screen.settle(1500);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.adapter.getCount());
		assertTrue(main.app.getFriendList().isEmpty());
		assertNull(relation(1001, 1018));
		assertNull(relation(1018, 1001));
	}

	@Test
	public void addingAFriendRefusesAnUnknownNumberAndAFriend() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		FriendListActivity list = open(main, R.id.ll_friendList, FriendListActivity.class);
		String[][] cases = { { "13900000000", "该号码尚未注册" }, { "13800000018", "该用户已是你的好友" } };
		for (String[] c : cases) {
			list.findViewById(R.id.tv_addFriend).performClick();
			Intent add = Screen.waitForStart(list);
			AddFriendActivity adder = Robolectric.buildActivity(AddFriendActivity.class, add).setup().get();
			((EditText) adder.findViewById(R.id.et_photoNumber)).setText(c[0]);
			adder.findViewById(R.id.tv_selectNumber_Ok).performClick();
			shadowOf(list).receiveResult(add, shadowOf(adder).getResultCode(), shadowOf(adder).getResultIntent());
			Screen.settle(1500);
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
		}
		assertFalse(TestApp.backend.data.has("friendRequests"));
	}

	// ---- people nearby

	@Test
	public void peopleNearbyAreListedNearestFirstAndFilteredBySex() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		NearbyFriendsUI nearby = open(main, R.id.ll_peopleNearby, NearbyFriendsUI.class);
		assertEquals(2, nearby.adapter.getCount());
		View first = nearby.adapter.getView(0, null, nearby.listView);
		assertEquals("阿杰", text(first, R.id.tv_friendName));
		assertEquals("0.3km内", text(first, R.id.tv_distance));
		assertEquals("周末打球", text(first, R.id.tv_content));
		assertEquals("大伟", text(nearby.adapter.getView(1, null, nearby.listView), R.id.tv_friendName));

		nearby.findViewById(R.id.iv_nearbyfriends_sex).performClick();
		ListView sexes = ShadowAlertDialog.getLatestAlertDialog().getListView();
		sexes.performItemClick(sexes.getChildAt(0), 0, 0);
		assertEquals(0, nearby.adapter.getCount());
		nearby.findViewById(R.id.iv_nearbyfriends_sex).performClick();
		sexes = ShadowAlertDialog.getLatestAlertDialog().getListView();
		sexes.performItemClick(sexes.getChildAt(1), 1, 1);
		assertEquals(2, nearby.adapter.getCount());

		nearby.listView.performItemClick(nearby.adapter.getView(0, null, nearby.listView), 0, 0);
		Intent intent = Screen.waitForStart(nearby);
		assertEquals(1002, intent.getIntExtra("personId", -1));
		PersonDetailInfoActivity person = Robolectric.buildActivity(PersonDetailInfoActivity.class, intent).setup().get();
		Screen.settle(1500);
		assertEquals("阿杰", text(person, R.id.tv_personInfo_Nick));
		assertEquals(View.VISIBLE, person.findViewById(R.id.iv_detailInfo_Add).getVisibility());
	}

	// ---- recent contacts

	@Test
	public void recentContactsStartWithTheTeamAndOpenItsChat() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		RecentContactsActivity recent = open(main, R.id.ll_recentContacts, RecentContactsActivity.class);
		assertEquals(1, recent.adapter.getCount());
		View team = recent.adapter.getView(0, null, recent.contactList);
		assertEquals("示例小组", text(team, R.id.tv_friendName));
		assertEquals("约会详情指导", text(team, R.id.tv_content));
		recent.contactList.performItemClick(team, 0, 0);
		Intent chat = shadowOf(recent).getNextStartedActivity();
		assertEquals(FriendTalkActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(1, main.app.getCurrentListId());
	}

	// ---- add a friend: A asks by number, B accepts from the unread messages, both list each other

	@Test
	public void aFriendRequestAcceptedByTheOtherUserMakesThemFriends() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		FriendListActivity list = open(main, R.id.ll_friendList, FriendListActivity.class);
		list.findViewById(R.id.tv_addFriend).performClick();
		Intent add = Screen.waitForStart(list);
		AddFriendActivity adder = Robolectric.buildActivity(AddFriendActivity.class, add).setup().get();
		// B is found by name in the device's address book, and the number picked
		for (int i = 0; i < adder.contactAdapter.getCount(); i++) {
			View contact = adder.contactAdapter.getView(i, null, adder.contactList);
			if ("阿杰".equals(text(contact, R.id.title))) {
				adder.contactList.performItemClick(contact, i, i);
			}
		}
		ListView numbers = ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals("13800000002", ((TextView) numbers.getAdapter().getView(0, null, numbers)).getText().toString());
		numbers.performItemClick(numbers.getChildAt(0), 0, 0);
		assertTrue(adder.isFinishing());
		shadowOf(list).receiveResult(add, shadowOf(adder).getResultCode(), shadowOf(adder).getResultIntent());
		Screen.settle(1500);
		assertEquals("已发送，等待对方回应", ShadowToast.getTextOfLatestToast());
		JSONObject push = TestApp.backend.data.getJSONArray("pushes").getJSONObject(0);
		assertEquals("添加好友", push.getString("Pushserver_Type"));
		assertEquals("1002", push.getString("Pushserver_Token_Custom"));
		list.finish();

		Screen.signOut(main);
		Screen.signIn(main, "13800000002", "123456");
		// the request reaches B's device as the push of notification 100, which opens the unread messages
		Notification notice = pushedNotification(100);
		assertEquals(UnreadMessageActivity.class.getName(),
				shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
		main.personCenterFragment.getView().findViewById(R.id.ll_gerenunread).performClick();
		Intent unreadIntent = Screen.waitForStart(main);
		UnreadMessageActivity unread = Robolectric.buildActivity(UnreadMessageActivity.class, unreadIntent).setup().get();
		Screen.settle(1500);
		// friend requests come before the pushes kept for the user
		View request = unread.listView.getAdapter().getView(0, null, unread.listView);
		assertEquals("小美 请求添加你为好友", text(request, android.R.id.text1));
		unread.listView.performItemClick(request, 0, 0);
		Intent personIntent = Screen.waitForStart(unread);
		PersonDetailInfoActivity person = Robolectric.buildActivity(PersonDetailInfoActivity.class, personIntent).setup().get();
		Screen.settle(1500);
		assertEquals("小美", text(person, R.id.tv_personInfo_Nick));
		person.findViewById(R.id.iv_detailInfo_Add).performClick();
		Screen.settle(1500);
		assertEquals("对方已经是你的好友，请刷新你的好友列表", ShadowToast.getTextOfLatestToast());
		person.finish();
		unread.finish();
		list = open(main, R.id.ll_friendList, FriendListActivity.class);
		assertEquals(rowsOf("小美"), rows(list));
		list.finish();

		Screen.signOut(main);
		Screen.signIn(main, "13800000001", "123456");
		// at sign-in the app's friends are those this device keeps for the user
		assertEquals(1, main.app.getFriendList().size());
		assertEquals("大伟", ((Contact) main.app.getFriendList().get(0)).getUrl());
		list = open(main, R.id.ll_friendList, FriendListActivity.class);
		pullDown(list.refreshListView);
		Screen.settle(1500);
		List<String> both = rowsOf("阿杰");
		both.addAll(rowsOf("大伟"));
		assertEquals(both, rows(list));
	}

	// ---- helpers

	/** Clicks an entry of page 1 and builds the screen it starts. */
	static <T extends Activity> T open(GoodTasteMainActivity main, int entry, Class<T> screen) throws Exception {
		main.tabButton2.performClick();
		Screen.settle(0);
		main.findViewById(entry).performClick();
		Intent intent = Screen.waitForStart(main);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		Screen.settle(1500);
		return activity;
	}

	/**
	 * The host's part: runs the push service the app started until the notification with the id
	 * is raised (the service polls every ten seconds), then stops it.
	 */
	static Notification pushedNotification(int id) throws Exception {
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		while (!started.getComponent().getClassName().equals(PushSmsService.class.getName())) {
			started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		}
		ServiceController<PushSmsService> service = Robolectric.buildService(PushSmsService.class, started).create()
				.startCommand(0, 1);
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		for (int i = 0; i < 300 && shadowOf(manager).getNotification(id) == null; i++) {
			Screen.settle(50);
		}
		service.destroy();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().equals("com.solmetro.service.PollThread")) {
				thread.join();
			}
		}
		return shadowOf(manager).getNotification(id);
	}

	/** A finger drawn down over a pull-to-refresh list. */
	private static void pullDown(View view) {
		long now = SystemClock.uptimeMillis();
		int[] steps = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < steps.length; i++) {
			MotionEvent event = MotionEvent.obtain(now, now + i * 50, steps[i], 10, 10 + i * 200, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	private static View row(FriendListActivity list, int position) {
		return list.adapter.getView(position, null, list.listView);
	}

	/** The texts of each row of the friend list, joined by "|". */
	private static List<String> rows(FriendListActivity list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.adapter.getCount(); i++) {
			View row = row(list, i);
			out.add(text(row, R.id.tv_friendName) + "|" + text(row, R.id.tv_nick_small));
		}
		return out;
	}

	private static List<String> rowsOf(String... nameAndNick) {
		List<String> out = new ArrayList<String>();
		out.add(nameAndNick[0] + "|" + (nameAndNick.length > 1 ? nameAndNick[1] : ""));
		return out;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static JSONObject relation(int user, int friend) throws Exception {
		JSONArray rels = TestApp.backend.data.getJSONArray("userRels");
		for (int i = 0; i < rels.length(); i++) {
			JSONObject rel = rels.getJSONObject(i);
			if (rel.getInt("MongoUserRel_Userid") == user && rel.getInt("MongoUserRel_FriendId") == friend) {
				return rel;
			}
		}
		return null;
	}
}

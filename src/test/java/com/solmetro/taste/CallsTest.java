package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.kicall.DialselectActivity;
import com.solmetro.kicall.MService;
import com.solmetro.kicall.OutgoingCallActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CallsTest {

	static final int[] KEYS = { R.id.ll_zero, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five,
			R.id.ll_six, R.id.ll_seven, R.id.ll_eight, R.id.ll_nine };

	@Before
	public void device() {
		// The device plays the ring-back tone.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
	}

	/** The main screen, signed in, on page 2 ("电话"); the device's call log holds the calls {number, type, date, name}. */
	static ActivityController<GoodTasteMainActivity> phonePage(String account, Object[]... calls) throws Exception {
		CallLogProvider log = Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		for (Object[] call : calls) {
			ContentValues values = new ContentValues();
			values.put(CallLog.Calls.NUMBER, (String) call[0]);
			values.put(CallLog.Calls.TYPE, (Integer) call[1]);
			values.put(CallLog.Calls.DATE, (Long) call[2]);
			values.put(CallLog.Calls.CACHED_NAME, (String) call[3]);
			log.insert(CallLog.Calls.CONTENT_URI, values);
		}
		ActivityController<GoodTasteMainActivity> controller = Robolectric.buildActivity(GoodTasteMainActivity.class).setup();
		Screen.settle(500);
		Screen.signIn(controller.get(), account, "123456");
		controller.get().tabButton5.performClick();
		Screen.settle(0);
		return controller;
	}

	/** Opens the dial pad and types the number on its keys. */
	static void dial(View page, String number) {
		page.findViewById(R.id.et_QuickCall).performClick();
		for (char digit : number.toCharArray()) {
			page.findViewById(KEYS[digit - '0']).performClick();
		}
	}

	/** Taps a row of a list as the user does (the row as its adapter makes it). */
	static void tapRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void phonePageListsTheCallLogAndFindsContactsByTheTypedDigits() throws Exception {
		long now = System.currentTimeMillis();
		String time = new SimpleDateFormat("HH:mm:ss").format(new Date(now));
		GoodTasteMainActivity main = phonePage("13800000002",
				new Object[] { "13600001111", CallLog.Calls.MISSED_TYPE, now - 86400000L, "李四" },
				new Object[] { "13800000001", CallLog.Calls.INCOMING_TYPE, now, null },
				new Object[] { "10086", CallLog.Calls.OUTGOING_TYPE, 1400000000000L, null }).get();
		View page = main.findFragment.getView();
		ListView log = (ListView) page.findViewById(R.id.lv_dianhuajilu);
		assertEquals(3, log.getAdapter().getCount());
		assertEquals(Arrays.asList("1", "13800000001", "今天   " + time), Screen.texts(log.getAdapter().getView(0, null, log)));
		assertEquals(Arrays.asList("李", "李四", "13600001111", "昨天   " + time), Screen.texts(log.getAdapter().getView(1, null, log)));
		assertEquals(Arrays.asList("1", "10086", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1400000000000L))), Screen.texts(log.getAdapter().getView(2, null, log)));

		// The digits typed show the address book's numbers that hold them, split around the match.
		dial(page, "0000");
		ListView found = (ListView) page.findViewById(R.id.lv_lianXiRen);
		assertEquals(2, found.getAdapter().getCount());
		assertEquals(Arrays.asList("阿杰", "138", "0000", "0002"), Screen.texts(found.getAdapter().getView(0, null, found)));
		assertEquals(Arrays.asList("李四", "136", "0000", "1111"), Screen.texts(found.getAdapter().getView(1, null, found)));
		tapRow(found, 1);
		TextView number = (TextView) page.findViewById(R.id.et_dianhuajiluhaoma);
		assertEquals("13600001111", number.getText().toString());
		page.findViewById(R.id.bt_del).performClick();
		assertEquals("1360000111", number.getText().toString());
		page.findViewById(R.id.bt_del).performLongClick();
		assertEquals("", number.getText().toString());
		assertEquals(0, found.getAdapter().getCount());
		page.findViewById(R.id.bt_Down).performClick();
		assertEquals(View.VISIBLE, log.getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.ll_callKey).getVisibility());

		// A number too short to call does nothing; a logged call is called again.
		tapRow(log, 2);
		assertNull(shadowOf(main).getNextStartedActivity());
		tapRow(log, 1);
		assertEquals(OutgoingCallActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals("13600001111", main.app.getDialNumber());
		assertEquals("李四", main.app.getCurrentContact().name);
	}

	@Test
	public void phoneBookListsContactsByInitialMarksMembersAndCallsTheNumberChosen() throws Exception {
		GoodTasteMainActivity main = phonePage("13800000004").get();
		main.findFragment.getView().findViewById(R.id.tv_dianhuajiluyinchang).performClick();
		DianhuabenActivity book = Robolectric.buildActivity(DianhuabenActivity.class, Screen.waitForStart(main)).setup().get();
		Screen.settle(1000);
		ListView list = (ListView) book.findViewById(R.id.lv_dianhuabenliebiao);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(Arrays.asList("A", "阿杰", "会员"), Screen.texts(list.getAdapter().getView(0, null, list)));
		assertEquals(Arrays.asList("L", "李四"), Screen.texts(list.getAdapter().getView(1, null, list)));
		assertEquals(Arrays.asList("W", "王五"), Screen.texts(list.getAdapter().getView(2, null, list)));

		tapRow(list, 0);
		assertEquals(Arrays.asList("13800000002 会员号码"),
				Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
		tapRow(list, 1);
		AlertDialog numbers = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Arrays.asList("13600001111", "02081380388"), Arrays.asList(shadowOf(numbers).getItems()));
		shadowOf(numbers).clickOnItem(1);
		assertEquals(OutgoingCallActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
		assertEquals("02081380388", main.app.getDialNumber());
		assertEquals("李四", main.app.getCurrentContact().name);
	}

	@Test
	public void venuePhoneIsCalledOverTheNetPhoneOrTheDevicesOwnLine() throws Exception {
		GoodTasteMainActivity main = VenuesTest.mainScreen();
		CantingxinxiActivity venue = VenuesTest.venuePage(VenuesTest.storeList(VenuesTest.venueMenu(main), R.id.ll_findfood), 0);
		venue.telText.performClick();
		DialselectActivity choice = Robolectric.buildActivity(DialselectActivity.class,
				shadowOf(venue).getNextStartedActivity()).setup().get();
		ListView choices = (ListView) choice.findViewById(R.id.ListView01);
		assertEquals(Arrays.asList("有友拨打"), Screen.texts(choices.getAdapter().getView(0, null, choices)));
		assertEquals(Arrays.asList("本机拨打"), Screen.texts(choices.getAdapter().getView(1, null, choices)));
		// Signed out, the net phone asks to sign in; the device's own line calls at once.
		tapRow(choices, 0);
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(choice).getNextStartedActivity());
		tapRow(choices, 1);
		Intent own = shadowOf(choice).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, own.getAction());
		assertEquals("tel:020-81380388", own.getDataString());
		assertTrue(choice.isFinishing());

		Screen.signIn(main, "13800000001", "123456");
		venue.telText.performClick();
		choice = Robolectric.buildActivity(DialselectActivity.class, shadowOf(venue).getNextStartedActivity()).setup().get();
		choices = (ListView) choice.findViewById(R.id.ListView01);
		tapRow(choices, 0);
		assertEquals(OutgoingCallActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
		assertEquals("020-81380388", main.app.getDialNumber());
	}

	@Test
	public void netPhoneScreenShowsTheMinutesLeftAndCallsFromItsPadAndLog() throws Exception {
		long now = System.currentTimeMillis();
		GoodTasteMainActivity main = phonePage("13800000002",
				new Object[] { "13600001111", CallLog.Calls.INCOMING_TYPE, now, "李四" }).get();
		// The older tab host's phone tab, as Android starts it.
		NetPhoneCallActivity net = Robolectric.buildActivity(NetPhoneCallActivity.class).setup().get();
		Screen.settle(1000);
		assertEquals("10分钟", net.leftTimeText.getText().toString());
		assertEquals(Arrays.asList("李四", "13600001111", "今天   " + new SimpleDateFormat("HH:mm:ss").format(new Date(now))),
				Screen.texts(net.callLogList.getAdapter().getView(0, null, net.callLogList)));
		tapRow(net.callLogList, 0);
		assertEquals(OutgoingCallActivity.class.getName(), shadowOf(net).getNextStartedActivity().getComponent().getClassName());
		assertEquals("13600001111", main.app.getDialNumber());

		net.quickCallButton.performClick();
		assertEquals(View.VISIBLE, net.callKeyLayout.getVisibility());
		for (int key : new int[] { R.id.bt_one, R.id.bt_three, R.id.bt_nine, R.id.bt_one, R.id.bt_two }) {
			net.findViewById(key).performClick();
		}
		ListView found = (ListView) net.findViewById(R.id.lv_lianXiRen);
		assertEquals(Arrays.asList("王五", "13912", "345678"), Screen.texts(found.getAdapter().getView(0, null, found)));
		tapRow(found, 0);
		net.findViewById(R.id.bt_call).performClick();
		assertEquals(OutgoingCallActivity.class.getName(), shadowOf(net).getNextStartedActivity().getComponent().getClassName());
		assertEquals("13912345678", main.app.getDialNumber());
		assertEquals("王五", main.app.getCurrentContact().name);
	}

	@Test
	public void olderCallScreenCallsFromItsRecordsTab() throws Exception {
		GoodTasteMainActivity main = phonePage("13800000002",
				new Object[] { "13600001111", CallLog.Calls.OUTGOING_TYPE, 1400000000000L, "李四" }).get();
		// Nothing in the app starts this screen: Android does.
		PhoneCallActivity older = Robolectric.buildActivity(PhoneCallActivity.class).setup().get();
		ViewPager pager = (ViewPager) older.findViewById(R.id.pager);
		assertEquals("记录", pager.getAdapter().getPageTitle(2));
		pager.setCurrentItem(2);
		Screen.settle(500);
		View records = older.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":2").getView();
		ListView log = (ListView) records.findViewById(R.id.lv_dianhuajilu);
		assertEquals(Arrays.asList("李四", "13600001111", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1400000000000L))),
				Screen.texts(log.getAdapter().getView(0, null, log)));
		tapRow(log, 0);
		assertEquals(OutgoingCallActivity.class.getName(), shadowOf(older).getNextStartedActivity().getComponent().getClassName());
		assertEquals("13600001111", main.app.getDialNumber());

		for (int key : new int[] { R.id.bt_one, R.id.bt_three, R.id.bt_nine, R.id.bt_one, R.id.bt_two }) {
			records.findViewById(key).performClick();
		}
		records.findViewById(R.id.bt_del).performClick();
		records.findViewById(R.id.et_QuickCall).performClick();
		assertEquals(OutgoingCallActivity.class.getName(), shadowOf(older).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1391", main.app.getDialNumber());
	}

	@Test
	public void callingScreenAndOverlayShowWhoIsCalled() throws Exception {
		GoodTasteMainActivity main = phonePage("13800000004").get();
		dial(main.findFragment.getView(), "13912345678");
		main.findFragment.getView().findViewById(R.id.bt_call).performClick();

		// Nothing in the app starts these two: Android does.
		CallingActivity calling = Robolectric.buildActivity(CallingActivity.class).setup().get();
		assertEquals(Arrays.asList("王五", "13912345678"), Screen.texts(calling.getWindow().getDecorView()));
		ServiceController<MService> overlay = Robolectric.buildService(MService.class).create().startCommand(0, 1);
		Screen.settle(0);
		ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(overlay.get().getSystemService(Context.WINDOW_SERVICE));
		View shown = windows.getViews().get(windows.getViews().size() - 1);
		assertEquals(Arrays.asList("王五", "13912345678"), Screen.texts(shown));
		overlay.destroy();
		Screen.settle(0);
		assertFalse(windows.getViews().contains(shown));
	}

	@Test
	public void callsThatTheRulesRefuseAreNotPlaced() throws Exception {
		// Signed out, the dial pad asks to sign in first.
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(500);
		main.tabButton5.performClick();
		View page = main.findFragment.getView();
		dial(page, "13912345678");
		page.findViewById(R.id.bt_call).performClick();
		assertEquals("未登录", ShadowToast.getTextOfLatestToast());

		// Signed in: too short a number, and the service's own prefix, are refused.
		Screen.signIn(main, "13800000003", "123456");
		main.tabButton5.performClick();
		page.findViewById(R.id.bt_del).performLongClick();
		dial(page, "12345678");
		page.findViewById(R.id.bt_call).performClick();
		assertEquals("号码不支持", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.bt_del).performLongClick();
		dial(page, "5175171391234");
		page.findViewById(R.id.bt_call).performClick();
		assertEquals("号码不支持", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		// With no minute left, the call service refuses the call.
		page.findViewById(R.id.bt_del).performLongClick();
		dial(page, "13912345678");
		page.findViewById(R.id.bt_call).performClick();
		OutgoingCallActivity call = Robolectric.buildActivity(OutgoingCallActivity.class, Screen.waitForStart(main)).setup().get();
		TextView status = (TextView) call.findViewById(R.id.callee_name);
		for (int i = 0; i < 100 && !status.getText().toString().startsWith("呼叫"); i++) {
			Screen.settle(100);
		}
		assertEquals("呼叫失败", status.getText().toString());
		assertNull(TestApp.backend.find("calls", "caller", "13800000003"));
		// No call-back is awaited, so a call that rings is left to the user; the hang-up key
		// closes the call screen.
		call.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
		Screen.settle(0);
		assertFalse(shadowOf(call.getApplication()).getBroadcastIntents().stream()
				.anyMatch(sent -> Intent.ACTION_MEDIA_BUTTON.equals(sent.getAction())));
		call.findViewById(R.id.calling_break).performClick();
		assertTrue(call.isFinishing());
	}

	@Test
	public void dialPadCallIsCalledBackAnsweredAndBilled() throws Exception {
		ActivityController<GoodTasteMainActivity> screen = phonePage("13800000001");
		GoodTasteMainActivity main = screen.get();
		assertEquals("30分钟", main.leftTimeText.getText().toString());
		View page = main.findFragment.getView();
		dial(page, "13912345678");
		page.findViewById(R.id.bt_call).performClick();
		Intent intent = Screen.waitForStart(main);
		assertEquals(OutgoingCallActivity.class.getName(), intent.getComponent().getClassName());

		screen.pause();
		ActivityController<OutgoingCallActivity> calling = Robolectric.buildActivity(OutgoingCallActivity.class, intent).setup();
		OutgoingCallActivity call = calling.get();
		TextView status = (TextView) call.findViewById(R.id.callee_name);
		for (int i = 0; i < 100 && !status.getText().toString().startsWith("呼叫"); i++) {
			Screen.settle(100);
		}
		assertEquals("呼叫成功，请接听来电", status.getText().toString());
		assertEquals("王五", ((TextView) call.findViewById(R.id.callee)).getText().toString());
		JSONObject placed = TestApp.backend.find("calls", "caller", "13800000001");
		assertEquals("13912345678", placed.getString("callee"));
		assertEquals("29", TestApp.backend.find("users", "UserInfo_Name", "13800000001").getString("UserInfo_SYTime"));

		// The service's call rings the phone: the app answers it, and once it is off the hook the
		// call screen closes and the call goes into the device's call log.
		call.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "02000000000"));
		Screen.settle(0);
		Intent button = shadowOf(call.getApplication()).getBroadcastIntents().stream()
				.filter(sent -> Intent.ACTION_MEDIA_BUTTON.equals(sent.getAction())).findFirst().get();
		assertEquals(KeyEvent.KEYCODE_HEADSETHOOK, ((KeyEvent) button.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getKeyCode());
		shadowOf((TelephonyManager) call.getSystemService(android.content.Context.TELEPHONY_SERVICE))
				.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "02000000000");
		Screen.settle(0);
		assertTrue(call.isFinishing());
		calling.pause().stop().destroy();
		android.database.Cursor log = call.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null);
		assertTrue(log.moveToLast());
		assertEquals("13912345678", log.getString(log.getColumnIndex(CallLog.Calls.NUMBER)));

		// Back on page 2, the minutes are read again from the service.
		screen.resume();
		Screen.settle(1000);
		assertEquals("29分钟", main.leftTimeText.getText().toString());
	}
}

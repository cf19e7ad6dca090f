package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.solmetro.kicall.OutgoingCallActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CallsTest {

	static final int[] KEYS = { R.id.ll_zero, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five,
			R.id.ll_six, R.id.ll_seven, R.id.ll_eight, R.id.ll_nine };

	/** The main screen, signed in, on page 2 ("电话"). */
	static ActivityController<GoodTasteMainActivity> phonePage(String account) throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		// The device plays the ring-back tone.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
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

/*
 * Screen shown while an in-app call is being set up. onCreate marks the application as calling and
 * fills in the callee name, offers text and contact photo. It then plays a ringtone in in-call
 * audio mode, registers CallReceiver for phone-state broadcasts and starts a CallThread. placeCall
 * builds the call.php request for the stored dial number and hands it, with a CallResponseHandler,
 * to a com.c.a.a.a instance. hangUp acts at most once per activity, and onDestroy stops the sound,
 * unregisters the receiver, sends a login request and writes a call-log entry.
 */
package com.solmetro.kicall;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.GifView;
import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OutgoingCallActivity extends Activity {

	/**
	 * Builds the userlogin request on the server URL. The key is md5Hex of the literal astgojifei
	 * followed by the username, the password goes as its md5Hex, and the bind md5 and account name
	 * are appended. The URL and a LoginResponseHandler go to a com.c.a.a.a instance, which first
	 * receives 1 if the proxy is enabled and 0 otherwise. The return value is always 0, so callers
	 * learn nothing of the outcome from it.
	 */
	public static int loginRequest(GoodTasteApplication app) {

		String Mac = app.getBindMd5();
		String acctname = app.getUsername();
		app.getServerUrl();
		String user = app.getUsername();
		String pwd = app.getPassword();
		pwd = app.md5Hex(pwd);// 加密
		String action = "jiefei";
		String cmd = "userlogin";

		String keyStr = app.md5Hex("astgojifei" + user);

		String url = app.getServerUrl() + "/call.php?action=" + action + "&key="
				+ keyStr + "&cmd=" + cmd + "&username=" + user + "&userpwd="
				+ pwd + "&air_bindmd5=" + Mac + "&air_acctname=" + acctname;

		com.c.a.a.a instance = new com.c.a.a.a();
		instance.a(app.isProxyEnabled() ? 1 : 0);
		instance.a(url, new LoginResponseHandler(app));
		return 0;
	}

	/**
	 * Set true by stopRingtone and false when startRingtone begins a new playback.
	 */
	boolean playbackStopped = false;

	private void bindViews() {
		clickListener = new CallButtonClickListener(this);
		breakButton = (ImageView) findViewById(R.id.calling_break);
		keyButton = (ImageView) findViewById(R.id.calling_key);
		listenerButton = (ImageView) findViewById(R.id.calling_listener);
		speakerButton = (ImageView) findViewById(R.id.calling_speaker);
		sayButton = (ImageView) findViewById(R.id.calling_say);
		stopButton = (ImageView) findViewById(R.id.calling_stop);
		dialPadLayout = (LinearLayout) findViewById(R.id.gl_dianhuabohao);
		downButton = (ImageView) findViewById(R.id.bt_Down);
		photoView = (ImageView) findViewById(R.id.iv_peoplePhoto);
		// Must run after photoView is looked up, because loadCalleePhoto writes into it.
		loadCalleePhoto();
		calleeGif = (GifView) findViewById(R.id.gv_callee_gif);
		calleeGif.setGifImage(R.drawable.hhh);

		// All seven buttons share one CallButtonClickListener, which has to tell them apart by the
		// view it receives.
		breakButton.setOnClickListener(clickListener);
		keyButton.setOnClickListener(clickListener);
		listenerButton.setOnClickListener(clickListener);
		speakerButton.setOnClickListener(clickListener);
		sayButton.setOnClickListener(clickListener);
		stopButton.setOnClickListener(clickListener);
		downButton.setOnClickListener(clickListener);
	}

	/**
	 * Strips spaces and dashes from the dial number and queries the contacts phone filter with it.
	 * "138-0013 8000", for example, becomes "13800138000". It takes the first match's contact_id
	 * and decodes that contact's photo; with no match or no photo, the default peoplephoto
	 * drawable is shown.
	 */
	private void loadCalleePhoto() {
		Uri pURI = Uri.parse("content://com.android.contacts/data/phones/filter/"
				+ app.getDialNumber()
						.replace(" ", "")
						.replace("-", ""));
		Cursor phoneCursor = getContentResolver().query(pURI, null, null, null,
				null);
		if (phoneCursor.getCount() > 0) {
			phoneCursor.moveToFirst();
			Long contactId = phoneCursor.getLong(phoneCursor.getColumnIndex("contact_id"));
			Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
			InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(),uri);

			Bitmap bm = BitmapFactory.decodeStream(input);
			if (input != null) {
				try {
					// Closed whether or not decoding produced a bitmap.
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bm != null) {
				photoView.setImageBitmap(bm);
			} else {
				photoView.setImageResource(R.drawable.peoplephoto);
			}
		}else {
			photoView.setImageResource(R.drawable.peoplephoto);
		}
		phoneCursor.close();
	}

	/**
	 * Switches audio to in-call mode on the earpiece and ties the volume keys to the voice-call
	 * stream. Unless a ringtone is already playing, it releases the previous player and plays
	 * R.raw.tianehu once, without looping.
	 */
	private void startRingtone() {

		audioManager.setSpeakerphoneOn(false);
		setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
		audioManager.setMode(AudioManager.MODE_IN_CALL);
		try {

			if (playing == false) {
				if (player != null)
					player.release();
				player = MediaPlayer.create(this, R.raw.tianehu);
				playing = true;
				playbackStopped = false;
				player.setLooping(false);
				try {
					player.prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				player.start();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		// Set even when no new player was started, so it replaces the listener on whatever player
		// is current.
		player.setOnCompletionListener(new RingtoneCompletionListener(this));

	}

	/**
	 * Stops and releases the player only while it is playing, so a player that already finished is
	 * left unreleased here. Either way, playing is cleared and the audio mode returns to normal.
	 */
	private void stopRingtone() {
		playbackStopped = true;

		if (player != null)
			if (player.isPlaying()) {
				player.stop();
				player.release();
			}
		playing = false;
		audioManager.setMode(AudioManager.MODE_NORMAL);
	}

	public void registerPhoneStateReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.setPriority(1000);
		filter.addAction("android.intent.action.PHONE_STATE");
		registerReceiver(callReceiver, filter);
	}

	/**
	 * Strips spaces and dashes from the dial number, prefixes it with 517517 when isAdd is true,
	 * and URL-encodes it as the phone parameter. It sends the username, the md5Hex of the password
	 * and a key of md5Hex("astgojifei" + username) alongside. A stored "138 0013-8000" with isAdd
	 * true is sent as phone=51751713800138000.
	 */
	public void placeCall(GoodTasteApplication app, Activity act, boolean isAdd) {

		// The callee_name label is handed to CallResponseHandler together with this activity.
		TextView v = (TextView) findViewById(R.id.callee_name);
		String user = app.getUsername();
		app.getPassword();
		String pwd = app.md5Hex(app.getPassword());// 加密
		String phone = app.getDialNumber()
				.replace(" ", "")
				.replace("-", "");
		if (isAdd) {
			phone = "517517" + phone;

		}

		String action = "jiefei";
		String cmd = "call";
		String keyStr = app.md5Hex("astgojifei" + user);

		String url = app.getServerUrl() + "/call.php?action=" + action + "&key="
				+ keyStr + "&cmd=" + cmd + "&username=" + user + "&userpwd="
				+ pwd + "&phone=" + urlEncode(phone);

		com.c.a.a.a instance = new com.c.a.a.a();
		// This call, which gets 1 when the proxy setting is on and 0 otherwise, is made before the
		// URL is handed over.
		instance.a(app.isProxyEnabled() ? 1 : 0);
		instance.a(url, new CallResponseHandler(this, v, app));
	}

	/**
	 * Encodes as UTF-8, for example "+86 10" becomes "%2B86+10". Java guarantees UTF-8, so the
	 * fallback that returns the input unchanged is not reached in practice.
	 */
	private static String urlEncode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	/**
	 * Only the first call in the activity's life does anything. It reflectively invokes
	 * TelephonyManager's getITelephony on telephony and calls a() on the result. If that throws,
	 * it sends ordered broadcasts requiring CALL_PRIVILEGED: a headset-hook press, a headset
	 * plug-in, a second hook press and an unplug. If those throw, it sends one hook-up event with
	 * no permission.
	 */
	public void hangUp() {
		if (!hangupAttempted) {
			try {
				// Set before the attempt, so a failed attempt is not retried on a later call
				// either.
				hangupAttempted = true;
				com.a.a.a.a itelephony = (com.a.a.a.a) TelephonyManager.class
						.getDeclaredMethod("getITelephony").invoke(telephony);
				itelephony.a();
			} catch (Exception e) {
				e.printStackTrace();

				// Fall back to simulated headset hook key events
				try {
					Log.e("OutgoingCallActivity", "用于Android2.3及2.3以上的版本上");
					Intent hookDownIntent = new Intent(
							"android.intent.action.MEDIA_BUTTON");
					hookDownIntent.putExtra(
							"android.intent.extra.KEY_EVENT",
							new KeyEvent(KeyEvent.ACTION_DOWN,
									KeyEvent.KEYCODE_HEADSETHOOK));
					sendOrderedBroadcast(hookDownIntent,
							"android.permission.CALL_PRIVILEGED");
					Intent hookUpIntent = new Intent(
							"android.intent.action.MEDIA_BUTTON");
					hookUpIntent.putExtra(
							"android.intent.extra.KEY_EVENT",
							new KeyEvent(KeyEvent.ACTION_UP,
									KeyEvent.KEYCODE_HEADSETHOOK));
					sendOrderedBroadcast(hookUpIntent,
							"android.permission.CALL_PRIVILEGED");
					Intent plugInIntent = new Intent(
							"android.intent.action.HEADSET_PLUG");
					// FLAG_RECEIVER_REGISTERED_ONLY limits delivery to receivers registered at
					// runtime, not those declared in a manifest.
					plugInIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
					plugInIntent.putExtra("state", 1);
					plugInIntent.putExtra("microphone", 1);
					plugInIntent.putExtra("name", "Headset");
					sendOrderedBroadcast(plugInIntent,
							"android.permission.CALL_PRIVILEGED");
					Intent secondHookDownIntent = new Intent(
							"android.intent.action.MEDIA_BUTTON");
					secondHookDownIntent.putExtra(
							"android.intent.extra.KEY_EVENT",
							new KeyEvent(KeyEvent.ACTION_DOWN,
									KeyEvent.KEYCODE_HEADSETHOOK));
					sendOrderedBroadcast(secondHookDownIntent,
							"android.permission.CALL_PRIVILEGED");
					Intent secondHookUpIntent = new Intent(
							"android.intent.action.MEDIA_BUTTON");
					secondHookUpIntent.putExtra(
							"android.intent.extra.KEY_EVENT",
							new KeyEvent(KeyEvent.ACTION_UP,
									KeyEvent.KEYCODE_HEADSETHOOK));
					sendOrderedBroadcast(secondHookUpIntent,
							"android.permission.CALL_PRIVILEGED");
					Intent unplugIntent = new Intent(
							"android.intent.action.HEADSET_PLUG");
					unplugIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
					unplugIntent.putExtra("state", 0);
					unplugIntent.putExtra("microphone", 1);
					unplugIntent.putExtra("name", "Headset");
					sendOrderedBroadcast(unplugIntent,
							"android.permission.CALL_PRIVILEGED");
				} catch (Exception ex)
				{
					ex.printStackTrace();
					Intent hookUpIntent = new Intent(
							"android.intent.action.MEDIA_BUTTON");
					hookUpIntent.putExtra(
							"android.intent.extra.KEY_EVENT",
							new KeyEvent(KeyEvent.ACTION_UP,
									KeyEvent.KEYCODE_HEADSETHOOK));
					sendOrderedBroadcast(hookUpIntent, null);
				}
			}
		}
	}

	/**
	 * CallHandler turns messages with what 0 into placeCall on this activity.
	 */
	Handler uiHandler = new CallHandler(this);
	private BroadcastReceiver callReceiver = new CallReceiver(this);
	boolean ringEnabled = false;
	AudioManager audioManager;
	ImageView listenerButton;

	LinearLayout dialPadLayout;
	private CallButtonClickListener clickListener;
	private ImageView breakButton;
	private ImageView stopButton;
	private ImageView speakerButton;
	private ImageView sayButton;
	private ImageView keyButton;
	/**
	 * Starts as a bare MediaPlayer; startRingtone releases it and replaces it with one created
	 * from R.raw.tianehu.
	 */
	MediaPlayer player = new MediaPlayer();
	private boolean flagW = false;
	private ImageView downButton;
	private GifView calleeGif = null;
	private ImageView photoView;
	/**
	 * Used by hangUp; listenTelephony is filled in by CallReceiver instead.
	 */
	TelephonyManager telephony;
	TelephonyManager listenTelephony;
	private boolean hangupAttempted = false;
	GoodTasteApplication app;
	/**
	 * Read from the showType extra with a default of 1; only 1 puts the looked-up contact name
	 * into the callee field.
	 */
	private int showType = 1;
	private boolean playing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.g_ongoing_call_notification);
		showType = getIntent().getIntExtra("showType", 1);
		app = (GoodTasteApplication) getApplicationContext();
		app.setCalling(true);
		app = (GoodTasteApplication) getApplicationContext();
		app.loadUserInfo();
		app.setDialState(1);
		app.setCallEnabled(true);
		// Spaces and dashes are removed so getNameByNumber sees the same digits as placeCall
		// sends.
		String number = app.getDialNumber()
				.replace(" ", "")
				.replace("-", "");
		
		TextView tenMonyerTv = (TextView) findViewById(R.id.callee_newffers);
		tenMonyerTv.setText(Html.fromHtml(app.getOffersHtml()));
		String name = app.getNameByNumber(number);
		// With no current contact, tv_callName keeps its laid-out text.
		if (app.getCurrentContact() != null)
			((TextView) findViewById(R.id.tv_callName))
				.setText(app.getCurrentContact().name);
		// callee
		if (showType == 1) {
			((TextView) findViewById(R.id.callee)).setText(name);
		} else {
			((TextView) findViewById(R.id.callee)).setText("");
		}

		((TextView) findViewById(R.id.callee_name))
				.setText(getApplicationContext().getResources().getString(
						R.string.app_caption_submit));

		// Must follow the app assignment, because loadCalleePhoto reads app.getDialNumber().
		bindViews();

		// Assigned before startRingtone, which uses audioManager immediately.
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		startRingtone();
		registerPhoneStateReceiver();
		// Fetched here so hangUp has a TelephonyManager to reflect on.
		telephony = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// call
		new CallThread(this).start();

		((ImageView) findViewById(R.id.btncancel))
				.setOnClickListener(new CancelClickListener(this));
		((ImageView) findViewById(R.id.btncancel))
				.setOnClickListener(new CloseClickListener(this));

	}

	/**
	 * Order of teardown: stop the sound, unregister the receiver, clear the hangup state, send
	 * loginRequest, then insert a call-log row. The row has the dial number as both name and
	 * number, the current time, duration 0, type 2 and new 0. Any failure of the insert, such as a
	 * missing permission, is swallowed.
	 */
	@Override
	protected void onDestroy() {
		stopRingtone();
		// unregisterReceiver throws if callReceiver was never registered, so
		// registerPhoneStateReceiver must have run in onCreate first.
		unregisterReceiver(callReceiver);
		GoodTasteApplication app = (GoodTasteApplication) getApplicationContext();
		app.loadUserInfo();
		app.setHangupState(0);
		loginRequest(app);
		try {
			String num = app.getDialNumber();
			ContentValues values = new ContentValues();
			values.put("name", num );
			values.put("number", num);
			values.put("date", Long.valueOf(System.currentTimeMillis()));
			values.put("duration", Integer.valueOf(0));
			values.put("type", Integer.valueOf(2));
			values.put("new", Integer.valueOf(0));
			getContentResolver().insert(
					CallLog.Calls.CONTENT_URI,
					values);
		} catch (Exception ex) {
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		GoodTasteApplication app = (GoodTasteApplication) getApplicationContext();
		app.loadUserInfo();
		// Each return to the foreground resets the stored dial state to 0 and saves it. Because
		// onResume follows onCreate, this overrides the 1 that onCreate set.
		app.setDialState(0);
		app.saveUserPrefs();
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}

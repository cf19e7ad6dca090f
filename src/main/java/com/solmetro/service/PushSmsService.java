/*
 * Service that starts one PollThread when created and stops it on destroy by clearing the shared
 * running flag. The poll thread posts pushes back through messageHandler, and broadcastPush turns
 * each one into a MESSAGE_RECEIVED_ACTION broadcast that carries the JSON as the "extras" string.
 * For "聊天2" pushes, broadcastPush first writes the first comma field to a cache file and rewrites
 * the content so it points at that file. pollInterval and deviceId are static and are read again
 * on every poll, so the setters affect later rounds.
 */
package com.solmetro.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.ServerConfig;
import com.solmetro.taste.ApiClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PushSmsService extends Service {

	/**
	 * Milliseconds: 1 * 60 * 1000 = 60000, so one minute.
	 */
	static int pollInterval = 1 * 60 * 1000;
	private static String pushListUrl = "http://api.pushhost.example/GetLayoutData.svc/GetPushListByCustomId/";
	static String deviceId = "";
	private com.c.a.b.a client;
	private PollThread pollThread;
	/**
	 * Volatile because onDestroy writes it on one thread while PollThread reads it on another.
	 */
	volatile boolean running = true;
	Handler messageHandler = new PushMessageHandler(this);

	public static void setPollInterval(int aPollInterval) {
		pollInterval = aPollInterval;
	}

	public static void setPushListUrl(String aPushListUrl) {
		pushListUrl = aPushListUrl;
	}
	public static void setDeviceId(String aDeviceId) {
		deviceId = aDeviceId;
	}
	
	void broadcastPush(JSONObject push) {
		Intent intent = new Intent();
		String type = "";
		intent.setAction("com.solmetro.taste.MESSAGE_RECEIVED_ACTION");
		try {
			type = push.getString("Pushserver_Type");
			if("聊天2".equals(type)) {
				String msgIdString = push.getString("Pushserver_Token_Id");
				String format = "yyyy-MM-dd HHmmss";
				SimpleDateFormat formatter = new SimpleDateFormat(format);
				String time = formatter.format(new Date());
				String[] content_array = push.getString("Pushserver_Content").split(",");
				// For "聊天2" the first comma field is written to this cache file, and the content
				// becomes the file path plus the remaining fields, e.g. "data,.jpg,x" becomes
				// "<path>,.jpg,x". The file is named by the time and the data's hash, so the files of
				// one poll don't overwrite each other.
				File imageFile = ServerConfig.getCacheFile(String.valueOf(msgIdString.hashCode()),
						time + content_array[0].hashCode());
				// If there are too few comma fields, the out-of-bounds catch below skips both the
				// rewrite and the file write, and the push is broadcast unchanged.
				if (content_array[1].equals(".jpg")) {
					content_array[1] = imageFile.getPath() + "," + content_array[1] + "," + content_array[2];
				} else {
					content_array[1] = imageFile.getPath() + "," + content_array[1];
				}
				push.put("Pushserver_Content", content_array[1]);
				GoodTasteApplication.writeBytesToFile(imageFile, content_array[0]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		
		// This line is reached even after either exception, so every push is broadcast, whether it
		// was rewritten or not.
		intent.putExtra("extras", push.toString());
		sendBroadcast(intent);
	}


	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

		System.out.println("oncreate()");
		// The id is read from the phone only when no setter has supplied one, so a setDeviceId
		// call before the service starts takes precedence.
		if (deviceId.equals("")) {
			TelephonyManager telephonyManager = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = telephonyManager.getDeviceId();
		}

		// The thread is started only here, once per service instance; repeated onStartCommand
		// calls do not start another.
		pollThread = new PollThread(this);
		pollThread.start();

		super.onCreate();
	}

	@Override
	public void onDestroy() {
		// Only stops the loop at its next check; the thread is not interrupted.
		running = false;
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Changing the local flags has no effect on the caller. It is the returned
		// START_REDELIVER_INTENT that asks Android to restart the service and redeliver the last
		// intent if the process is killed.
		flags |= START_REDELIVER_INTENT;

		// The client is built once and reused on later start commands.
		if (client == null) {
			client = new com.c.a.b.a(true, 80, 443);
			client.a(ApiClient.AUTHORIZATION_HEADER, "YOUR_API_KEY");
			client.a(30000);
		}
		super.onStartCommand(intent, flags, startId);
		return START_REDELIVER_INTENT;
	}

}

package com.tm.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Shows the guide pages on the first start, then sends the hand-off message to the caller's
 * handler; on later starts the message is sent at once. The handler sets the target intent and
 * passes the message back to onMessage, which opens the target and closes the start screen.
 */
public class GuideLauncher {

	private static Handler handler;
	private static Intent targetIntent;

	// May be called from a worker thread (WaitThread).
	public static void start(Activity activity, Handler handler) {
		GuideLauncher.handler = handler;
		if (activity.getSharedPreferences("guide", Context.MODE_PRIVATE).getBoolean("shown", false)) {
			handler.sendEmptyMessage(0);
		} else {
			activity.startActivity(new Intent(activity, MainActivity.class));
		}
	}

	// Called by the guide pages when the user leaves them.
	static void finishGuide(Context context) {
		context.getSharedPreferences("guide", Context.MODE_PRIVATE).edit()
				.putBoolean("shown", true).commit();
		handler.sendEmptyMessage(0);
	}

	public static void setTargetIntent(Intent intent) {
		targetIntent = intent;
	}

	public static void onMessage(Message msg, Activity activity) {
		activity.startActivity(targetIntent);
		activity.finish();
	}
}

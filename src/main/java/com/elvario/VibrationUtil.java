/*
 * Vibrates the device for dur milliseconds through the activity's system Vibrator service.
 */
package com.elvario;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibrationUtil {
	
	public static void vibrate2(Activity activity, long dur) {
		Vibrator vibe = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		vibe.vibrate(dur);
	}
	
}

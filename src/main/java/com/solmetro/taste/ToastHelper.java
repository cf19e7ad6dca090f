/*
 * Static helpers: a weekday formatter, and toast methods that log the message and then show it
 * through ShowToastTask on the activity's UI thread. The toast field keeps the last toast so the
 * next one can cancel it.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

public class ToastHelper {
	private static String HEX_DIGITS = "0123456789ABCDEF";
	/**
     * 格式化星期
     */
    public static String formatWeekday(Date date){
    	String weekday = "";
    	Calendar c = Calendar.getInstance();
		c.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Monday gives 2 and the second
		// label.
		switch(c.get(Calendar.DAY_OF_WEEK)){
		case 1:
			weekday = "周日";
			break;
		case 2:
			weekday = "周一";
			break;
		case 3:
			weekday = "周二";
			break;
		case 4:
			weekday = "周三";break;
		case 5:
			weekday = "周四";
			break;
		case 6:
			weekday = "周五";
			break;
		case 7:
			weekday = "周六";
			break;
		}
		return weekday;
    }
	
	static Toast toast;	
	public static final void showToast(Activity activity,String message) {
		showLogToast(activity,message,null);
	}	
	
	public static final void showLogToast(Activity activity,String message, String level) {
		// Level "w" logs as a warning and "e" as an error; anything else, null included, logs as
		// debug.
		if("w".equals(level)) {
			Log.w("sdkDemo", message);
		} else if("e".equals(level)) {
			Log.e("sdkDemo", message);
		} else {
			Log.d("sdkDemo", message);
		}
		activity.runOnUiThread(new ShowToastTask(activity,message));
	}

}

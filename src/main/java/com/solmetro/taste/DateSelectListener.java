/*
 * When the dialog is confirmed, copies the time chosen on the activity's time wheel into its date
 * text, passing it through the activity's date format.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

import java.util.Date;

class DateSelectListener implements android.content.DialogInterface.OnClickListener {
final TakeAwayInfoActivity activity;
	DateSelectListener(TakeAwayInfoActivity stores) {
		super();
		activity=stores;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		 String s=activity.timeWheel.getTime();
		 Date date=null;
		try {
			// Parsing and then formatting again rewrites the wheel text in the activity's format;
			// if parsing fails, the trace is printed and date stays null.
			date = activity.dateFormat.parse(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
		 activity.dateText.setText(activity.dateFormat.format(date));
	}
}

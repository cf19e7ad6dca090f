/*
 * Applies the picked time when the picker dialog is confirmed. The wheel text is split at its
 * first space into the appointment's label and tag. The time view then shows the date, weekday and
 * time in orange.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.graphics.Color;

import java.util.Date;

class TimeConfirmListener implements android.content.DialogInterface.OnClickListener {

final ShowTimePickerListener owner;
	
	TimeConfirmListener(ShowTimePickerListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String date = owner.activity.timeWheel.getTime();	
		owner.activity.appointment.setLabel(date.substring(0, date.indexOf(" ")));
		// The tag keeps the leading space, because the substring starts at the space's own index.
		owner.activity.appointment.setTag(
				date.substring(date.indexOf(" "), date.length()));
		String[] values = date.split(" ");
			
		Date dateDate = null;
		try {
			dateDate = owner.activity.dateFormat.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		date = values[0] + " " + ToastHelper.formatWeekday(dateDate) + " "
				+ values[1];
		owner.activity.timeView.setText(date);
		owner.activity.timeView.setTextColor(Color.parseColor("#FE9900"));
	}
	
}

/*
 * Retitles the picker dialog each time a wheel turns. It parses the wheel's current text and shows
 * it as date, weekday and time.
 */
package com.solmetro.taste;

import android.app.AlertDialog;

import com.solmetro.timewheel.OnWheelChangedListener;
import com.solmetro.timewheel.WheelView;

import java.util.Date;

class WheelChangeListener implements OnWheelChangedListener{
	
	final ShowTimePickerListener owner;
	private final AlertDialog dialog;

	WheelChangeListener(ShowTimePickerListener owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oval, int nval) {		
		Date date = null;
		try {
			date = owner.activity.dateFormat.parse(owner.activity.timeWheel.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the text does not parse, the title is left as it was.
		if (date != null) {
			String[] values = owner.activity.timeWheel.getTime().split(" ");
			dialog.setTitle(values[0] + " " + ToastHelper.formatWeekday(date)
					+ " " + values[1]);
		}		
	}
	
}

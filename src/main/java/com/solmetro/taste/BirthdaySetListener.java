package com.solmetro.taste;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Writes the picked birthday into the profile form as yyyy-MM-dd.
 */
class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {

	final UserInfoUpdataActivity activity;

	BirthdaySetListener(UserInfoUpdataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, monthOfYear, dayOfMonth);
		activity.birthdayText.setText(Yuding.dateFormat.format(calendar.getTime()));
	}
}

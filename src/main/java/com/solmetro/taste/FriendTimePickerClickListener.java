/*
 * On click, opens a date-time wheel dialog and starts it at the date shown in the activity's time
 * field, or at the current moment if that text is not a yyyy-MM-dd date. The wheel is stored on
 * the activity. The confirm and cancel listeners hold this listener, so on confirm they reach the
 * activity and read the wheel.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.solmetro.timewheel.DateUtil;
import com.solmetro.timewheel.TimeWheelConfig;
import com.solmetro.timewheel.TimeWheelPicker;

import java.text.ParseException;
import java.util.Calendar;

class FriendTimePickerClickListener implements View.OnClickListener {

	final StartFriendPleaseFoodActivity activity;

	FriendTimePickerClickListener(StartFriendPleaseFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View timepickerview = LayoutInflater.from(activity).inflate(
				R.layout.timepicker, null);
		TimeWheelConfig config = new TimeWheelConfig(activity);

		// A new wheel is made on each click and replaces the earlier one, so
		// TimePickerConfirmListener always reads the wheel from the dialog now showing.
		activity.timeWheel = new TimeWheelPicker(timepickerview, true);
		activity.timeWheel.screenHeight = config.getScreenHeight();

		String bDay = activity.timeText.getText().toString();

		Calendar calendar = Calendar.getInstance();
		// If the text fails validation, or a parse error is caught, the calendar keeps the current
		// date and time as the start value.
		if (DateUtil.isValidDate(bDay, "yyyy-MM-dd")) {
			try {
				calendar.setTime(activity.dateFormat.parse(bDay));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based (January is 0) and is passed to the wheel unchanged.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		activity.timeWheel.setDateTime(year, month, day, hour, minute);
		new AlertDialog.Builder(activity).setTitle("选择时间")
				.setView(timepickerview)
				.setPositiveButton("确定",
						new TimePickerConfirmListener(this))
				.setNegativeButton("取消",
						new TimePickerCancelListener(this)).show();
	}

}

/*
 * Opens a dialog with a date-time wheel picker when clicked. The wheel starts at the time shown on
 * the activity's time view, or at the current time if no time is set or the text does not parse.
 * The dialog title shows that time with its weekday. Confirm writes the chosen time back through
 * TimeConfirmListener, cancel does nothing, and WheelChangeListener keeps the title in step with
 * the wheels.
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
import java.util.Date;

/**
 * 显示时间选择框
 */
class ShowTimePickerListener implements View.OnClickListener{
	
	final StartPleaseFoodStrangerActivity activity;

	ShowTimePickerListener(StartPleaseFoodStrangerActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View layout = LayoutInflater.from(activity)
				.inflate(R.layout.timepicker, null);		
		
		TimeWheelConfig config = new TimeWheelConfig(activity);		
		activity.timeWheel = new TimeWheelPicker(layout,true);
		activity.timeWheel.screenHeight = config.getScreenHeight();
		
		String curTime = activity.timeView.getText().toString();
		Calendar calendar = Calendar.getInstance();
		String title = "选择时间";
		// Text other than the placeholder is assumed to be "date weekday time". The middle weekday
		// token is dropped so the result matches yyyy-MM-dd HH:mm.
		if (!"约会时间".equals(curTime)) {
			String[] values = curTime.split(" ");
			curTime = values[0] + " " + values[2];
		}
		// If the text does not parse, the calendar keeps the current time and the default title
		// stays.
		if(DateUtil.isValidDate(curTime,"yyyy-MM-dd HH:mm")) {
			try {
				Date date = activity.dateFormat.parse(curTime);
				calendar.setTime(date);
				String[] values = curTime.split(" ");
				title = values[0] + " " + ToastHelper.formatWeekday(date) + " "
						+ values[1];
			} catch (ParseException e) {
				e.printStackTrace();
				title = "选择时间";
			}
		}			
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based and is passed to the wheel unchanged.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		activity.timeWheel.setDateTime(year, month, day, hour, min);
			
		final AlertDialog dialog = new AlertDialog.Builder(activity)
			.setTitle(title)
			.setView(layout)
			.setPositiveButton("确定", new TimeConfirmListener(this))
			.setNegativeButton("取消", new TimeCancelListener(this))
			.create();
		// The listener needs the created dialog so that it can retitle it while the wheels turn.
		activity.timeWheel.setOnWheelChangedListener(new WheelChangeListener(this, dialog));
		dialog.show();
	}
}

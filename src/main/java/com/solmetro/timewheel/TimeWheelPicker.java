package com.solmetro.timewheel;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date and time picker over the WheelViews of an inflated layout (timepicker): the first five
 * WheelViews found, in layout order, are year, month, day, hour and minute. Without hasTime the
 * hour and minute wheels are hidden and getTime() gives the date alone. screenHeight, set by the
 * caller before setDateTime, sizes the wheel text (3% of it).
 */
public class TimeWheelPicker {

	private static final int START_YEAR = 1900;
	private static final int END_YEAR = 2100;

	public int screenHeight;

	private final boolean hasTime;
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	private final WheelView hourWheel;
	private final WheelView minuteWheel;
	private OnWheelChangedListener listener;

	public TimeWheelPicker(View view, boolean hasTime) {
		this.hasTime = hasTime;
		List<WheelView> wheels = new ArrayList<WheelView>();
		collectWheels(view, wheels);
		yearWheel = wheels.get(0);
		monthWheel = wheels.get(1);
		dayWheel = wheels.get(2);
		hourWheel = wheels.size() > 3 ? wheels.get(3) : null;
		minuteWheel = wheels.size() > 4 ? wheels.get(4) : null;
		OnWheelChangedListener changeListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (wheel == yearWheel || wheel == monthWheel) {
					updateDays();
				}
				if (listener != null) {
					listener.onChanged(wheel, oldValue, newValue);
				}
			}
		};
		for (WheelView wheel : wheels) {
			wheel.addChangingListener(changeListener);
		}
	}

	private static void collectWheels(View view, List<WheelView> wheels) {
		if (view instanceof WheelView) {
			wheels.add((WheelView) view);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectWheels(group.getChildAt(i), wheels);
			}
		}
	}

	public void setOnWheelChangedListener(OnWheelChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * month is zero-based, as Calendar.MONTH gives it.
	 */
	public void setDateTime(int year, int month, int day, int hour, int minute) {
		WheelView[] wheels = { yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel };
		for (WheelView wheel : wheels) {
			if (wheel != null && screenHeight > 0) {
				wheel.setTextSize(screenHeight * 3 / 100);
			}
		}
		yearWheel.setRange(START_YEAR, END_YEAR);
		yearWheel.setCurrentValue(year);
		monthWheel.setCyclic(true);
		monthWheel.setRange(1, 12);
		monthWheel.setCurrentValue(month + 1);
		dayWheel.setCyclic(true);
		updateDays();
		dayWheel.setCurrentValue(day);
		if (hourWheel != null) {
			hourWheel.setCyclic(true);
			hourWheel.setRange(0, 23);
			hourWheel.setCurrentValue(hour);
			hourWheel.setVisibility(hasTime ? View.VISIBLE : View.GONE);
		}
		if (minuteWheel != null) {
			minuteWheel.setCyclic(true);
			minuteWheel.setRange(0, 59);
			minuteWheel.setCurrentValue(minute);
			minuteWheel.setVisibility(hasTime ? View.VISIBLE : View.GONE);
		}
	}

	private void updateDays() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(yearWheel.getCurrentValue(), monthWheel.getCurrentValue() - 1, 1);
		dayWheel.setRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	/**
	 * "yyyy-MM-dd HH:mm", or "yyyy-MM-dd" without hasTime.
	 */
	public String getTime() {
		String date = String.format("%d-%02d-%02d", yearWheel.getCurrentValue(),
				monthWheel.getCurrentValue(), dayWheel.getCurrentValue());
		if (!hasTime || hourWheel == null || minuteWheel == null) {
			return date;
		}
		return date + String.format(" %02d:%02d", hourWheel.getCurrentValue(),
				minuteWheel.getCurrentValue());
	}
}

package com.solmetro.timewheel;

/**
 * Told each time a wheel of the picker moves to another value.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}

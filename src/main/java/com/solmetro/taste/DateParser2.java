package com.solmetro.taste;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

class DateParser2 {
	/**
	 * A new format is built per call because SimpleDateFormat keeps state. With a ParsePosition,
	 * unparsable text returns null instead of throwing, and trailing text after the date is
	 * ignored.
	 */
	public static Date parseDate(String text) {
		ParsePosition position = new ParsePosition(0);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.parse(text, position);
	}
}

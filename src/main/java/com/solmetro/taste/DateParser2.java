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
	public static Date parseDate(String paramString) {
		ParsePosition localParsePosition = new ParsePosition(0);
		SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return localSimpleDateFormat.parse(paramString, localParsePosition);
	}
}

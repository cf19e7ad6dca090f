package com.solmetro.timewheel;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Date text checks for the time pickers.
 */
public class DateUtil {

	/**
	 * True when the text parses with the SimpleDateFormat pattern, e.g. "2014-05-01 18:30" with
	 * "yyyy-MM-dd HH:mm".
	 */
	public static boolean isValidDate(String date, String pattern) {
		if (date == null) {
			return false;
		}
		try {
			new SimpleDateFormat(pattern).parse(date);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}
}

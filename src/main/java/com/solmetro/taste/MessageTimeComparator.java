/*
 * Orders PhotoInfo items by a timestamp built from each item's date and description, newest first,
 * using the activity's dateFormat.
 */
package com.solmetro.taste;

import com.solmetro.classes.PhotoInfo;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

class MessageTimeComparator implements Comparator<Object> {

	final UnreadMessageActivity activity;
	
	MessageTimeComparator(UnreadMessageActivity activityVal) {
		activity = activityVal;
	}

	@Override
	public int compare(Object first, Object second) {
		PhotoInfo photo1 = (PhotoInfo) first;
		PhotoInfo photo2 = (PhotoInfo) second;
		Date d1 = null;
		Date d2 = null;

		try {
			// Each timestamp is the date with "/" turned into "-", then a space, then
			// getDescription(). photo2 is parsed into d1 and photo1 into d2, so d1.compareTo(d2)
			// puts later times before earlier ones.
			d1 = activity.dateFormat.parse(photo2.getDate().replace("/", "-")
					+ " " + photo2.getDescription());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			d2 = activity.dateFormat.parse(photo1.getDate().replace("/", "-")
					+ " " + photo1.getDescription());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (d2 != null && d1 != null) {
			return d1.compareTo(d2);
		} else {
			// A parse failure leaves a date null; items whose date fails to parse sort last.
			if (d1 == null && d2 == null) {
				return 0;
			}
			return d1 == null ? -1 : 1;
		}
	}
}

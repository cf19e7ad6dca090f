/*
 * Orders feed items by ascending time, parsing each item's time string with the activity's shared
 * dateFormat.
 */
package com.solmetro.taste;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

import com.solmetro.classes.FeedItem;

class RecordDateComparator implements Comparator {

	final PersonDetailInfoActivity activity;

	RecordDateComparator(PersonDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		FeedItem item1;
		FeedItem item2;
		Date date1 = null;
		Date date2 = null;
		item1 = (FeedItem) lhs;
		item2 = (FeedItem) rhs;
		try {
			date1 = activity.dateFormat.parse(item1
					.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			date2 = activity.dateFormat.parse(item2
					.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// An unparseable time sorts after any parsed one, and two unparseable times compare as
		// equal. For example, a null lhs and a parsed rhs give 1 - 0 = 1.
		if (date1 == null || date2 == null) {
			return (date1 == null ? 1 : 0) - (date2 == null ? 1 : 0);
		}
		return date1.compareTo(date2);
	}
}

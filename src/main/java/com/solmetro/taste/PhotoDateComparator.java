package com.solmetro.taste;

import com.solmetro.classes.FeedItem;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders photos by getTime() parsed with the activity's dateFormat, earlier first. If either time
 * fails to parse, lhs is always placed after rhs.
 */
class PhotoDateComparator implements Comparator {
	final UserPhotoActivity activity;

	PhotoDateComparator(UserPhotoActivity userPhotoActivity) {
		activity = userPhotoActivity;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		Date date1 = null;
		Date date2 = null;
		FeedItem f = (FeedItem) lhs;
		FeedItem s = (FeedItem) rhs;
		try {
			date1 = activity.dateFormat.parse(s.getTime());
			date2 = activity.dateFormat.parse(f.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date1 != null && date2 != null
				&& date2.after(date1) == false ? -1 : 1;
	}

}

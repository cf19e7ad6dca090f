package com.solmetro.taste;

import com.solmetro.classes.FeedItem;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders photos by getTime() parsed with the activity's dateFormat, earlier first. Photos whose time
 * fails to parse are placed after the others.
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
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			date2 = activity.dateFormat.parse(f.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (date1 == null || date2 == null)
			return (date2 == null ? 1 : 0) - (date1 == null ? 1 : 0);
		return date2.compareTo(date1);
	}

}

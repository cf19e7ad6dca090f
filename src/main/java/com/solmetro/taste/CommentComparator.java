package com.solmetro.taste;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

import com.solmetro.classes.UserInfo;

class CommentComparator implements Comparator {
	final YouYouQuanActivity activity;

	CommentComparator(YouYouQuanActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int compare(Object o1, Object o2) {
		UserInfo s1 = (UserInfo) o1;
		UserInfo s2 = (UserInfo) o2;
		Date d1 = null;
		Date d2 = null;
		try {
			// Sorts by the time parsed from getName(), a space, then getAvatar(), oldest first.
			// Equal times give 0, and entries whose time fails to parse sort last.
			d2 = YouYouQuanActivity.fullDateFormat.parse(s2.getName()+" "+s2.getAvatar());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			d1 = YouYouQuanActivity.fullDateFormat.parse(s1.getName()+" "+s1.getAvatar());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (d2 != null && d1 != null)
			return d1.compareTo(d2);
		else if (d1 == null && d2 == null)
			return 0;
		else
			return d1 == null ? 1 : -1;
	}
	
}

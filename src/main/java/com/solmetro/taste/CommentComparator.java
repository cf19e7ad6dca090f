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
			// Equal times give -1, and a parse failure always gives 1.
			d2 = YouYouQuanActivity.fullDateFormat.parse(s2.getName()+" "+s2.getAvatar());
			d1 = YouYouQuanActivity.fullDateFormat.parse(s1.getName()+" "+s1.getAvatar());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (d2 != null && d1 != null && !d1.after(d2))
			return -1;
		else
			return 1;
	}
	
}

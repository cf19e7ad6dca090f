package com.solmetro.taste;

import com.solmetro.classes.UserProfile2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * 用来比较两条留言的时间，最后倒叙排列。
 * */
class DateTimeComparator implements Comparator {
	public DateFormat format;
	final PfInfoActivity activity;
	
	DateTimeComparator(final PfInfoActivity val) {
		activity = val;
		format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}
	
	/**
	 * Joins title (date) and avatar (time) into one timestamp. Earlier times return 1, so the
	 * newest sort first. Messages missing a part sort last; returns -1 if parsing fails.
	 */
	@Override
	public int compare(Object lhs, Object rhs) {
		boolean ret = true;
		UserProfile2 p1 = (UserProfile2)lhs;
		UserProfile2 p2 = (UserProfile2)rhs;
		boolean has1 = null != p1.getTitle() && null != p1.getAvatar();
		boolean has2 = null != p2.getTitle() && null != p2.getAvatar();
		
		if (has1 && has2) {
			// Example: "2013-05-01" and "18:30:00" become "2013-05-01 18:30:00", which matches the
			// pattern above.
			String date1 = p1.getTitle() + " " + p1.getAvatar();
			String date2 = p2.getTitle() + " " + p2.getAvatar();
			
			try {
				Date d1 = format.parse(date1);
				Date d2 = format.parse(date2);
				return d2.compareTo(d1);
			} catch (ParseException e) {
				e.printStackTrace();
				return -1;
			}
		}
		
		return has1 == has2 ? 0 : (has1 ? -1 : 1);
	}
}

/*
 * Orders ListItemState entries by the date in their titles, latest first, for BuyRecordActivity.
 * Each title is parsed with the activity's dateFormat after its slashes are turned into dashes.
 */
package com.solmetro.taste;

import java.util.Comparator;
import java.util.Date;

import com.solmetro.classes.ListItemState;

class BuyRecordDateComparator implements Comparator {
	final BuyRecordActivity activity;

	BuyRecordDateComparator(BuyRecordActivity buyRecordActivity) {
		activity = buyRecordActivity;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		int falg = 0;
		Date dateLHS;
		Date dateRHS;
		ListItemState itemLHS = (ListItemState) lhs;
		ListItemState itemRHS = (ListItemState) rhs;

		try {
			// If either title is empty the pair counts as equal. A parse exception is printed and
			// also leaves the result at 0.
			if ("".equals(itemRHS.getTitle()) || "".equals(itemLHS.getTitle())) {
				return falg;
			}
			dateRHS = activity.dateFormat.parse(itemRHS.getTitle().replace("/", "-"));
			dateLHS = activity.dateFormat.parse(itemLHS.getTitle().replace("/", "-"));
			if (dateRHS == null || dateLHS == null) {
				return 1;
			}
			// A later left-hand date returns -1, so it sorts ahead of the right-hand one.
			if (dateLHS.after(dateRHS)){
				falg = -1;	
			}else if (dateLHS.before(dateRHS)){
				falg = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return falg;
	}

}

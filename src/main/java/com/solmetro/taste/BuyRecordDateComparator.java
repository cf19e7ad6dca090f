package com.solmetro.taste;

import java.util.Comparator;
import java.util.Date;

import com.solmetro.classes.ListItemState;

/**
 * Orders buy records newest first, by the date written in each item's title.
 */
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
		ListItemState i1 = (ListItemState) lhs;
		ListItemState i2 = (ListItemState) rhs;

		try {
			// An empty title on either side makes the pair compare as equal.
			if ("".equals(i2.getTitle()) || "".equals(i1.getTitle())) {
				return falg;
			}
			// Slashes become dashes so titles using either separator parse with the same
			// dateFormat.
			dateRHS = activity.dateFormat.parse(i2.getTitle().replace("/", "-"));
			dateLHS = activity.dateFormat.parse(i1.getTitle().replace("/", "-"));
			if (dateRHS == null || dateLHS == null) {
				return 1;
			}
			if (dateLHS.after(dateRHS)){
				falg = -1;	
			}else if (dateLHS.before(dateRHS)){
				falg = 1;
			}
		} catch (Exception e) {
			// A parse failure leaves falg at 0, so the pair counts as equal.
			e.printStackTrace();
		}

		return falg;
	}

}

package com.solmetro.taste;

import com.solmetro.classes.Customer;

import java.util.Comparator;
import java.util.Date;

/**
 * Compares Customer items by the date text in getWebsite. Empty dates sort last, an unparsable date
 * gives 0, and equal dates give 0.
 */
class OrderItemDateComparator implements Comparator<Object> {
	final MyOrdersActivity activity;
	
	OrderItemDateComparator(MyOrdersActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int compare(Object a, Object b) {
		int ret = 0;
		Customer hashA = (Customer) a;
		Customer hashB = (Customer) b;
		try {
			boolean emptyA = "".equals(hashA.getWebsite());
			boolean emptyB = "".equals(hashB.getWebsite());
			if (emptyA || emptyB) {
				return emptyA == emptyB ? 0 : (emptyA ? 1 : -1);
			}
			// The names are crossed: dateA holds b's date. So a later a returns -1 and sorts
			// first.
			Date dateA = activity.dateFormat.parse(hashB.getWebsite());
			Date dateB = activity.dateFormat.parse(hashA.getWebsite());

			// newest first
			if (dateB.after(dateA)) {
				ret = -1;
			} else if (dateA.after(dateB)) {
				ret = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

}

package com.solmetro.taste;

import com.solmetro.classes.Customer;

import java.util.Comparator;
import java.util.Date;

/**
 * Compares Customer items by the date text in getWebsite. An empty or unparsable date gives 0,
 * and equal dates give 1.
 */
class OrderDateComparator implements Comparator<Object> {
	final MyOrdersActivity activity;
	
	OrderDateComparator(MyOrdersActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int compare(Object a, Object b) {
		int ret = 0;
		Customer hashA = (Customer) a;
		Customer hashB = (Customer) b;
		try {
			if ("".equals(hashB.getWebsite()) || "".equals(hashA.getWebsite())) {
				return 0;
			}
			// The names are crossed: dateA holds b's date and dateB holds a's. So a later a
			// returns -1 and sorts first.
			Date dateA = activity.dateFormat.parse(hashB.getWebsite());
			Date dateB = activity.dateFormat.parse(hashA.getWebsite());

			// newest first
			if (dateB.after(dateA)) {
				ret = -1;
			} else {
				ret = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

}

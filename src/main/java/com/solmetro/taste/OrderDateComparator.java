package com.solmetro.taste;

import com.solmetro.classes.SearchResult;

import java.util.Comparator;
import java.util.Date;

/**
 * Compares SearchResult items by the date text in getKeyword. An empty or unparsable date gives 0,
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
		SearchResult hashA = (SearchResult) a;
		SearchResult hashB = (SearchResult) b;
		try {
			if ("".equals(hashB.getKeyword()) || "".equals(hashA.getKeyword())) {
				return 0;
			}
			// The names are crossed: dateA holds b's date and dateB holds a's. So a later a
			// returns -1 and sorts first.
			Date dateA = activity.dateFormat.parse(hashB.getKeyword());
			Date dateB = activity.dateFormat.parse(hashA.getKeyword());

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

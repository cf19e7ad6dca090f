/*
 * sort orders a list in place with PriceComparator and does nothing for a null or empty list. The
 * shared decimal format prints at most two decimals, so 3.0 prints as "3" and 2.5 as "2.5".
 */
package com.solmetro.taste;

import com.solmetro.classes.PriceComparator;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

public class ListUtils {
    
    public static final DecimalFormat decimalFormat=new DecimalFormat("#.##");

    @SuppressWarnings("unchecked")
	public static void sort(List list) {
        PriceComparator comparator = new PriceComparator();
        if (list != null && list.size() != 0)
            Collections.sort(list, comparator);
    }
}

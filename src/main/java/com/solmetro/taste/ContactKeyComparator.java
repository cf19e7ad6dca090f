package com.solmetro.taste;

import java.util.Comparator;

/**
 * “@”排在最前，“#”排在最后，其余按字符串排序
 */
class ContactKeyComparator implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {
        return compareItems((Choice) object1, (Choice) object2);
    }

    /**
     * Equal notes return 0. Otherwise the "@"/"#" test on f1 and f2 runs first and returns -1. Only then does the reverse test
     * return 1. Notes must be non-null.
     */
    public int compareItems(Choice f1, Choice f2) {
        if(f1.getNote().equals(f2.getNote())) return 0;
        if(!f1.getNote().equals("@") && !f2.getNote().equals("#")){
			if(!f1.getNote().equals("#") && !f2.getNote().equals("@"))
				return f1.getNote().compareTo(f2.getNote());
			else
				return 1;
		}else{
			return -1;
		}
	}
}

/*
 * Orders ContactInfo entries by sort key and name. "@" keys come first, "#" keys come last, and
 * all others are ordered by the uppercase pinyin of the name, compared case-insensitively.
 */
package com.solmetro.taste;

import com.solmetro.classes.PinyinHelper;

import java.util.Comparator;

public class PinyinSortComparator implements Comparator {
	public int compareItems(ContactInfo lhs, ContactInfo rhs) {
		if (lhs.getSortKey().equals(rhs.getSortKey())
				&& (lhs.getSortKey().equals("@") || lhs.getSortKey().equals("#"))) {
			return 0;
		}
		else if (lhs.getSortKey().equals("@") || rhs.getSortKey().equals("#")) {
			return -1;
		}
		else if (lhs.getSortKey().equals("#") || rhs.getSortKey().equals("@")) {
			return 1;
		}
		else {
			// Entries reaching this branch are ordered by name pinyin only, even when their sort
			// keys differ.
			String lpinyin = PinyinHelper.getInstance().toPinyin(lhs.name)
					.toUpperCase();
			String rpinyin = PinyinHelper.getInstance().toPinyin(rhs.name)
					.toUpperCase();
			return lpinyin.compareToIgnoreCase(rpinyin);
		}
	}

	public int compare(Object lhs, Object rhs) {
		return compareItems((ContactInfo) lhs, (ContactInfo) rhs);
	}
}

/*
 * Orders contacts so that the sort key "@" comes first and "#" comes last. All other pairs are
 * ordered by their names converted to pinyin.
 */
package com.solmetro.taste;

import java.util.Comparator;

import com.solmetro.classes.PinyinHelper;

/**
 * 联系人列表排序器
 */
public class ContactComparator implements Comparator {

	public int compareContacts(final ContactInfo contact1, final ContactInfo contact2) {
		final boolean sameKey = contact1.getSortKey().equals(contact2.getSortKey());
		// Example: keys "@" and "A" return -1, and keys "A" and "#" also return -1, so "@" rises
		// and "#" sinks whichever side each is on.
		if (!sameKey && (contact1.getSortKey().equals("@") || contact2.getSortKey().equals("#"))) {
			return -1;
		} else if (!sameKey && (contact1.getSortKey().equals("#") || contact2.getSortKey().equals("@"))) {
			return 1;
		} else {
			// Equal keys, or two ordinary keys, fall through here, so ordering uses the name's
			// pinyin rather than the key itself.
			final String string1 = PinyinHelper.getInstance().toPinyin(contact1.name).toUpperCase();
			final String string2 = PinyinHelper.getInstance().toPinyin(contact2.name).toUpperCase();
			return string1.compareToIgnoreCase(string2);
		}
	}

	@Override
	public int compare(final Object lhs, final Object rhs) {
		return compareContacts((ContactInfo) lhs, (ContactInfo) rhs);
	}
}

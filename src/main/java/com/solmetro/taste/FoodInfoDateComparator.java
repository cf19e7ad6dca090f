package com.solmetro.taste;

import com.solmetro.classes.CartItem;

import java.util.Comparator;

/**
 * Comparator to sort requested-food entries by date, newest first.
 */
class FoodInfoDateComparator implements Comparator<CartItem> {

	final MyPleaseFoodInfoListActivity activity;

	FoodInfoDateComparator(MyPleaseFoodInfoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(CartItem lhs, CartItem rhs) {
		return compareByDate(lhs, rhs);
	}

	/**
	 * Returns 1 when the first item is earlier, so later dates sort first. Each call parses the
	 * prefixes again, up to four parses per comparison.
	 */
	public int compareByDate(CartItem lhs, CartItem rhs) {
		if (DateParser2.parseDate(lhs.getDetail().getPrefix())
				.before(DateParser2.parseDate(rhs.getDetail().getPrefix()))) {
			return 1;
		}
		// Equal dates compare as equal so the ordering stays consistent.
		return DateParser2.parseDate(rhs.getDetail().getPrefix())
				.before(DateParser2.parseDate(lhs.getDetail().getPrefix())) ? -1 : 0;
	}
}

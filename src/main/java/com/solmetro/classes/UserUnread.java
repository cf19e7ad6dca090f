/*
 * Pairs a ShopItem with its unread count, which starts at zero and is set directly.
 */
package com.solmetro.classes;

import com.solmetro.taste.ShopItem;

public class UserUnread {

	private ShopItem user;
	private int count = 0;

	public ShopItem getUser() {
		return user;
	}

	public void setUser(ShopItem user) {
		this.user = user;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}

/*
 * Holds a service item's id, name, status and type; the type text decides which screen the item
 * opens.
 */
package com.solmetro.taste;

public class ServiceEntry {

	private int itemId;
	private String itemName;
	private int status;
	private String itemType;

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemName() {
		return itemName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	/**
	 * Returns null for unmatched types, and for the registration type when a user is logged in (id
	 * not -1). itemType must be non-null, because equals is called on it.
	 */
	public Class getTargetActivity() {
		Class targetActivity = null;
		if (itemType.equals("注册")) {
			if (GoodTasteApplication.getInstance().getUserId() == -1) {
				targetActivity = RegisterActivity.class;
			}
		} else if (itemType.equals("送外卖")) {
			targetActivity = SelectAddressActivity.class;
		} else if (itemType.equals("代金券")) {
			targetActivity = RechargeActivity.class;
		}
		return targetActivity;
	}
}

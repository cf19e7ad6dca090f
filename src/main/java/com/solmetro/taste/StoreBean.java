/*
 * Carries one store's contact details, selection flag, item count, style name, remark, sort
 * position and menu list as mutable fields that are reached only through their accessors.
 */
package com.solmetro.taste;

import java.util.ArrayList;
import java.util.List;

public class StoreBean {
	private String address;
	private String phone;
	private int itemCount;
	private boolean selected;// 是否选中
	/**
	 * The menu list starts out empty rather than null, and getMenus returns this same list object,
	 * so callers that add to it change the store directly.
	 */
	private List menus = new ArrayList();
	private int sortIndex;
	private String styleName;
	private String remark;// 备注

	public int getSortIndex() {
		return sortIndex;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public String getPhone() {
		return phone;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	public List getMenus() {
		return menus;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public boolean isSelected() {
		return selected;
	}
}

/*
 * Holder for a link's label, address and position index, with accessors that store values
 * unchecked.
 */
package com.solmetro.classes;

public class LinkItem {
	private String label;
	private String address;
	private int index;
	
	public String getLabel() {
		return label;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}
	
	public int getIndex() {
		return index;
	}
}

/*
 * Plain holder for one phone-book contact, filled by ContactLoadTask and shown by ContactAdapter.
 */
package com.solmetro.taste;

import java.util.ArrayList;
import java.util.List;

public class ContactInfo {
	
	public String contactId;
	
	public String name;
	
	public String sortKey;
	
	public String[] photos;
	
	public String label;
	
	public List phoneNumbers;
	
	// One number of the contact, for the per-number entries of the dial pad search.
	public String number;
	
	private String email;
	
	private String address;
	
	private String company;
	
	/**
	 * name starts empty and phoneNumbers starts as an empty list, so readers can call size() or
	 * add() without a null check; photos stays null until set.
	 */
	public ContactInfo(){
		this.name = "";
		this.photos = null;
		this.phoneNumbers = new ArrayList();
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}
	
}

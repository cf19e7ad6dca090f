/*
 * Pairs an integer id with a name; until set, they are 0 and null.
 */
package com.solmetro.classes;

public class NamedItem {
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

}

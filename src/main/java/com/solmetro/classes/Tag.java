/*
 * Holds a type code with name, value and extra strings. Each accessor stores or returns its field
 * unchanged, so the strings stay null until set.
 */
package com.solmetro.classes;

public class Tag {
	private int type;
	private String name;
	private String value;
	private String extra;

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getExtra() {
		return this.extra;
	}
}

/*
 * Holds a count and a text. The constructor starts them at 0 and the empty string instead of null.
 */
package com.solmetro.classes;

public class Notice {
	private int count;
	private String text;

	public Notice() {
		this.count = 0;
		this.text = "";
	}
	
	public int getCount() {
		return this.count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}
}

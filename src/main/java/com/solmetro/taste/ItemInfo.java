/*
 * Plain holder that pairs a number with a text, with a getter and setter for each.
 */
package com.solmetro.taste;

public class ItemInfo {
	private int number;
	private String text;
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getText() {
		return text;
	}
}

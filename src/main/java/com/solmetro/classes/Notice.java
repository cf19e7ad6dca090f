package com.solmetro.classes;

public class Notice {
	private int count;
	private String text;

	/**
	 * text starts as "" so getText returns non-null unless setText(null) is called.
	 */
	public Notice() {
		this.count = 0;
		this.text = "";
	}
	
	public int getCount() {
		return this.count;
	}

	public void setCount(int paramInt) {
		this.count = paramInt;
	}

	public void setText(String paramString) {
		this.text = paramString;
	}

	public String getText() {
		return this.text;
	}
}

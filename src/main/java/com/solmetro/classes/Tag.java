package com.solmetro.classes;

/**
 * No constructor, so type is 0 and name, value and extra are null until their setters run.
 */
public class Tag {
	private int type;
	private String name;
	private String value;
	private String extra;

	public int getType() {
		return this.type;
	}

	public void setType(int paramInt) {
		this.type = paramInt;
	}

	public void setName(String paramString) {
		this.name = paramString;
	}

	public String getName() {
		return this.name;
	}

	public void setValue(String paramString) {
		this.value = paramString;
	}

	public String getValue() {
		return this.value;
	}

	public void setExtra(String paramString) {
		this.extra = paramString;
	}

	public String getExtra() {
		return this.extra;
	}
}

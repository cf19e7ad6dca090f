package com.solmetro.classes;

/**
 * kind is 0 and label is null until they are set.
 */
public class Category {
	private int kind;
	private String label;

	public int getKind() {
		return this.kind;
	}

	public void setKind(int paramInt) {
		this.kind = paramInt;
	}

	public void setLabel(String paramString) {
		this.label = paramString;
	}

	public String getLabel() {
		return this.label;
	}
}

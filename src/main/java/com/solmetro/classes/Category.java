/*
 * Plain holder pairing an integer kind with a text label, with no logic beyond its accessors.
 */
package com.solmetro.classes;

public class Category {
	private int kind;
	private String label;

	public int getKind() {
		return this.kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return this.label;
	}
}

package com.solmetro.classes;

/**
 * One row of the "guess me" lists: its kind (text, voice, picture, time, ...), a name and a value.
 */
public class Attribute {
	private int kind;
	private String name;
	private String value;

	public int getKind() {
		return kind;
	}
	public void setKind(int kind) {
		this.kind = kind;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}

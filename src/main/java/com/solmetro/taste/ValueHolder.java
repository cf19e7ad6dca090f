/*
 * Plain mutable pair of an int code and a message string; code starts at 0 and message at null
 * until they are set.
 */
package com.solmetro.taste;

public class ValueHolder {
	private int code;
	private String message;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}

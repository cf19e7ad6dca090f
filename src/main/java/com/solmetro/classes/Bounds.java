package com.solmetro.classes;

/**
 * Confirmation of a friend relation sent by ApiClient.postCross: left is the message id, top the
 * user, right the friend, caption the remark and bottom the is-cross flag.
 */
public class Bounds {
	private int left;
	private int top;
	private int right;
	private String caption;
	private int bottom;

	public int getLeft() {
		return left;
	}
	public int getTop() {
		return top;
	}
	public int getRight() {
		return right;
	}
	public String getCaption() {
		return caption;
	}
	public int getBottom() {
		return bottom;
	}
}

/*
 * Mutable holder for a draft's type code, title and content; every setter stores its value without
 * checks.
 */
package com.solmetro.classes;

public class Draft {
	private int type;
	private String title;
	private String content;

	public String getTitle() {
		return this.title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}

package com.solmetro.classes;

/**
 * type has a setter but no getter in this class. title and content are null until set.
 */
public class Draft {
	private int type;
	private String title;
	private String content;

	public String getTitle() {
		return this.title;
	}

	public void setType(int paramInt) {
		this.type = paramInt;
	}

	public void setTitle(String paramString) {
		this.title = paramString;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String paramString) {
		this.content = paramString;
	}
}

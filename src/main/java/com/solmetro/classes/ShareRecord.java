/*
 * Mutable holder for a shared entry: position, flag, title, detail, URL, cover URL, content,
 * remark and level. Every setter stores its argument without checks, so strings stay null and ints
 * stay 0 until they are set.
 */
package com.solmetro.classes;

public class ShareRecord {
	private int position;
	private int flag;
	private String title;
	private String detail;
	/**
	 * url and coverUrl are separate strings, and nothing here checks that either is a well-formed
	 * address.
	 */
	private String url;
	private String coverUrl;
	private String content;
	/**
	 * remark is a free-form string, kept apart from content and detail.
	 */
	private String remark;
	private int level;
	
	public int getPosition() {
		return this.position;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getTitle() {
		return this.title;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getUrl() {
		return url;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return this.content;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}

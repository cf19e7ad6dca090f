package com.solmetro.classes;

/**
 * No constructor, so strings are null and ints are 0 until set. flag, detail, coverUrl and level
 * have setters but no getters in this class. position, title, url, content and remark can be read
 * back.
 */
public class ShareRecord {
	private int position;
	private int flag;
	private String title;
	private String detail;
	private String url;
	private String coverUrl;
	private String content;
	private String remark;
	private int level;
	
	public int getPosition() {
		return this.position;
	}

	public void setTitle(String paramString) {
		this.title = paramString;
	}

	public void setPosition(int paramInt) {
		this.position = paramInt;
	}

	public String getTitle() {
		return this.title;
	}

	public void setFlag(int paramInt) {
		this.flag = paramInt;
	}

	public void setDetail(String paramString) {
		this.detail = paramString;
	}

	public String getUrl() {
		return url;
	}

	public void setLevel(int paramInt) {
		this.level = paramInt;
	}

	public void setUrl(String paramString) {
		this.url = paramString;
	}

	public String getContent() {
		return this.content;
	}

	public void setCoverUrl(String paramString) {
		this.coverUrl = paramString;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setContent(String paramString) {
		this.content = paramString;
	}

	public void setRemark(String paramString) {
		this.remark = paramString;
	}
}

package com.solmetro.classes;

/**
 * Plain holder for one feed entry. There is no constructor, so strings stay null and ints stay 0
 * until set. The date and time are kept as two separate strings.
 */
public class FeedItem {
	private String title;
	private String content;
	private String date;
	private String time;
	private int count;
	private String name;
	private int index;
	private String imageUrl;
	private String location;
	private int type;

	public String getTitle() {
		return this.title;
	}

	public void setCount(int paramInt) {
		this.count = paramInt;
	}

	public void setTitle(String paramString) {
		this.title = paramString;
	}

	public String getContent() {
		return content;
	}

	public void setIndex(int paramInt) {
		this.index = paramInt;
	}

	public void setContent(String paramString) {
		this.content = paramString;
	}

	public String getDate() {
		return this.date;
	}

	public void setType(int paramInt) {
		this.type = paramInt;
	}

	public void setDate(String paramString) {
		this.date = paramString;
	}

	public String getTime() {
		return this.time;
	}

	public void setTime(String paramString) {
		this.time = paramString;
	}

	public int getCount() {
		return this.count;
	}

	public void setName(String paramString) {
		this.name = paramString;
	}

	public String getName() {
		return this.name;
	}

	public void setImageUrl(String paramString) {
		this.imageUrl = paramString;
	}

	public int getIndex() {
		return this.index;
	}

	public void setLocation(String paramString) {
		this.location = paramString;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLocation() {
		return location;
	}

	public int getType() {
		return type;
	}
}

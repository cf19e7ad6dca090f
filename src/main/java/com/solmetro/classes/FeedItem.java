/*
 * Mutable data holder for one feed entry: title, content, date and time strings, count, name,
 * index, image URL, location and an integer type. Each setter stores its argument as given and
 * each getter returns it, so strings stay null and ints stay 0 until they are set.
 */
package com.solmetro.classes;

public class FeedItem {
	private String title;
	private String content;
	/**
	 * Date and time are kept as two separate strings; nothing here parses or checks their format.
	 */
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

	public void setCount(int count) {
		this.count = count;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return this.date;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return this.time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getCount() {
		return this.count;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getIndex() {
		return this.index;
	}

	public void setLocation(String location) {
		this.location = location;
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

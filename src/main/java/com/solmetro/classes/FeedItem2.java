/*
 * Plain data holder with setters for id, title, link and picture URLs, category, count, total,
 * content and tip. Only total and category have getters, so those are the only values other code
 * can read back.
 */
package com.solmetro.classes;

public class FeedItem2 {

	private int id;
	private String title;
	private String linkUrl;
	private String picUrl;
	/**
	 * Stays null until setCategory is called, so callers of getCategory must handle null.
	 */
	private HeaderItem category = null;
	
	private int count;
	private int total;
	
	private String content;

	private String tip;
	
	public int getTotal() {
		return total;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public void setCategory(HeaderItem category)
	{
		this.category = category;
	}
   
	public void setTitle(String title){
		this.title = title;
	}
 
	public HeaderItem getCategory() {
		return category;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}
	
 }

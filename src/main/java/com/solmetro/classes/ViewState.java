/*
 * Large mutable state holder with accessors for dozens of fields: size, URLs, paging counters,
 * text labels, counters, a StoreInfo session, a ChatMessage detail, a sample array and a raw item
 * list. The constructor sets most strings to the empty string and most ints to 0, but columns to
 * 2, quality to 1, order to "0" and session to a new StoreInfo. caption, title, author, samples,
 * items and detail start null, and mode starts at Java's default of 0. Every setter stores its
 * value without checks.
 */
package com.solmetro.classes;

import com.solmetro.taste.StoreInfo;

import java.util.List;

public class ViewState {
	private int width;
	private String caption;
	private int height;
	private String url;
	private String imageUrl;
	private String thumbUrl;
	private String videoUrl;
	private int type;
	/**
	 * Starts at 1, not 0.
	 */
	private int quality;
	private int index;
	private int total;
	private int current;
	private String title;
	private String author;
	/**
	 * order is a String defaulting to "0" and is independent of the int sort field.
	 */
	private String order;
	private String prefix;
	private String suffix;
	private String label;
	/**
	 * Defaults to 2, not 0.
	 */
	private int columns;
	private String tag;
	private String hint;
	private String desc;
	private String summary;
	private String note;
	private int rank;
	private int hits;
	private int misses;
	private int flags;
	private int score;
	private int status;
	private int retries;
	/**
	 * Not set in the constructor, so it keeps the default 0.
	 */
	private int mode;
	/**
	 * Starts as a new StoreInfo, so a fresh object has a non-null session until setSession(null).
	 */
	private StoreInfo session;
	private ChatMessage detail;
	private String code;
	/**
	 * Exposed through setSamples and getSampleValues; the array is stored by reference.
	 */
	private double[] samples;
	/**
	 * A raw List, so callers cast its elements themselves.
	 */
	private List items;
	private int offset;
	private int sort;
	private int pending;
	private String nickname;

	public ViewState() {
		this.index = 0;
		this.total = 0;
		this.current = 0;
		this.offset = 0;
		this.columns = 2;

		this.prefix = "";
		this.suffix = "";
		this.label = "";
		this.tag = "";
		this.hint = "";
		this.desc = "";
		this.flags = 0;
		this.note = "";
		this.summary = "";
		this.rank = 0;
		this.score = 0;
		this.hits = 0;
		this.misses = 0;
		this.code = "";
		this.retries = 0;
		this.width = 0;
		this.session = null;
		this.height = 0;
		this.detail = null;
		this.url = "";
		this.imageUrl = "";
		this.thumbUrl = "";
		this.videoUrl = "";
		this.quality = 1;
		
		this.status = 0;
		this.type = 0;
		this.pending = 0;
		this.nickname = "";
		// This replaces the null assigned earlier, so the session starts non-null.
		this.session = new StoreInfo();
		this.sort = 0;
		this.order = "0";
	}
	
	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return this.height;
	}

	public int getMode() {
		return mode;
	}

	public ChatMessage getDetail() {
		return detail;
	}

	public String getCaption() {
		return caption;
	}

	/**
	 * Returns the stored array itself, so writes into it change this object.
	 */
	public double[] getSampleValues() {
		return this.samples;
	}

	public String getUrl() {
		return this.url;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public String getThumbUrl() {
		return this.thumbUrl;
	}

	public String getVideoUrl() {
		return this.videoUrl;
	}

	public int getQuality() {
		return this.quality;
	}

	public int getType() {
		return this.type;
	}

	public int getStatus() {
		return this.status;
	}

	public String getNickname() {
		return this.nickname;
	}

	public int getIndex() {
		return this.index;
	}

	public int getTotal() {
		return this.total;
	}

	public int getCurrent() {
		return this.current;
	}

	public int getOffset() {
		return this.offset;
	}

	/**
	 * Returns the stored list, not a copy; it is null until setItems is called.
	 */
	public List getItems() {
		return this.items;
	}

	public int getColumns() {
		return this.columns;
	}

	public String getTitle() {
		return this.title;
	}

	public String getAuthor() {
		return this.author;
	}

	public String getOrder() {
		return this.order;
	}

	public String getPrefix() {
		return this.prefix;
	}

	public String getSuffix() {
		return this.suffix;
	}

	public String getLabel() {
		return this.label;
	}

	public String getTag() {
		return this.tag;
	}

	public int getSort() {
		return this.sort;
	}

	public String getHint() {
		return this.hint;
	}

	public String getDesc() {
		return this.desc;
	}

	public int getFlags() {
		return this.flags;
	}

	public String getNote() {
		return this.note;
	}

	public String getSummary() {
		return this.summary;
	}

	public int getRank() {
		return this.rank;
	}

	public int getScore() {
		return this.score;
	}

	public int getHits() {
		return this.hits;
	}

	public int getMisses() {
		return this.misses;
	}

	public String getCode() {
		return this.code;
	}

	public int getRetries() {
		return this.retries;
	}

	/**
	 * Returns the shared instance, so changes to it are seen by every holder of this object.
	 */
	public StoreInfo getSession() {
		return this.session;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setDetail(ChatMessage detail) {
		this.detail = detail;
	}

	/**
	 * Accepts null, which undoes the constructor's non-null default.
	 */
	public void setSession(StoreInfo session) {
		this.session = session;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Stores the caller's list by reference.
	 */
	public void setItems(List items) {
		this.items = items;
	}

	public void setSamples(double[] samples) {
		this.samples = samples;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * No check against 0 or negative values.
	 */
	public void setColumns(int columns) {
		this.columns = columns;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setHits(int hits) {
		this.hits = hits;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setMisses(int misses) {
		this.misses = misses;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setRetries(int retries) {
		this.retries = retries;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Stored as given; no range is enforced on the default of 1.
	 */
	public void setQuality(int quality) {
		this.quality = quality;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	/**
	 * Stored as given; this class gives no meaning to any status value.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}

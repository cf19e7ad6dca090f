/*
 * Mutable record describing one query condition: a label, an id, a count, an enabled flag and a
 * status code.
 */
package com.solmetro.classes;

/*
 * 查询条件
 */
public class QueryOptions {

	/**
	 * 条件名
	 */
	private String label;

	/**
	 * 条件ID
	 */
	private int id;

	/**
	 * 目标计数
	 */
	private int count;

	/**
	 * 状态开关
	 */
	private boolean enabled;

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Returns this so the call can be chained after construction; the other setters return void.
	 */
	public QueryOptions setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLabel() {
		return this.label;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return this.count;
	}

	/**
	 * Starts at -1 until setStatus is called, while the other fields start at the Java defaults of
	 * null, 0 and false.
	 */
	private int status = -1;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}

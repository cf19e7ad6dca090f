/*
 * Holds a URL, code, alias, remark, sort order and total for one list item, each with a plain
 * getter and setter. String fields start null and the integers start at 0 until set.
 */
package com.solmetro.classes;

public class ListItem2 {
private String url;
private int sortOrder;
private String code;
private int total;
private String alias;
private String remark;

	public String getCode() {
	return code;
}
public void setSortOrder(int sortOrder) {
	this.sortOrder = sortOrder;
}
public void setCode(String code) {
	this.code = code;
}
	public int getSortOrder() {
	return sortOrder;
}
public void setTotal(int total) {
	this.total = total;
}
	public void setUrl(String url) {
	this.url = url;
}
public String getUrl() {
	return url;
}
public void setRemark(String remark) {
	this.remark = remark;
}
public int getTotal() {
	return total;
}
public void setAlias(String alias) {
	this.alias = alias;
}
	public String getRemark() {
	return remark;
}
public String getAlias() {
	return alias;
}
}

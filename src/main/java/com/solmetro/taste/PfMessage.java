/*
 * Holds one message record as plain fields with getters and setters, with no checks or conversion.
 * The creation time is a Date, the call time stays a String, and state is an int with no range
 * enforced.
 */
package com.solmetro.taste;

import java.util.Date;

public class PfMessage{
	private String nickname;
	private String account;
	private Date createTime;
	private int state;
	private String content;
	private String location;
	private String callTime;
	public String getContent() {
		return content;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setLocation(String location) {
		this.location = location;
	}
 
	public int getState() {
		return state;
	}

	public String getLocation() {
		return location;
	}
	
	public void setCallTime(String callTime) {
		this.callTime = callTime;
	}

	public String getCallTime() {
		return callTime;
	}

}

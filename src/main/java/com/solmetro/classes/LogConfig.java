package com.solmetro.classes;

/**
 * Logger settings object that LoggerHolder creates once and tags with "CommonLog".
 */
public class LogConfig {

	private String tag;

	public void setTag(String tag) {
		this.tag = tag;
	}
}

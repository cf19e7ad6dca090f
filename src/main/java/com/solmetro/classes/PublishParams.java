package com.solmetro.classes;

/**
 * Public mutable fields. PublishThread passes the whole object to ApiClient.reportUsers.
 */
public class PublishParams {
	public String imagePath;
	public String content;
	public int type;
	public int mode;
	public int count;
	/** Id of the report record, sent as _id; the report screens leave it unset (null). */
	public String id;
}

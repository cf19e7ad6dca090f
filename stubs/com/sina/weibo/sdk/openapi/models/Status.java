// Stand-in for the Sina Weibo SDK's Status model: one status parsed from its JSON object.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONObject;

public class Status {

	public String created_at;
	public String id;
	public String text;

	/**
	 * Returns null when the text is not a JSON object.
	 */
	public static Status parse(String jsonString) {
		try {
			return parse(new JSONObject(jsonString));
		} catch (Exception e) {
			return null;
		}
	}

	static Status parse(JSONObject json) {
		Status status = new Status();
		status.created_at = json.optString("created_at");
		status.id = json.optString("id");
		status.text = json.optString("text");
		return status;
	}
}

// Stand-in for the Sina Weibo SDK's StatusList model: the statuses and total_number of a timeline answer.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class StatusList {

	public ArrayList<Status> statusList = new ArrayList<Status>();
	public int total_number;

	/**
	 * Returns null when the text is not a JSON object.
	 */
	public static StatusList parse(String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			StatusList statuses = new StatusList();
			statuses.total_number = json.optInt("total_number");
			JSONArray array = json.optJSONArray("statuses");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					statuses.statusList.add(Status.parse(array.getJSONObject(i)));
				}
			}
			return statuses;
		} catch (Exception e) {
			return null;
		}
	}
}

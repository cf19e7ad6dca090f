// Part of the backend stand-in (see Backend.java): DuiDuiPeng ("对对碰") matching and its mini game, computed
// from the "ddp" table (one DDP record per user, the NearLyDDP_* keys; NearLyDDP_Postion is [lat, lon]) and
// the "gameScores" table that the game's results are added to.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DuiDuiPengEndpoints {

	static void register(final Backend b) {
		// Saves the user's record (a key left out keeps its stored value, so a list refresh that sends
		// no picture or voice keeps them) and answers page indexpage of the user's matches, nearest first.
		b.on("UpdateDDPinfo", r -> {
			JSONObject sent = r.body.getJSONObject("myddp");
			JSONObject record = b.find("ddp", "NearLyDDP_UserId", sent.getInt("NearLyDDP_UserId"));
			if (record == null) {
				record = new JSONObject().put("id", "ddp" + sent.getInt("NearLyDDP_UserId"));
				b.table("ddp").put(record);
			}
			for (java.util.Iterator<String> keys = sent.keys(); keys.hasNext();) {
				String key = keys.next();
				if (!key.equals("id")) {
					record.put(key, sent.get(key));
				}
			}
			java.util.List<JSONObject> matches = new java.util.ArrayList<JSONObject>();
			JSONArray all = b.table("ddp");
			for (int i = 0; i < all.length(); i++) {
				JSONObject other = all.getJSONObject(i);
				if (other != record && other.optInt("NearLyDDP_IsOpen") == 1 && wants(record, other) && wants(other, record)
						&& other.optString("NearLyDDP_Target").equals(record.optString("NearLyDDP_Target"))) {
					matches.add(other);
				}
			}
			JSONArray out = new JSONArray();
			for (JSONObject match : page(nearestFirst(matches, record.getJSONArray("NearLyDDP_Postion").getDouble(0),
					record.getJSONArray("NearLyDDP_Postion").getDouble(1)), r.body.optInt("indexpage", 1))) {
				out.put(match);
			}
			return Backend.result(r, out);
		});

		// The user's saved record, or null.
		b.on("GetMyUserDDpInfo", r -> {
			JSONObject record = b.find("ddp", "NearLyDDP_UserId", r.intArg(0));
			return Backend.result(r, record == null ? JSONObject.NULL : record);
		});

		// Matching on (1) or off (0) for the user; false when the user has saved no record.
		b.on("SwitchDDP", r -> {
			JSONObject record = b.find("ddp", "NearLyDDP_UserId", r.intArg(0));
			if (record != null) {
				record.put("NearLyDDP_IsOpen", r.intArg(1));
			}
			return Backend.exact(r, record != null);
		});

		// The game's players: the other users with matching on, nearest to (y: lat, x: lon) first.
		b.on("ActionGetDDpGameUserListByNear", r -> {
			java.util.List<JSONObject> players = new java.util.ArrayList<JSONObject>();
			JSONArray all = b.table("ddp");
			for (int i = 0; i < all.length(); i++) {
				JSONObject other = all.getJSONObject(i);
				if (other.optInt("NearLyDDP_IsOpen") == 1 && other.getInt("NearLyDDP_UserId") != r.body.getInt("userid")) {
					players.add(other);
				}
			}
			JSONArray out = new JSONArray();
			for (JSONObject player : page(nearestFirst(players, r.body.getDouble("y"), r.body.getDouble("x")),
					r.body.optInt("pageindex", 1))) {
				out.put(new JSONObject().put("NearLyDDPGame_Userid", player.getInt("NearLyDDP_UserId"))
						.put("NearLyDDPGame_Nick", player.optString("NearLyDDP_Nick"))
						.put("NearLyDDPGame_Url", player.optString("NearLyDDP_Url")));
			}
			return Backend.result(r, out.toString());
		});

		// A finished game: the user and how many men and women were hit. The client compares the
		// reply with the text below.
		b.on("ActionAddUserNameOfGames", r -> {
			b.table("gameScores").put(r.body.getJSONObject("myname"));
			return "{\"ReportWifiProblemResult\":true}";
		});

		// A report of a user (from a match's or a person's page): kept when the reported user exists.
		b.on("ActionReportUsers", r -> {
			JSONObject report = r.body.getJSONObject("myusers");
			if (b.find("users", "UserInfo_Id", report.getInt("ReportAllUsers_Userid")) == null) {
				return Backend.exact(r, false);
			}
			b.table("userReports").put(report);
			return Backend.exact(r, true);
		});
	}

	/** Whether the record's own sex and age (NearLyDDP_MySex, _Myage) are the ones the seeker asks for. */
	static boolean wants(JSONObject seeker, JSONObject record) {
		String[] ages = seeker.optString("NearLyDDP_AgeArea").replaceAll("[^0-9]+", " ").trim().split(" ");
		int age = record.optInt("NearLyDDP_Myage");
		return seeker.optInt("NearLyDDP_Sex") == record.optInt("NearLyDDP_MySex") && ages[0].length() > 0
				&& age >= Integer.parseInt(ages[0]) && (ages.length < 2 || age <= Integer.parseInt(ages[1]));
	}

	static java.util.List<JSONObject> nearestFirst(java.util.List<JSONObject> records, double lat, double lng)
			throws JSONException {
		java.util.Map<JSONObject, Double> distances = new java.util.HashMap<JSONObject, Double>();
		for (JSONObject record : records) {
			JSONArray position = record.getJSONArray("NearLyDDP_Postion");
			distances.put(record, Backend.distance(lat, lng, position.getDouble(0), position.getDouble(1)));
		}
		records.sort((x, y) -> Double.compare(distances.get(x), distances.get(y)));
		return records;
	}

	static java.util.List<JSONObject> page(java.util.List<JSONObject> records, int page) {
		return records.subList(Math.min(records.size(), (page - 1) * Endpoints.PAGE),
				Math.min(records.size(), page * Endpoints.PAGE));
	}
}

// Part of the backend stand-in (see Backend.java): friends. Friend requests ("friendRequests", the
// UserRelUnsure_* keys), friendships ("userRels", one row per direction with its group and the remark
// MongoUserRel_BZ; the friend's name, account and picture come from the users table when read), the
// pushes one user sends another ("pushes", delivered by GetPushListByCustomId), and each user's last
// reported position ("nearbyUsers", the NearLyUsers_* keys), from which people nearby are found.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

class FriendEndpoints {

	static void register(final Backend b) {
		// (IsHavingUserByTel, whether a number is a member's, stands in CallsEndpoints.)
		b.on("GetUserInfoByTel", r -> {
			JSONObject user = b.find("users", "UserInfo_Tel", r.arg(0));
			return Backend.result(r, user == null ? -1 : user.getInt("UserInfo_Id"));
		});

		// A request from one user to another: "false" when they are friends already. A request
		// that answers an unread one of the other user makes them friends, and is answered
		// "false" too; else it is kept (once) and answered "true".
		b.on("ActionAddUnsureMessage", r -> {
			JSONObject info = r.body.getJSONObject("info");
			int from = info.getInt("UserRelUnsure_User_Id"), to = info.getInt("UserRelUnsure_Friend_Id");
			if (relation(b, from, to) != null) {
				return "false";
			}
			JSONObject asked = request(b, to, from);
			if (asked != null) {
				asked.put("UserRelUnsure_IsRead", 1);
				b.table("userRels").put(newRelation(from, to)).put(newRelation(to, from));
				return "false";
			}
			if (request(b, from, to) == null) {
				info.put("UserRelUnsure_Message_Id", b.nextId("friendRequests", "UserRelUnsure_Message_Id"));
				info.put("UserRelUnsure_IsRead", 0);
				b.table("friendRequests").put(info);
			}
			return "true";
		});

		// The unread requests to a user, with the asking user's account, picture, sex and name.
		b.on("GetAllMyUnreadUnsureMessage", r -> {
			JSONArray out = new JSONArray();
			JSONArray requests = b.select("friendRequests", "UserRelUnsure_Friend_Id", r.intArg(0));
			for (int i = 0; i < requests.length(); i++) {
				JSONObject request = new JSONObject(requests.getJSONObject(i).toString());
				if (request.getInt("UserRelUnsure_IsRead") == 0) {
					JSONObject user = b.find("users", "UserInfo_Id", request.getInt("UserRelUnsure_User_Id"));
					out.put(request.put("UserRelUnsure_tel", user.getString("UserInfo_Tel"))
							.put("UserRelUnsure_url", user.getString("UserInfo_Image_Url"))
							.put("UserRelUnsure_sex", user.getInt("UserInfo_Sex")).put("UserRelUnsure_nick", nick(user)));
				}
			}
			return Backend.result(r, out.toString());
		});

		// A user's friends, each with the friend's name, account and picture.
		b.on("GetUserRelListByUserId", r -> {
			JSONArray out = new JSONArray();
			JSONArray rels = b.select("userRels", "MongoUserRel_Userid", r.intArg(0));
			for (int i = 0; i < rels.length(); i++) {
				JSONObject rel = new JSONObject(rels.getJSONObject(i).toString());
				JSONObject friend = b.find("users", "UserInfo_Id", rel.getInt("MongoUserRel_FriendId"));
				out.put(rel.put("MongoUserRel_UserName", nick(friend)).put("MongoUserRel_CustomId", friend.getString("UserInfo_Name"))
						.put("MongoUserRel_Url", friend.getString("UserInfo_Image_Url")));
			}
			return Backend.result(r, out.toString());
		});

		// The remark a user gives a friend.
		b.on("UpdateUserRelBZ", r -> {
			JSONObject rel = relation(b, r.intArg(0), r.intArg(1));
			if (rel != null) {
				rel.put("MongoUserRel_BZ", r.arg(2));
			}
			return Backend.exact(r, rel != null);
		});

		// Ends a friendship, for both users.
		b.on("ActionDelFriend", r -> {
			JSONArray rels = b.table("userRels");
			boolean found = false;
			for (int i = rels.length() - 1; i >= 0; i--) {
				JSONObject rel = rels.getJSONObject(i);
				int user = rel.getInt("MongoUserRel_Userid"), friend = rel.getInt("MongoUserRel_FriendId");
				if (user == r.intArg(0) && friend == r.intArg(1) || user == r.intArg(1) && friend == r.intArg(0)) {
					rels.remove(i);
					found = true;
				}
			}
			return Backend.exact(r, found);
		});

		// A push for the user Pushserver_Token_Custom names, queued until that user's device
		// fetches it.
		b.on("ActionPushmessage", r -> {
			b.table("pushes").put(r.body.getJSONObject("myPushdata").put("Pushserver_Ispush", "0"));
			return "true";
		});

		// A user's position (lat, lon), reported now.
		b.on("ActionAddLocationByUserid", r -> {
			JSONObject user = b.find("users", "UserInfo_Id", r.intArg(0));
			if (user == null) {
				return Backend.exact(r, false);
			}
			JSONObject at = b.find("nearbyUsers", "NearLyUsers_UserId", r.intArg(0));
			if (at == null) {
				at = new JSONObject().put("_ID", String.valueOf(r.intArg(0))).put("NearLyUsers_UserId", r.intArg(0));
				b.table("nearbyUsers").put(at);
			}
			String[] now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()).split(" ");
			at.put("NearLyUsers_X", r.doubleArg(1)).put("NearLyUsers_Y", r.doubleArg(2)).put("NearLyUsers_Date", now[0])
					.put("NearLyUsers_Time", now[1]);
			return Backend.exact(r, true);
		});

		// Metres between the other user's last position and the asking one (other user, lat, lon);
		// 0 when the other user has reported none.
		b.on("GetUserDistanceFromMe", r -> {
			JSONObject at = b.find("nearbyUsers", "NearLyUsers_UserId", r.intArg(0));
			double metres = at == null ? 0 : Backend.distance(r.doubleArg(1), r.doubleArg(2),
					at.getDouble("NearLyUsers_X"), at.getDouble("NearLyUsers_Y"));
			return Backend.result(r, Math.round(metres));
		});

		// The users whose last position is nearest to {x: longitude, y: latitude}, a page of
		// Endpoints.PAGE at a time, each with the distance in metres, name, sex, picture and birthday.
		b.on("GetNearlyUserList", r -> {
			double lng = r.body.getDouble("x"), lat = r.body.getDouble("y");
			int page = r.body.optInt("indexpage", 1);
			java.util.List<JSONObject> near = new java.util.ArrayList<JSONObject>();
			JSONArray all = b.table("nearbyUsers");
			for (int i = 0; i < all.length(); i++) {
				JSONObject at = new JSONObject(all.getJSONObject(i).toString());
				JSONObject user = b.find("users", "UserInfo_Id", at.getInt("NearLyUsers_UserId"));
				JSONObject summary = user.optJSONObject("Userinfo_UserinfoSummary");
				near.add(at.put("NearLyUsers_Distance", String.valueOf(Math.round(Backend.distance(lat, lng,
						at.getDouble("NearLyUsers_X"), at.getDouble("NearLyUsers_Y"))))).put("NearLyUsers_Nick", nick(user))
						.put("NearLyUsers_Sex", user.getInt("UserInfo_Sex")).put("NearLyUsers_ImgUrl", user.getString("UserInfo_Image_Url"))
						.put("NearLyUsers_Birthday", summary == null ? null : summary.optString("UserInfo_summary_Birthday", null)));
			}
			near.sort((x, y) -> Long.compare(Long.parseLong(x.optString("NearLyUsers_Distance")),
					Long.parseLong(y.optString("NearLyUsers_Distance"))));
			JSONArray out = new JSONArray();
			for (int i = (page - 1) * Endpoints.PAGE; i < Math.min(near.size(), page * Endpoints.PAGE); i++) {
				out.put(near.get(i));
			}
			return new JSONObject().put(r.method + "Result", out).toString();
		});
	}

	/** The friendship row of user to friend, or null. */
	static JSONObject relation(Backend b, int user, int friend) throws org.json.JSONException {
		JSONArray rels = b.select("userRels", "MongoUserRel_Userid", user);
		for (int i = 0; i < rels.length(); i++) {
			if (rels.getJSONObject(i).getInt("MongoUserRel_FriendId") == friend) {
				return rels.getJSONObject(i);
			}
		}
		return null;
	}

	/** The unread request of one user to another, or null. */
	static JSONObject request(Backend b, int from, int to) throws org.json.JSONException {
		JSONArray requests = b.select("friendRequests", "UserRelUnsure_User_Id", from);
		for (int i = 0; i < requests.length(); i++) {
			JSONObject request = requests.getJSONObject(i);
			if (request.getInt("UserRelUnsure_Friend_Id") == to && request.getInt("UserRelUnsure_IsRead") == 0) {
				return request;
			}
		}
		return null;
	}

	static JSONObject newRelation(int user, int friend) throws org.json.JSONException {
		return new JSONObject().put("MongoUserRel_Userid", user).put("MongoUserRel_FriendId", friend)
				.put("MongoUserRel_GroupId", 0).put("MongoUserRel_BZ", "");
	}

	/** The name a user gave in the profile, "" when the profile is not filled in. */
	static String nick(JSONObject user) throws org.json.JSONException {
		JSONObject summary = user.optJSONObject("Userinfo_UserinfoSummary");
		return summary == null ? "" : summary.optString("UserInfo_summary_Nick");
	}
}

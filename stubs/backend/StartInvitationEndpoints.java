// Part of the backend stand-in (see Backend.java): the endpoints of starting an invitation (the
// invitation itself with its invited friends, the gift catalogue and paying for a gift with points)
// and of "guess who I am", each computed from the data and the request.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

class StartInvitationEndpoints {

	static void register(final Backend b) {
		// A new invitation: it gets the next id and its poster's nick, birthday, sex and picture;
		// a picture or a recording that travels in it as Base64 text (PleaseFood_BZ,
		// PleaseFood_Title) is kept as a file and the invitation holds the file's name. Its
		// invited friends (info2) go to "pleasefoodFriends". The whole answer is the new id, 0
		// for an unknown poster.
		b.on("ActionAddFriendPF", r -> {
			JSONObject pf = r.body.getJSONObject("info");
			JSONObject user = b.find("users", "UserInfo_Id", pf.getInt("PleaseFood_UserID"));
			if (user == null) {
				return "0";
			}
			int id = b.nextId("pleasefoods", "PleaseFood_ID");
			JSONObject summary = user.getJSONObject("Userinfo_UserinfoSummary");
			pf.put("PleaseFood_ID", id)
					.put("PleaseFood_BZ", keepFile(b, pf.optString("PleaseFood_BZ"), "pf" + id + "photo", ".jpg"))
					.put("PleaseFood_Title", keepFile(b, pf.optString("PleaseFood_Title"), "pf" + id + "voice", ".amr"))
					.put("PleaseFood_Nick", summary.getString("UserInfo_summary_Nick"))
					.put("PleaseFood_Birth", summary.getString("UserInfo_summary_Birthday"))
					.put("PleaseFood_UserSex", user.getInt("UserInfo_Sex"))
					.put("PleaseFood_Img", user.getString("UserInfo_Image_Url"))
					.put("PleaseFood_IsAdvUser", 0)
					.put("PleaseFood_Distance", 0)
					.put("PleaseFood_Postion", new JSONArray().put(pf.getDouble("PleaseFood_User_Postion_Y"))
							.put(pf.getDouble("PleaseFood_User_Postion_X")));
			b.table("pleasefoods").put(pf);
			JSONArray friends = r.body.getJSONArray("info2");
			for (int i = 0; i < friends.length(); i++) {
				b.table("pleasefoodFriends").put(friends.getJSONObject(i)
						.put("FriendPleaseFood_ID", b.nextId("pleasefoodFriends", "FriendPleaseFood_ID"))
						.put("FriendPleaseFood_PleaseFoodId", id));
			}
			return String.valueOf(id);
		});

		// ---- gifts and points

		b.on("GetListGifs", r -> Backend.result(r, b.table("gifts").toString()));

		b.on("GetUserBaseJf", r -> Backend.result(r, b.find("users", "UserInfo_Id", r.intArg(0)).getInt("UserInfo_JF")));

		// Takes the price of a gift from the user's points; refused when they don't reach.
		b.on("BuyGifsReduceJf", r -> {
			JSONObject user = b.find("users", "UserInfo_Id", r.body.getString("userid"));
			int price = Integer.parseInt(r.body.getString("Price"));
			JSONObject out = new JSONObject();
			if (user == null || user.getInt("UserInfo_JF") < price) {
				return out.put(r.method + "Result", false).put("error", r.method + ",积分不足").toString();
			}
			user.put("UserInfo_JF", user.getInt("UserInfo_JF") - price);
			return out.put(r.method + "Result", true).toString();
		});
	}

	/**
	 * Text that is Base64 of at least 64 bytes (the content of a file, not words) is kept as the
	 * file of that name and answered by the name with its extension; other text stays as it is.
	 */
	private static String keepFile(Backend b, String text, String name, String extension) throws org.json.JSONException {
		if (!text.matches("[A-Za-z0-9+/=\\s]+")) {
			return text;
		}
		byte[] content;
		try {
			content = java.util.Base64.getMimeDecoder().decode(text);
		} catch (IllegalArgumentException e) {
			return text;
		}
		if (content.length < 64) {
			return text;
		}
		b.table("files").put(new JSONObject().put("name", name)
				.put("content", java.util.Base64.getEncoder().encodeToString(content)));
		return name + extension;
	}
}

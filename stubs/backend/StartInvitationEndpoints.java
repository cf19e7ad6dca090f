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
			JSONObject summary = NearbyEndpoints.summary(user);
			pf.put("PleaseFood_ID", id)
					.put("PleaseFood_BZ", keepFile(b, pf.optString("PleaseFood_BZ"), "pf" + id + "photo", ".jpg"))
					.put("PleaseFood_Title", keepFile(b, pf.optString("PleaseFood_Title"), "pf" + id + "voice", ".amr"))
					.put("PleaseFood_Nick", summary.optString("UserInfo_summary_Nick"))
					.put("PleaseFood_Birth", summary.opt("UserInfo_summary_Birthday"))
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

		// A user's own invitations.
		b.on("GetMYPFList", r -> Backend.result(r, b.select("pleasefoods", "PleaseFood_UserID", r.intArg(0)).toString()));

		// The invitations a user's friends invited the user to: those the user has accepted
		// (confirmed in answersSure), and the others.
		b.on("GetMYFriendPFListByFriendId", r -> Backend.result(r, invitedTo(b, r.intArg(0), true).toString()));
		b.on("GetMYFriendPFListByFriendIdUnSure", r -> Backend.result(r, invitedTo(b, r.intArg(0), false).toString()));

		// An invitation pushed to a friend, by phone number: "<invitation id>,<text or 0>", from the
		// sender as the app names it.
		b.on("PushPleaseFoodFromUsertoUser", r -> {
			JSONObject to = b.find("users", "UserInfo_Tel", r.arg(1));
			if (to == null) {
				return Backend.exact(r, false);
			}
			push(b, r.arg(0), to.getInt("UserInfo_Id"), "约饭", r.arg(2).split(",")[0]);
			return Backend.exact(r, true);
		});

		// ---- friends by phone number

		b.on("IsFrienByTel", r -> {
			JSONObject me = b.find("users", "UserInfo_Tel", r.arg(0)), other = b.find("users", "UserInfo_Tel", r.arg(1));
			JSONArray rels = me == null ? new JSONArray() : b.select("userRels", "MongoUserRel_Userid", me.getInt("UserInfo_Id"));
			for (int i = 0; i < rels.length(); i++) {
				if (other != null && rels.getJSONObject(i).getInt("MongoUserRel_FriendId") == other.getInt("UserInfo_Id")) {
					return Backend.exact(r, true);
				}
			}
			return Backend.exact(r, false);
		});

		// A text for the user of the phone number, kept among that user's push messages.
		b.on("PushmessageByTel", r -> {
			JSONObject to = b.find("users", "UserInfo_Tel", r.arg(0));
			if (to == null) {
				return Backend.exact(r, false);
			}
			java.util.Date now = new java.util.Date();
			b.table("userPushes").put(new JSONObject().put("UserPushMessage_Id", b.nextId("userPushes", "UserPushMessage_Id"))
					.put("UserPushMessage_UserId", to.getInt("UserInfo_Id")).put("UserPushMessage_Type", "系统消息")
					.put("UserPushMessage_CustomId", "").put("UserPushMessage_Content", r.arg(1))
					.put("UserPushMessage_Date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(now))
					.put("UserPushMessage_Time", new java.text.SimpleDateFormat("HH:mm").format(now))
					.put("UserPushMessage_Isshow", 1).put("UserPushMessage_TokenId", "0").put("UserPushMessage_PusherUserId", 0));
			return Backend.exact(r, true);
		});

		// ---- gifts and points

		b.on("GetListGifs", r -> Backend.result(r, b.table("gifts").toString()));

		// Takes the price of a gift from the user's points and books it among the points records
		// (flowers: the purchase's id); refused when the points don't reach.
		b.on("BuyGifsReduceJf", r -> {
			JSONObject user = b.find("users", "UserInfo_Id", r.body.getString("userid"));
			int price = Integer.parseInt(r.body.getString("Price"));
			JSONObject out = new JSONObject();
			if (user == null || user.getInt("UserInfo_JF") < price) {
				return out.put(r.method + "Result", false).put("error", r.method + ",积分不足").toString();
			}
			user.put("UserInfo_JF", user.getInt("UserInfo_JF") - price);
			java.util.Date now = new java.util.Date();
			b.table("baseJfRecords").put(new JSONObject().put("FromBaseJf_Id", b.nextId("baseJfRecords", "FromBaseJf_Id"))
					.put("FromBaseJf_Flower", r.body.getString("flowers")).put("FromBaseJf_Money", String.valueOf(-price))
					.put("FromBaseJf_Date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(now))
					.put("FromBaseJf_Time", new java.text.SimpleDateFormat("HH:mm:ss").format(now)).put("FromBaseJf_Isshow", 1)
					.put("FromBaseJf_AddType", "购买礼物").put("FromBaseJf_UserId", user.getInt("UserInfo_Id")));
			return out.put(r.method + "Result", true).toString();
		});

		// ---- guess who I am

		// The picture or recording of a guess-me invitation ("guess,<user>" or "amr,<user>"): kept as
		// a file, answered by its address as a JSON string.
		b.on("PostGuessMeImage", r -> guessMeFile(b, r));
		b.on("PostGuessMeVoice", r -> guessMeFile(b, r));

		// A guess-me invitation pushed from one user to another (both by phone number): the push
		// carries, under "url", the invitation's time, text, picture and recording addresses.
		b.on("PushmessageGuessme", r -> {
			JSONObject from = b.find("users", "UserInfo_Tel", r.body.getString("from"));
			JSONObject to = b.find("users", "UserInfo_Tel", r.body.getString("destion"));
			JSONObject pf = b.find("pleasefoods", "PleaseFood_ID", r.body.getString("pleasefoodid"));
			if (from == null || to == null || pf == null) {
				return "false";
			}
			JSONObject guess = new JSONObject().put("from", nick(from)).put("fromid", from.getInt("UserInfo_Id"))
					.put("destion", nick(to)).put("destionid", to.getInt("UserInfo_Id"))
					.put("date", pf.getString("PleaseFood_Action_Date")).put("time", pf.getString("PleaseFood_Action_Time").trim())
					.put("fromToken", from.getString("UserInfo_Device_Token")).put("destionToken", to.getString("UserInfo_Device_Token"))
					.put("content", r.body.getString("contentext")).put("ImageUrl", r.body.getString("imageurl"))
					.put("amrUrl", r.body.getString("amrurl")).put("pleasefoodid", pf.getInt("PleaseFood_ID")).put("guessme", 1);
			push(b, String.valueOf(from.getInt("UserInfo_Id")), to.getInt("UserInfo_Id"), "猜猜我是谁", "猜猜我是谁")
					.put("url", guess.toString());
			return "true";
		});
	}

	/** A push queued for the user's device (see GetPushListByCustomId), sent now. */
	private static JSONObject push(Backend b, String from, int to, String type, String content) throws org.json.JSONException {
		java.util.Date now = new java.util.Date();
		JSONObject push = new JSONObject().put("Pushserver_Token_Id", from).put("Pushserver_Token_Custom", to)
				.put("Pushserver_Type", type).put("Pushserver_Content", content).put("Pushserver_Ispush", "0")
				.put("Pushserver_Date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(now))
				.put("Pushserver_Time", new java.text.SimpleDateFormat("HH:mm").format(now));
		b.table("pushes").put(push);
		return push;
	}

	/** The invitations the user is invited to, accepted or not. */
	private static JSONArray invitedTo(Backend b, int user, boolean accepted) throws org.json.JSONException {
		JSONArray out = new JSONArray();
		JSONArray invited = b.select("pleasefoodFriends", "FriendPleaseFood_FriendId", user);
		for (int i = 0; i < invited.length(); i++) {
			int id = invited.getJSONObject(i).getInt("FriendPleaseFood_PleaseFoodId");
			boolean sure = false;
			JSONArray answers = b.select("answersSure", "AnswerListSure_BeloneID", id);
			for (int j = 0; j < answers.length(); j++) {
				sure |= answers.getJSONObject(j).getInt("AnswerListSure_UserID") == user;
			}
			if (sure == accepted) {
				out.put(b.find("pleasefoods", "PleaseFood_ID", id));
			}
		}
		return out;
	}

	private static String nick(JSONObject user) {
		return NearbyEndpoints.summary(user).optString("UserInfo_summary_Nick");
	}

	private static String guessMeFile(Backend b, Backend.Request r) throws org.json.JSONException {
		String name = r.body.getString("name").replace(",", "_") + "_" + (b.table("files").length() + 1)
				+ r.body.getString("type");
		b.table("files").put(new JSONObject().put("name", name).put("content", r.body.getString("content")));
		return JSONObject.quote(b.root() + "/files/" + name);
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

// Part of the backend stand-in (see Backend.java): the endpoints of managing one's own invitations and
// their replies (my invitations with their distance, deleting one, refusing an application, taking
// back a confirmation, a text to the confirmed people), each computed from the data and the request.
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MyInvitationsEndpoints {

	static void register(final Backend b) {
		// The invitations whose field (say PleaseFood_UserID) holds the value, each with its
		// distance in metres from the position (lat, lon).
		b.on("GetMYPFListByInfo", r -> {
			JSONArray rows = b.select("pleasefoods", r.arg(0), r.arg(1));
			JSONArray out = new JSONArray();
			for (int i = 0; i < rows.length(); i++) {
				JSONObject pf = new JSONObject(rows.getJSONObject(i).toString());
				pf.put("PleaseFood_Distance", (int) Backend.distance(r.doubleArg(2), r.doubleArg(3),
						pf.getDouble("PleaseFood_User_Postion_X"), pf.getDouble("PleaseFood_User_Postion_Y")));
				out.put(pf);
			}
			return Backend.result(r, out.toString());
		});

		// An invitation goes with its applications and confirmations.
		b.on("DeletePf", r -> {
			int pfId = r.intArg(0);
			boolean found = remove(b, "pleasefoods", "PleaseFood_ID", pfId, null, 0) != null;
			while (remove(b, "answers", "AnswerList_BeloneID", pfId, null, 0) != null
					|| remove(b, "answersSure", "AnswerListSure_BeloneID", pfId, null, 0) != null) {
			}
			return Backend.exact(r, found);
		});

		// A user's application to an invitation is refused: it goes, and the invitation's sign-up
		// count (PleaseFood_PepoleNum) drops by one.
		b.on("ActionDeleteAnswer", r -> {
			JSONObject pf = b.find("pleasefoods", "PleaseFood_ID", r.intArg(0));
			boolean found = remove(b, "answers", "AnswerList_BeloneID", r.intArg(0), "AnswerList_UserID", r.intArg(1)) != null;
			if (found && pf != null) {
				pf.put("PleaseFood_PepoleNum", Math.max(0, pf.getInt("PleaseFood_PepoleNum") - 1));
			}
			return Backend.exact(r, found);
		});

		// A confirmation (invitation id, user id) is taken back: the user's application stands
		// again, not confirmed.
		b.on("ActionDeleteAnswerSure", r -> {
			JSONObject sure = remove(b, "answersSure", "AnswerListSure_BeloneID", r.intArg(0), "AnswerListSure_UserID", r.intArg(1));
			if (sure == null) {
				return Backend.exact(r, false);
			}
			JSONObject answer = new JSONObject();
			for (java.util.Iterator<String> keys = sure.keys(); keys.hasNext();) {
				String key = keys.next();
				answer.put(key.replace("AnswerListSure_", "AnswerList_").replace("AnswerList_Time", "AnswerList_time"), sure.get(key));
			}
			b.table("answers").put(answer.put("AnswerList_ID", b.nextId("answers", "AnswerList_ID")));
			return Backend.exact(r, true);
		});

		// ---- the gift an invitation offers (PleaseFood_Gifs), given to one of its confirmed people

		// The gift's state: who offers it, how many, whether it is given yet (TempGifsScore_IsGive 1)
		// and to whom; "" when the invitation offers none.
		b.on("GetTempGifsByPfid", r -> {
			JSONObject pf = b.find("pleasefoods", "PleaseFood_ID", r.intArg(0));
			JSONObject gift = pf == null ? null : pf.optJSONObject("PleaseFood_Gifs");
			if (gift == null || gift.optInt("GifsNum") == 0) {
				return Backend.result(r, "");
			}
			JSONObject given = b.find("giftsGiven", "pfid", pf.getInt("PleaseFood_ID"));
			return Backend.result(r, new JSONObject().put("_id", String.valueOf(pf.getInt("PleaseFood_ID")))
					.put("TempGifsScore_BelonUserId", pf.getInt("PleaseFood_UserID"))
					.put("TempGifsScore_GiveUserId", given == null ? 0 : given.getInt("userid"))
					.put("TempGifsScore_Num", gift.getInt("GifsNum")).put("TempGifsScore_IsGive", given == null ? 0 : 1)
					.put("TempGifsScore_Pfid", pf.getInt("PleaseFood_ID")).put("TempGifsScore_GifId", gift.optInt("GifsID"))
					.put("TempGifsScore_DateString", pf.getString("PleaseFood_Date"))
					.put("TempGifsScore_GiveDateTime", given == null ? "" : given.getString("date")).toString());
		});

		// The gift goes, once, to a confirmed person of the invitation, whose points grow by its
		// worth (price times number), booked as a points record.
		b.on("UpdateGifsBypfid", r -> {
			int pfId = Integer.parseInt(r.body.getString("pfid")), userId = Integer.parseInt(r.body.getString("beloneuserid"));
			JSONObject pf = b.find("pleasefoods", "PleaseFood_ID", pfId), user = b.find("users", "UserInfo_Id", userId);
			JSONObject gift = pf == null ? null : pf.optJSONObject("PleaseFood_Gifs");
			String why = gift == null || gift.optInt("GifsNum") == 0 ? "没有礼物" : b.find("giftsGiven", "pfid", pfId) != null ? "礼物已赠送"
					: user == null || !confirmed(b, pfId, userId) ? "对方未通过" : null;
			JSONObject out = new JSONObject().put(r.method + "Result", why == null);
			if (why != null) {
				return out.put("error", r.method + "," + why).toString();
			}
			int points = gift.getInt("GifsPrice") * gift.getInt("GifsNum");
			Date now = new Date();
			user.put("UserInfo_JF", user.getInt("UserInfo_JF") + points);
			b.table("giftsGiven").put(new JSONObject().put("pfid", pfId).put("userid", userId)
					.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now)));
			b.table("baseJfRecords").put(new JSONObject().put("FromBaseJf_Id", b.nextId("baseJfRecords", "FromBaseJf_Id"))
					.put("FromBaseJf_Flower", new SimpleDateFormat("yyyyMMddHHmmss").format(now))
					.put("FromBaseJf_Money", String.valueOf(points))
					.put("FromBaseJf_Date", new SimpleDateFormat("yyyy-MM-dd").format(now))
					.put("FromBaseJf_Time", new SimpleDateFormat("HH:mm:ss").format(now)).put("FromBaseJf_Isshow", 1)
					.put("FromBaseJf_AddType", "赠送礼物").put("FromBaseJf_UserId", userId));
			return out.toString();
		});

		// A text from one user to another (both by phone number), queued for the receiver's device
		// as a chat push.
		b.on("PushmessageFromUsertoUser", r -> {
			JSONObject from = b.find("users", "UserInfo_Tel", r.arg(0)), to = b.find("users", "UserInfo_Tel", r.arg(1));
			if (from == null || to == null) {
				return Backend.exact(r, false);
			}
			Date now = new Date();
			b.table("pushes").put(new JSONObject().put("Pushserver_Token_Id", String.valueOf(from.getInt("UserInfo_Id")))
					.put("Pushserver_Token_Custom", to.getInt("UserInfo_Id")).put("Pushserver_Type", "聊天")
					.put("Pushserver_Content", r.arg(2)).put("Pushserver_Ispush", "0")
					.put("Pushserver_Date", new SimpleDateFormat("yyyy-MM-dd").format(now))
					.put("Pushserver_Time", new SimpleDateFormat("HH:mm").format(now)));
			return Backend.exact(r, true);
		});
	}

	private static boolean confirmed(Backend b, int pfId, int userId) throws JSONException {
		JSONArray rows = b.select("answersSure", "AnswerListSure_BeloneID", pfId);
		for (int i = 0; i < rows.length(); i++) {
			if (rows.getJSONObject(i).getInt("AnswerListSure_UserID") == userId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes and answers the first row of the table whose field equals the value (and whose second
	 * field equals the second value, when one is named); null when there is none.
	 */
	private static JSONObject remove(Backend b, String table, String field, int value, String field2, int value2)
			throws JSONException {
		JSONArray rows = b.table(table);
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (row.getInt(field) == value && (field2 == null || row.getInt(field2) == value2)) {
				rows.remove(i);
				return row;
			}
		}
		return null;
	}
}

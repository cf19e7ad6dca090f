// Part of the backend stand-in (see Backend.java): the endpoints of the nearby invitations (browse, read,
// leave a message, apply to join, my applications), each computed from the data and the request.
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NearbyEndpoints {

	static void register(final Backend b) {
		// One invitation, by its id.
		b.on("GetMYPFListById", r -> {
			JSONObject pf = b.find("pleasefoods", "PleaseFood_ID", r.intArg(0));
			return Backend.result(r, pf == null ? "" : pf.toString());
		});

		// ---- messages left on an invitation (read by GetPFDPListByPLID)

		// A new message gets the next id and its writer's nick and picture.
		b.on("ActionADDPFDPList", r -> {
			JSONObject info = r.body.getJSONObject("info");
			JSONObject user = b.find("users", "UserInfo_Id", info.getInt("PFDPList_UserId"));
			if (user == null || b.find("pleasefoods", "PleaseFood_ID", info.getInt("PFDPList_Belone")) == null) {
				return "false";
			}
			info.put("PFDPList_ID", b.nextId("comments", "PFDPList_ID"));
			info.put("PFDPList_Nick", summary(user).optString("UserInfo_summary_Nick"));
			info.put("PFDPList_url", user.optString("UserInfo_Image_Url"));
			b.table("comments").put(info);
			return "true";
		});

		// Only the writer changes the text of a message.
		b.on("ActionUPdatePFDPList", r -> {
			JSONObject info = r.body.getJSONObject("info");
			JSONObject comment = b.find("comments", "PFDPList_ID", info.getInt("PFDPList_ID"));
			if (comment == null || comment.getInt("PFDPList_UserId") != info.getInt("PFDPList_UserId")) {
				return "false";
			}
			comment.put("PFDPList_Content", info.getString("PFDPList_Content"));
			return "true";
		});

		// ---- applications ("answers") and confirmed ones ("answersSure")

		// One application per user and invitation, never to one's own; it is dated now and the
		// invitation's sign-up count (PleaseFood_PepoleNum) grows by one.
		b.on("ActionInsertAnswer", r -> {
			JSONObject answer = r.body.getJSONObject("mylist");
			int pfId = answer.getInt("AnswerList_BeloneID"), userId = answer.getInt("AnswerList_UserID");
			JSONObject pf = b.find("pleasefoods", "PleaseFood_ID", pfId);
			if (pf == null || pf.getInt("PleaseFood_UserID") == userId || status(b, pfId, userId) != 0) {
				return "false";
			}
			Date now = new Date();
			answer.put("AnswerList_ID", b.nextId("answers", "AnswerList_ID"));
			answer.put("AnswerList_Date", new SimpleDateFormat("yyyy-MM-dd").format(now));
			answer.put("AnswerList_time", new SimpleDateFormat("HH:mm").format(now));
			b.table("answers").put(answer);
			pf.put("PleaseFood_PepoleNum", pf.getInt("PleaseFood_PepoleNum") + 1);
			return "true";
		});

		// A confirmed application (or accepted invitation to friends) moves from answers to
		// answersSure, dated now; once per user and invitation.
		b.on("ActionInsertAnswerSure", r -> {
			JSONObject sure = r.body.getJSONObject("mylist");
			int pfId = sure.getInt("AnswerListSure_BeloneID"), userId = sure.getInt("AnswerListSure_UserID");
			if (b.find("pleasefoods", "PleaseFood_ID", pfId) == null || status(b, pfId, userId) == 2) {
				return "false";
			}
			JSONArray answers = b.table("answers");
			for (int i = answers.length() - 1; i >= 0; i--) {
				JSONObject answer = answers.getJSONObject(i);
				if (answer.getInt("AnswerList_BeloneID") == pfId && answer.getInt("AnswerList_UserID") == userId) {
					answers.remove(i);
				}
			}
			Date now = new Date();
			sure.put("AnswerListSure_ID", b.nextId("answersSure", "AnswerListSure_ID"));
			sure.put("AnswerListSure_Date", new SimpleDateFormat("yyyy-MM-dd").format(now));
			sure.put("AnswerListSure_Time", new SimpleDateFormat("HH:mm").format(now));
			b.table("answersSure").put(sure);
			return "true";
		});

		// The whole body is the state of a user's application: 0 none, 1 applied, 2 confirmed.
		b.on("GetPleaseFoodSureStatus", r -> String.valueOf(status(b, r.intArg(0), r.intArg(1))));

		// A user's applications, each with the host and the invitation it goes to.
		b.on("GetAnswerListByUserId", r -> Backend.result(r, answers(b, false, "UserID", r.intArg(0))));
		b.on("GetAnswerListSureByUserId", r -> Backend.result(r, answers(b, true, "UserID", r.intArg(0))));

		// The applications to an invitation, each with its applicant.
		b.on("GetAnswerListById", r -> Backend.result(r, answers(b, false, "BeloneID", r.intArg(0))));
		b.on("GetAnswerListSureById", r -> Backend.result(r, answers(b, true, "BeloneID", r.intArg(0))));
	}

	private static int status(Backend b, int pfId, int userId) throws JSONException {
		String[] tables = { "answersSure", "answers" };
		String[] prefixes = { "AnswerListSure_", "AnswerList_" };
		for (int t = 0; t < tables.length; t++) {
			JSONArray rows = b.select(tables[t], prefixes[t] + "BeloneID", pfId);
			for (int i = 0; i < rows.length(); i++) {
				if (rows.getJSONObject(i).getInt(prefixes[t] + "UserID") == userId) {
					return 2 - t;
				}
			}
		}
		return 0;
	}

	/**
	 * The rows of answers (or answersSure) whose field equals the value, with the person they show (the
	 * host in a user's own list, the applicant in an invitation's list), the venue and the distance
	 * between applicant and invitation. A user's own list also carries the invitation's date, time, sex
	 * wish and kind (1 for a friends' invitation); its client shows ActionDate, the weekday and RegDate
	 * as the meeting's date and time.
	 */
	private static String answers(Backend b, boolean sure, String field, int value) throws JSONException {
		String p = sure ? "AnswerListSure_" : "AnswerList_";
		boolean byUser = field.equals("UserID");
		JSONArray rows = b.select(sure ? "answersSure" : "answers", p + field, value);
		JSONArray out = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject a = new JSONObject(rows.getJSONObject(i).toString());
			JSONObject pf = b.find("pleasefoods", "PleaseFood_ID", a.getInt(p + "BeloneID"));
			JSONObject user = b.find("users", "UserInfo_Id", byUser ? pf.getInt("PleaseFood_UserID") : a.getInt(p + "UserID"));
			a.put(p + (sure ? "url" : "Url"), user.optString("UserInfo_Image_Url"));
			a.put(p + (sure ? "tel" : "Tel"), user.optString("UserInfo_Tel"));
			a.put(p + "Nick", summary(user).optString("UserInfo_summary_Nick"));
			a.put(p + "Sex", user.optInt("UserInfo_Sex"));
			a.put(p + "Birthday", summary(user).optString("UserInfo_summary_Birthday"));
			a.put(p + "StoreName", pf.getString("PleaseFood_Stores"));
			a.put(p + (sure ? "StoreId" : "StoreID"), pf.getInt("PLEASEFOOD_STORES_ID"));
			a.put("Distance", String.valueOf((int) Backend.distance(a.getDouble(p + "Postion_X"), a.getDouble(p + "Postion_Y"),
					pf.getDouble("PleaseFood_User_Postion_X"), pf.getDouble("PleaseFood_User_Postion_Y"))));
			if (byUser) {
				a.put(p + "ActionUserid", pf.getInt("PleaseFood_UserID"));
				a.put(p + "AdvUser", pf.optInt("PleaseFood_IsAdvUser"));
				a.put(p + "IsFriend", pf.optInt("PleaseFood_Type"));
				a.put(p + "ActionDate", pf.getString("PleaseFood_Action_Date"));
				a.put(p + "ActionTime", pf.getString("PleaseFood_Action_Time"));
				a.put(p + "RegDate", pf.getString("PleaseFood_Action_Time"));
				a.put(p + "RegTime", pf.getString("PleaseFood_Time"));
				a.put(p + (sure ? "TargetSex" : "SexTarget"), pf.getInt("PleaseFood_Sex"));
			}
			out.put(a);
		}
		return out.toString();
	}

	/** A user's summary record (nick, birthday), empty where the user has none. */
	static JSONObject summary(JSONObject user) {
		JSONObject summary = user.optJSONObject("Userinfo_UserinfoSummary");
		return summary == null ? new JSONObject() : summary;
	}
}

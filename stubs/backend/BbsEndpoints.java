// Part of the backend stand-in (see Backend.java): the friend-circle posts (NearlyBBS) with their
// pictures, replies, likes and reports, each computed from the data and the request.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BbsEndpoints {

	static void register(final Backend b) {
		// A new post of a known user, dated now. Each picture (Base64 JPEG) is kept as a file (its
		// bytes, read back as Base64 on one line), and the post names it in NearlyBBS_ImgName and picname.
		b.on("AddNearlyBBs", r -> {
			JSONObject post = r.body.getJSONObject("mybbs");
			if (b.find("users", "UserInfo_Id", post.getInt("NearlyBBS_UserId")) == null) {
				return Backend.exact(r, false);
			}
			post.put("_id", UUID.randomUUID().toString());
			post.put("NearlyBBS_Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			JSONArray pictures = post.optJSONArray("NearlyBBS_ImgName");
			JSONArray names = new JSONArray();
			for (int i = 0; pictures != null && i < pictures.length(); i++) {
				String name = "bbs_" + post.getString("_id") + "_" + i + ".jpg";
				b.table("files").put(new JSONObject().put("name", name).put("content", java.util.Base64.getEncoder()
						.encodeToString(java.util.Base64.getMimeDecoder().decode(pictures.getString(i)))));
				names.put(name);
			}
			post.put("NearlyBBS_ImgName", names).put("picname", names);
			b.table("bbs").put(post);
			return Backend.exact(r, true);
		});

		// The posts newest first, a page at a time, as the asking user (userid) sees them; with
		// "pagenum", the pages still to come.
		b.on("GetNearlybbslist", r -> page(b, r, b.table("bbs")));

		// The same for the posts of one user (userid).
		b.on("GetNearlybbslistByUserid", r -> page(b, r, b.select("bbs", "NearlyBBS_UserId", r.body.getInt("userid"))));

		b.on("GetBBSInfoById", r -> {
			JSONObject post = b.find("bbs", "_id", r.arg(0));
			return post == null ? "" : shown(b, post, -1).toString();
		});

		// Deletes a post with its replies, likes and reports.
		b.on("DelNearlyBBs", r -> {
			String id = r.body.getString("id");
			boolean found = remove(b, "bbs", "_id", id);
			remove(b, "bbsReplies", "ReplayBBs_Belone_id", id);
			remove(b, "bbsLikes", "NearlyBBsGood_BBSID", id);
			remove(b, "bbsReports", "ReportUser_BBSId", id);
			return Backend.exact(r, found);
		});

		// A reply to a post (or to another reply of it), dated as the client says.
		b.on("AddReplayByid", r -> {
			JSONObject reply = r.body.getJSONObject("myrpaly");
			if (b.find("bbs", "_id", reply.getString("ReplayBBs_Belone_id")) == null) {
				return Backend.exact(r, false);
			}
			b.table("bbsReplies").put(reply.put("_id", UUID.randomUUID().toString()));
			return Backend.exact(r, true);
		});

		// The replies of a post, each with its distance in metres from the asking position (lat, lon).
		b.on("GetNearlyReplayBBsByid", r -> {
			JSONArray replies = b.select("bbsReplies", "ReplayBBs_Belone_id", r.arg(0));
			JSONArray out = new JSONArray();
			for (int i = 0; i < replies.length(); i++) {
				JSONObject reply = new JSONObject(replies.getJSONObject(i).toString());
				JSONArray at = reply.getJSONArray("ReplayBBs_Postion");
				reply.put("ReplayBBs_Distance", String.valueOf(Math.round(Backend.distance(r.doubleArg(1),
						r.doubleArg(2), at.getDouble(0), at.getDouble(1)))));
				out.put(reply);
			}
			return new JSONObject().put(r.method + "Result", out).toString();
		});

		b.on("DeleteReplaybyid", r -> Backend.exact(r, remove(b, "bbsReplies", "_id", r.arg(0))));

		// A like of a post, or taking it back when the user liked it already.
		b.on("ActionBBsZan", r -> {
			JSONObject like = r.body.getJSONObject("mygood");
			String post = like.getString("NearlyBBsGood_BBSID");
			if (b.find("bbs", "_id", post) == null) {
				return Backend.exact(r, false);
			}
			int index = index(b, "bbsLikes", "NearlyBBsGood_BBSID", post, "NearlyBBsGood_Userid", like.getInt("NearlyBBsGood_Userid"));
			if (index < 0) {
				b.table("bbsLikes").put(like);
			} else {
				b.table("bbsLikes").remove(index);
			}
			return Backend.exact(r, true);
		});

		b.on("GetISBBSZan", r -> String.valueOf(
				index(b, "bbsLikes", "NearlyBBsGood_BBSID", r.arg(0), "NearlyBBsGood_Userid", r.intArg(1)) >= 0));

		// A report of a post, once per user.
		b.on("ActionReportBBS", r -> {
			JSONObject report = r.body.getJSONObject("myreport");
			String post = report.getString("ReportUser_BBSId");
			if (b.find("bbs", "_id", post) == null
					|| index(b, "bbsReports", "ReportUser_BBSId", post, "ReportUser_UserId", report.getInt("ReportUser_UserId")) >= 0) {
				return Backend.exact(r, false);
			}
			b.table("bbsReports").put(report);
			return Backend.exact(r, true);
		});

		b.on("IsReported", r -> String.valueOf(
				index(b, "bbsReports", "ReportUser_BBSId", r.arg(0), "ReportUser_UserId", r.intArg(1)) >= 0));
	}

	/** A page of the posts, newest first, as the user of the request sees them. */
	private static String page(Backend b, Backend.Request r, JSONArray rows) throws JSONException {
		int page = r.body.getInt("pageindex");
		List<JSONObject> posts = new ArrayList<JSONObject>();
		for (int i = 0; i < rows.length(); i++) {
			posts.add(rows.getJSONObject(i));
		}
		posts.sort((x, y) -> y.optString("NearlyBBS_Time").compareTo(x.optString("NearlyBBS_Time")));
		JSONArray out = new JSONArray();
		for (int i = (page - 1) * Endpoints.PAGE; i < Math.min(posts.size(), page * Endpoints.PAGE); i++) {
			out.put(shown(b, posts.get(i), r.body.getInt("userid")));
		}
		int pages = (posts.size() + Endpoints.PAGE - 1) / Endpoints.PAGE;
		return new JSONObject().put(r.method + "Result", out).put("pagenum", Math.max(0, pages - page)).toString();
	}

	/** A copy of the post with its counts, and whether the user liked and reported it. */
	private static JSONObject shown(Backend b, JSONObject post, int user) throws JSONException {
		String id = post.getString("_id");
		return new JSONObject(post.toString())
				.put("NearlyBBS_ReplayNum", b.select("bbsReplies", "ReplayBBs_Belone_id", id).length())
				.put("NearlyBBS_DZNum", b.select("bbsLikes", "NearlyBBsGood_BBSID", id).length())
				.put("NearlyBBS_ReportNum", b.select("bbsReports", "ReportUser_BBSId", id).length())
				.put("NearlyBBS_IsDZ", index(b, "bbsLikes", "NearlyBBsGood_BBSID", id, "NearlyBBsGood_Userid", user) >= 0 ? 1 : 0)
				.put("NearlyBBS_IsReport", index(b, "bbsReports", "ReportUser_BBSId", id, "ReportUser_UserId", user) >= 0 ? 1 : 0);
	}

	/** The index of the row of a table with both fields equal to the values, or -1. */
	private static int index(Backend b, String table, String field, String value, String userField, int user)
			throws JSONException {
		JSONArray rows = b.table(table);
		for (int i = 0; i < rows.length(); i++) {
			if (rows.getJSONObject(i).getString(field).equals(value) && rows.getJSONObject(i).getInt(userField) == user) {
				return i;
			}
		}
		return -1;
	}

	/** Removes the rows of a table whose field equals the value; false when there was none. */
	private static boolean remove(Backend b, String table, String field, String value) throws JSONException {
		JSONArray rows = b.table(table);
		boolean found = false;
		for (int i = rows.length() - 1; i >= 0; i--) {
			if (rows.getJSONObject(i).getString(field).equals(value)) {
				rows.remove(i);
				found = true;
			}
		}
		return found;
	}
}

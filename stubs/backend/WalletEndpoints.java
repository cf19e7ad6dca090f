// Part of the backend stand-in (see Backend.java): the endpoints of the wallet jobs (the cash coupons on
// sale, recharges booked after a payment, the points balance and the records of points in and points
// spent), each computed from the data and the request.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

class WalletEndpoints {

	// Points a recharged yuan buys (the DianJin card screen shows the total times ten as its points).
	static final int POINTS_PER_YUAN = 10;

	static void register(final Backend b) {
		// The cash coupons on sale.
		b.on("GetPayMoneyStore", r -> Backend.result(r, b.table("payMoneyStores").toString()));

		// A recharge (or a points record) of the user: the yuan paid become points on the balance and
		// a points record ("[true,<text>]" or "[false,<why>]").
		b.on("ActionPostAddMoney", r -> {
			JSONObject record = r.body.getJSONObject("myFromBasejf");
			JSONObject user = b.find("users", "UserInfo_Id", record.optInt("FromBaseJf_UserId"));
			if (user == null) {
				return "[false,用户不存在]";
			}
			int yuan;
			try {
				yuan = Integer.parseInt(record.optString("FromBaseJf_Money").trim());
			} catch (NumberFormatException e) {
				yuan = 0;
			}
			if (yuan <= 0) {
				return "[false,充值金额有误]";
			}
			int points = yuan * POINTS_PER_YUAN;
			user.put("UserInfo_JF", user.getInt("UserInfo_JF") + points);
			record.put("FromBaseJf_Id", b.nextId("baseJfRecords", "FromBaseJf_Id"));
			record.put("FromBaseJf_Money", String.valueOf(points));
			b.table("baseJfRecords").put(record);
			return "[true,充值成功]";
		});

		b.on("GetUserBaseJf", r -> {
			JSONObject user = b.find("users", "UserInfo_Id", r.intArg(0));
			return Backend.result(r, user == null ? JSONObject.NULL : user.get("UserInfo_JF"));
		});

		// The user's points records that are shown (a deleted one is only hidden).
		b.on("GetBaseJfFrom", r -> {
			JSONArray out = new JSONArray();
			JSONArray rows = b.select("baseJfRecords", "FromBaseJf_UserId", r.intArg(0));
			for (int i = 0; i < rows.length(); i++) {
				if (rows.getJSONObject(i).optInt("FromBaseJf_Isshow") != 0) {
					out.put(rows.getJSONObject(i));
				}
			}
			return Backend.result(r, out.toString());
		});

		b.on("ActionDelFromBaseRecord", r -> hide(b, r, "baseJfRecords", "FromBaseJf_Id", "FromBaseJf_Isshow"));

		// The user's purchases with points that are shown.
		b.on("GetBuyRecordList", r -> {
			JSONArray out = new JSONArray();
			JSONArray rows = b.table("buyRecords");
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				if (row.getJSONObject("BuyRecord_UserInfo").getInt("UserInfo_Id") == r.intArg(0)
						&& row.optInt("BuyRecord_isshow") != 0) {
					out.put(row);
				}
			}
			return Backend.result(r, out.toString());
		});

		b.on("ActionDelBuyRecord", r -> hide(b, r, "buyRecords", "BuyRecord_id", "BuyRecord_isshow"));
	}

	// Hides the records of the ids given ("1,2"); false when one of them is not there.
	private static String hide(Backend b, Backend.Request r, String table, String idField, String showField)
			throws org.json.JSONException {
		for (String id : r.arg(0).split(",")) {
			JSONObject row = b.find(table, idField, id.trim());
			if (row == null) {
				return Backend.result(r, "false");
			}
			row.put(showField, 0);
		}
		return Backend.result(r, "true");
	}
}

// Part of the backend stand-in (see Backend.java): the points market's endpoints, computed from the
// "users" table (the balance UserInfo_JF, the call minutes or membership UserInfo_SYTime), the goods on
// offer ("productions", seed-points.json) and the points ledger: "buyRecords" (what was bought with
// points) and "baseJfRecords" (each change of the balance, shown until it is deleted).
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

class PointsEndpoints {

	/** What a year of the membership (高级会员) costs in points; it makes every call free. */
	static final int VIP_POINTS = 1500;
	static final String VIP = "全年免费";

	static void register(final Backend b) {
		b.on("GetProductionList", r -> Backend.result(r, b.table("productions").toString()));

		// Goods for points: the price is the offer's own, times the number asked for.
		b.on("ActionPostBuyProduction", r -> {
			JSONObject record = r.body.getJSONObject("myBuyRecord");
			JSONObject offer = b.find("productions", "ToStore_Id",
					record.getJSONObject("BuyRecord_Production").optInt("Production_Id"));
			if (offer == null || offer.optInt("ToStore_IsCanBuy") == 0) {
				return "[false,该商品不能兑换]";
			}
			return spend(b, record, Integer.parseInt(offer.getString("ToStore_ProductPrice").trim()), null);
		});

		// Call minutes for points, one point a minute; a member's calls are free already.
		b.on("ActionPostBuyTel", r -> {
			JSONObject record = r.body.getJSONObject("myBuyRecord");
			JSONObject user = user(b, record);
			if (user != null && VIP.equals(user.optString("UserInfo_SYTime"))) {
				return "[false,高级会员通话免费]";
			}
			String minutes = String.valueOf(minutes(user) + record.optInt("BuyRecord_Num"));
			return spend(b, record, 1, minutes);
		});

		// The membership, once until it ends.
		b.on("ActionPostBuyAdversUser", r -> {
			JSONObject record = r.body.getJSONObject("myBuyRecord");
			JSONObject user = user(b, record);
			if (user != null && VIP.equals(user.optString("UserInfo_SYTime"))) {
				return "[false,高级会员还没有过期]";
			}
			return spend(b, record, VIP_POINTS, VIP);
		});

		// the points balance and records (the ledger) are answered by WalletEndpoints
	}

	/**
	 * Takes each piece's price times the number from the buyer's points and books the purchase and the
	 * points record ("[true,<text>]" or "[false,<why>]"); callTime, when given, becomes the buyer's
	 * UserInfo_SYTime.
	 */
	static String spend(Backend b, JSONObject record, int price, String callTime) throws org.json.JSONException {
		JSONObject user = user(b, record);
		int number = record.optInt("BuyRecord_Num");
		if (user == null) {
			return "[false,用户不存在]";
		}
		if (number <= 0) {
			return "[false,数量有误]";
		}
		int points = price * number;
		if (user.getInt("UserInfo_JF") < points) {
			return "[false,余额不足]";
		}
		user.put("UserInfo_JF", user.getInt("UserInfo_JF") - points);
		if (callTime != null) {
			user.put("UserInfo_SYTime", callTime);
		}
		record.put("BuyRecord_id", b.nextId("buyRecords", "BuyRecord_id")).put("BuyRecord_Total", String.valueOf(points))
				.put("BuyRecord_isshow", 1);
		b.table("buyRecords").put(record);
		b.table("baseJfRecords").put(new JSONObject().put("FromBaseJf_Id", b.nextId("baseJfRecords", "FromBaseJf_Id"))
				.put("FromBaseJf_Flower", record.optString("BuyRecord_Flower"))
				.put("FromBaseJf_Money", String.valueOf(-points))
				.put("FromBaseJf_Date", record.optString("BuyRecord_Date"))
				.put("FromBaseJf_Time", record.optString("BuyRecord_Time")).put("FromBaseJf_Isshow", 1)
				.put("FromBaseJf_AddType", record.getJSONObject("BuyRecord_Production").optString("Production_Name"))
				.put("FromBaseJf_UserId", user.getInt("UserInfo_Id")));
		return "[true,兑换成功]";
	}

	private static JSONObject user(Backend b, JSONObject record) throws org.json.JSONException {
		return b.find("users", "UserInfo_Id", record.getJSONObject("BuyRecord_UserInfo").optInt("UserInfo_Id"));
	}

	/** The call minutes the user has left (UserInfo_SYTime holds them as text). */
	private static int minutes(JSONObject user) {
		if (user == null) {
			return 0;
		}
		try {
			return Integer.parseInt(user.optString("UserInfo_SYTime").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}

// Part of the backend stand-in (see Backend.java): the endpoints of dish ordering, table reservation,
// payment modes and the user's orders, each computed from the data and the request. Dine-in orders
// stand in "orders", takeaway orders in "takeawayOrders" (TakeawayEndpoints); both share one run of
// order ids (Myorder_MenuId), which deleting and paying name. An order paid with points is booked
// as a purchase with points (PointsEndpoints).
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class OrdersEndpoints {

	static void register(final Backend b) {
		// The dish categories that the store's dishes belong to (Foods_StyleId).
		b.on("GetTypeList", r -> {
			JSONArray foods = b.select("foods", "Foods_BeloneStores_Id", r.intArg(0));
			JSONArray types = b.table("foodTypes");
			JSONArray out = new JSONArray();
			for (int i = 0; i < types.length(); i++) {
				for (int j = 0; j < foods.length(); j++) {
					if (foods.getJSONObject(j).getInt("Foods_StyleId") == types.getJSONObject(i).getInt("Foodtype_Id")) {
						out.put(types.getJSONObject(i));
						break;
					}
				}
			}
			return Backend.result(r, out.toString());
		});

		b.on("GetFoodByStoreId", r -> b.select("foods", "Foods_BeloneStores_Id", r.intArg(0)).toString());

		// The store's tables and rooms that are not booked yet.
		b.on("GetStoresSiteInfo", r -> {
			JSONArray sites = b.select("sites", "Siteinfo_Belonestore_Id", r.intArg(0));
			JSONArray out = new JSONArray();
			for (int i = 0; i < sites.length(); i++) {
				if (sites.getJSONObject(i).getInt("Siteinfo_Isused") == 0) {
					out.put(sites.getJSONObject(i));
				}
			}
			return out.toString();
		});

		// A dine-in order: the dishes (one entry per portion) and the booking of each portion; a
		// table or room booked with it (siteid) is then taken. One paid with points (ispay 1 and isjfpay
		// 1, its pay id in flowernum) is stored only when the user's points cover it.
		b.on("ActionDianCan", r -> {
			JSONObject order = order(b, r);
			if (order == null) {
				return "";
			}
			String refused = refusedPayment(b, r, order);
			if (refused != null) {
				return refused;
			}
			JSONObject booking = r.body.getJSONArray("info2").getJSONObject(0);
			order.put("Myorder_DateTime", booking.getString("Choosfood_Choose_Date") + " " + booking.getString("Choosfood_Choose_Time"));
			JSONObject site = b.find("sites", "Siteinfo_ID", r.body.getInt("siteid"));
			if (site != null) {
				site.put("Siteinfo_Isused", 1);
				order.put("Myorder_Site", site);
			}
			b.table("orders").put(order);
			return "下单成功，订餐完成，订单号" + order.getInt("Myorder_MenuId");
		});

		b.on("GetMyorderListByUserId", r -> b.select("orders", "UserId", r.intArg(0)).toString());

		// Deletes a dine-in or takeaway order by its id.
		b.on("ActionDeleteOrder", r -> {
			for (String table : new String[] { "orders", "takeawayOrders" }) {
				JSONArray rows = b.table(table);
				for (int i = 0; i < rows.length(); i++) {
					if (rows.getJSONObject(i).getInt("Myorder_MenuId") == r.intArg(0)) {
						rows.remove(i);
						return Backend.exact(r, true);
					}
				}
			}
			return Backend.exact(r, false);
		});

		// ---- how a store takes payment: its accounts, each with one of the payment kinds

		b.on("GetStoresPaymentList", r -> Backend.result(r, b.select("storesPayments", "StoresPayment_Belonestore_Id", r.intArg(0)).toString()));

		b.on("GetPaymentById", r -> {
			JSONObject payment = b.find("payments", "Payment_id", r.intArg(0));
			return Backend.result(r, payment == null ? "" : payment.toString());
		});

		// The share of an order's price that the store gives back as points, to members and to others.
		b.on("GetReturnMoney", r -> {
			JSONObject rates = b.find("returnMoney", "AddBaseJfByUs_StoreId", r.intArg(0));
			return Backend.result(r, rates == null ? JSONObject.NULL : rates.toString());
		});

		// A dine-in or takeaway order (menuid) paid with points afterwards ("[true,<text>]" or
		// "[false,<why>]").
		b.on("ActionPostPayByJf", r -> {
			JSONObject order = b.find("orders", "Myorder_MenuId", r.body.optString("menuid"));
			if (order == null) {
				order = b.find("takeawayOrders", "Myorder_MenuId", r.body.optString("menuid"));
			}
			if (order == null) {
				return "[false,订单不存在]";
			}
			return payWithPoints(b, order, r.body.getJSONObject("myBuyRecord"));
		});
	}

	/**
	 * Pays an order sent as paid (ispay 1) with isjfpay 1 (its pay id in flowernum) with the user's
	 * points; null when the order may be stored, else why not.
	 */
	static String refusedPayment(Backend b, Backend.Request r, JSONObject order) throws org.json.JSONException {
		if (r.body.optInt("isjfpay") == 1 && order.getInt("Myorder_IsPay") == 1) {
			Date now = new Date();
			String paid = payWithPoints(b, order, new JSONObject().put("BuyRecord_Flower", r.body.optString("flowernum"))
				.put("BuyRecord_Date", new SimpleDateFormat("yyyy-MM-dd").format(now))
				.put("BuyRecord_Time", new SimpleDateFormat("HH:mm:ss").format(now))
				.put("BuyRecord_UserInfo", new JSONObject().put("UserInfo_Id", order.getInt("UserId")))
				.put("BuyRecord_Production", new JSONObject().put("Production_Id", 0)
						.put("Production_Name", order.optString("Myorder_StoreName"))
						.put("Production_Indroduce", order.optString("Myorder_StoreName") + "订单")
						.put("Production_ImgUrl", "")));
			if (paid.startsWith("[false,")) {
				return paid.substring("[false,".length(), paid.length() - 1);
			}
		}
		return null;
	}

	/**
	 * Takes the order's price in points (the yuan of its dishes, cut to whole yuan, times ten, as the
	 * pay screen shows it) from the user's points once, books the purchase (PointsEndpoints.spend)
	 * and marks the order paid; the answer of spend.
	 */
	static String payWithPoints(Backend b, JSONObject order, JSONObject record) throws org.json.JSONException {
		JSONArray foods = order.getJSONArray("Myorder_FoodList");
		double yuan = 0;
		for (int i = 0; i < foods.length(); i++) {
			yuan += Double.parseDouble(foods.getJSONObject(i).getString("Foods_Price"));
		}
		record.put("BuyRecord_Num", 1);
		String paid = PointsEndpoints.spend(b, record, (int) yuan * WalletEndpoints.POINTS_PER_YUAN, null);
		if (paid.startsWith("[true,")) {
			order.put("Myorder_IsPay", 1);
		}
		return paid;
	}

	/**
	 * The fields that dine-in and takeaway orders share, from an order request ({info: dishes,
	 * info2: bookings, UserId, bz, ispay, LXR, Tel}); the store is the one the dishes belong to.
	 * Null when no dish is ordered.
	 */
	static JSONObject order(Backend b, Backend.Request r) throws org.json.JSONException {
		JSONArray foods = new JSONArray();
		JSONArray sent = r.body.getJSONArray("info");
		if (sent.length() == 0) {
			return null;
		}
		// the dishes as the store's menu holds them
		for (int i = 0; i < sent.length(); i++) {
			JSONObject food = b.find("foods", "Foods_Id", sent.getJSONObject(i).getInt("Foods_Id"));
			foods.put(food == null ? sent.getJSONObject(i) : food);
		}
		int id = Math.max(b.nextId("orders", "Myorder_MenuId"), b.nextId("takeawayOrders", "Myorder_MenuId"));
		int storeId = foods.getJSONObject(0).getInt("Foods_BeloneStores_Id");
		JSONObject order = new JSONObject().put("Myorder_MenuId", id).put("Myorder_id", String.valueOf(id))
				.put("UserId", r.body.getInt("UserId")).put("Myorder_FoodList", foods)
				.put("Myorder_Pass", r.body.getString("bz")).put("Myorder_Status", 0)
				.put("Myorder_UserName", r.body.getString("LXR")).put("Myorder_Tel", r.body.getString("Tel"))
				.put("Myorder_IsPay", Integer.parseInt(r.body.getString("ispay"))).put("Myorder_StoreId", storeId);
		JSONObject store = b.find("stores", "Stores_ID", storeId);
		if (store != null) {
			order.put("Myorder_StoreName", store.getString("Stores_Name")).put("Myorder_StoreTel", store.getString("Stores_Tel"))
					.put("Myorder_StoresAddress", store.getString("Stores_Address"));
		}
		return order;
	}
}

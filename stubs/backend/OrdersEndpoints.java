// Part of the backend stand-in (see Backend.java): the endpoints of dish ordering, table reservation,
// payment modes and the user's orders, each computed from the data and the request. Dine-in orders
// stand in "orders", takeaway orders in "takeawayOrders" (TakeawayEndpoints); both share one run of
// order ids (Myorder_MenuId), which deleting and paying name.
package backend;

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
		// table or room booked with it (siteid) is then taken.
		b.on("ActionDianCan", r -> {
			JSONObject order = order(b, r);
			if (order == null) {
				return "";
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

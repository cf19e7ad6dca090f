// Part of the backend stand-in (see Backend.java): the endpoints of the takeaway jobs (delivery
// addresses, the stores that deliver there, the user's own addresses, takeaway orders), each computed
// from the data and the request.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

class TakeawayEndpoints {

	// How far from the user a delivery address is offered, in metres.
	static final double NEAR = 10000;

	static void register(final Backend b) {
		// The delivery addresses near the position (lat, lon), nearest first; one row per store
		// that delivers there.
		b.on("GetZBPushAddress", r -> {
			double lat = r.doubleArg(0), lng = r.doubleArg(1);
			java.util.List<JSONObject> near = new java.util.ArrayList<JSONObject>();
			JSONArray all = b.table("pushAddresses");
			for (int i = 0; i < all.length(); i++) {
				JSONObject row = all.getJSONObject(i);
				if (Backend.distance(lat, lng, row.getDouble("StoresPushAddress_X"), row.getDouble("StoresPushAddress_Y")) <= NEAR) {
					near.add(row);
				}
			}
			near.sort((x, y) -> Double.compare(
					Backend.distance(lat, lng, x.optDouble("StoresPushAddress_X"), x.optDouble("StoresPushAddress_Y")),
					Backend.distance(lat, lng, y.optDouble("StoresPushAddress_X"), y.optDouble("StoresPushAddress_Y"))));
			return Backend.result(r, new JSONArray(near));
		});

		// The stores of the ids given, in that order.
		b.on("GetZBPushAddressStores", r -> {
			JSONArray ids = r.body.getJSONArray("mystores");
			JSONArray out = new JSONArray();
			for (int i = 0; i < ids.length(); i++) {
				JSONObject store = b.find("stores", "Stores_ID", ids.getInt(i));
				if (store != null) {
					out.put(store);
				}
			}
			return out.toString();
		});

		// ---- the user's own delivery addresses

		b.on("GetUserAddressByUserid", r -> b.select("userAddresses", "UserAddress_UserId", r.intArg(0)).toString());

		b.on("ActionAddUserAddress", r -> {
			JSONObject address = r.body.getJSONObject("myaddress");
			address.put("UserAddress_Id", b.nextId("userAddresses", "UserAddress_Id"));
			b.table("userAddresses").put(address);
			return "true";
		});

		b.on("ActionUpdateUserAddress", r -> {
			JSONObject address = r.body.getJSONObject("myaddress");
			JSONObject old = b.find("userAddresses", "UserAddress_Id", address.getInt("UserAddress_Id"));
			if (old == null) {
				return "false";
			}
			old.put("UserAddress_address", address.getString("UserAddress_address"));
			old.put("UserAddress_IsDefault", address.getInt("UserAddress_IsDefault"));
			return "true";
		});

		b.on("ActionDelUserAddress", r -> {
			JSONArray rows = b.table("userAddresses");
			for (int i = 0; i < rows.length(); i++) {
				if (rows.getJSONObject(i).getInt("UserAddress_Id") == r.intArg(0)) {
					rows.remove(i);
					return Backend.result(r, true);
				}
			}
			return Backend.result(r, false);
		});

		// ---- takeaway orders: the dishes (one entry per portion), the booking of each portion (its
		// delivery date and time), the contact, the address and whether it is paid (the fields
		// shared with dine-in orders: OrdersEndpoints.order).

		b.on("ActionDianCanWM", r -> {
			JSONObject order = OrdersEndpoints.order(b, r);
			if (order == null) {
				return "";
			}
			String refused = OrdersEndpoints.refusedPayment(b, r, order);
			if (refused != null) {
				return refused;
			}
			JSONObject booking = r.body.getJSONArray("info2").getJSONObject(0);
			order.put("Myorder_DateTime", booking.getString("Choosfood_Choose_Date") + " " + booking.getString("Choosfood_Choose_Time"))
					.put("Myorder_Address", r.body.getString("address"));
			b.table("takeawayOrders").put(order);
			return "下单成功，订单号" + order.getInt("Myorder_MenuId");
		});

		b.on("GetMyorderListByUserIdWM", r -> b.select("takeawayOrders", "UserId", r.intArg(0)).toString());
	}
}

// Part of the backend stand-in (see Backend.java): one handler per service method that the app's jobs call,
// each computed from the data and the request.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

class Endpoints {

	static final int PAGE = 10;

	static void register(final Backend b) {
		// each area's endpoints stand in their own file (<Area>Endpoints.java) and are registered here
		PickVenueEndpoints.register(b);
		OrphanScreensEndpoints.register(b);
		CallsEndpoints.register(b);
		DuiDuiPengEndpoints.register(b);
		AccountEndpoints.register(b);
		PhotosEndpoints.register(b);
		MapsEndpoints.register(b);
		TakeawayEndpoints.register(b);
		VenueEndpoints.register(b);
		NearbyEndpoints.register(b);
		PushEndpoints.register(b);
		OrdersEndpoints.register(b);
		PointsEndpoints.register(b);
		WalletEndpoints.register(b);
		ProfileEndpoints.register(b);
		WifiEndpoints.register(b);
		SharingEndpoints.register(b);
		BbsEndpoints.register(b);
		FriendEndpoints.register(b);
		StartInvitationEndpoints.register(b);
		MyInvitationsEndpoints.register(b);
		ChatEndpoints.register(b);

		// ---- location and reference tables

		// The city nearest to the position (lat, lon).
		b.on("GetCityinfoBypostion", r -> {
			double lat = r.doubleArg(0), lng = r.doubleArg(1);
			JSONArray cities = b.table("cities");
			JSONObject best = null;
			double bestDistance = Double.MAX_VALUE;
			for (int i = 0; i < cities.length(); i++) {
				JSONObject city = cities.getJSONObject(i);
				double d = Backend.distance(lat, lng, city.getDouble("lat"), city.getDouble("lng"));
				if (d < bestDistance) {
					bestDistance = d;
					best = city;
				}
			}
			JSONObject out = new JSONObject().put("City_ID", best.getInt("City_ID"))
					.put("City_Name", best.getString("City_Name"))
					.put("City_BeloneProvice_Id", best.getInt("City_BeloneProvice_Id"));
			return Backend.result(r, out.toString());
		});

		// ---- invitations ("请吃饭/约饭")

		// Open public invitations (not friends' ones, PleaseFood_Type 1) nearest to the position
		// first, a page of PAGE at a time; the POST form
		// carries {x: longitude, y: latitude, pageindex}, the GET form the path lon/lat.
		b.on("GetZBPFList", r -> {
			double lng = r.body != null ? r.body.getDouble("x") : r.doubleArg(0);
			double lat = r.body != null ? r.body.getDouble("y") : r.doubleArg(1);
			int page = r.body != null ? r.body.optInt("pageindex", 1) : 1;
			java.util.List<JSONObject> open = new java.util.ArrayList<JSONObject>();
			JSONArray all = b.table("pleasefoods");
			for (int i = 0; i < all.length(); i++) {
				JSONObject pf = new JSONObject(all.getJSONObject(i).toString());
				if (pf.getInt("PleaseFood_IS_Over") == 0 && pf.optInt("PleaseFood_Type") == 0) {
					pf.put("PleaseFood_Distance", (int) Backend.distance(lat, lng,
							pf.getDouble("PleaseFood_User_Postion_X"), pf.getDouble("PleaseFood_User_Postion_Y")));
					open.add(pf);
				}
			}
			open.sort((a, c) -> a.optInt("PleaseFood_Distance") - c.optInt("PleaseFood_Distance"));
			JSONArray out = new JSONArray();
			for (int i = (page - 1) * PAGE; i < Math.min(open.size(), page * PAGE); i++) {
				out.put(open.get(i));
			}
			return Backend.result(r, out.toString());
		});

		// The comments left on an invitation.
		b.on("GetPFDPListByPLID", r -> Backend.result(r, b.select("comments", "PFDPList_Belone", r.intArg(0)).toString()));

		// How many users have looked at an invitation; each user counts once.
		b.on("GetPleaseFoodVistorNum", r -> Backend.result(r, b.select("visits", "pfId", r.intArg(0)).length()));

		b.on("AddPleaseFoodVistorNum", r -> {
			JSONArray visits = b.select("visits", "pfId", r.intArg(0));
			for (int i = 0; i < visits.length(); i++) {
				if (visits.getJSONObject(i).getString("userId").equals(r.arg(1))) {
					return Backend.result(r, false);
				}
			}
			b.table("visits").put(new JSONObject().put("pfId", r.intArg(0)).put("userId", r.arg(1)));
			return Backend.result(r, true);
		});

		// ---- stores, nearest first (Stores_Distance in metres); "_total" gives the first page and
		// "_sub" the next one for the same device. The list travels as Base64 of the gzipped JSON text.

		b.on("GetZBStores_total", r -> storePage(b, r, true));
		b.on("GetZBStores_sub", r -> storePage(b, r, false));

		// ---- stored files (pictures, voice): the Base64 content as a JSON string, "" when absent.

		b.on("GetOldPic", r -> {
			JSONObject file = b.find("files", "name", r.arg(0));
			return JSONObject.quote(file == null ? "" : file.getString("content"));
		});

		// ---- device reports

		b.on("ActionInsertFirstInstallData", r -> {
			b.table("installs").put(r.body.getJSONObject("mydata"));
			return Backend.exact(r, true);
		});

		b.on("ActionAddProxyInfo", r -> {
			b.table("proxyUsers").put(r.body.getJSONObject("myuser"));
			return Backend.exact(r, true);
		});

		// ---- push queue: each push is for a user (Pushserver_Token_Custom, -1 for a device where
		// nobody is signed in). A device polls with its id, "<device>000,-1" while nobody is signed
		// in on it; it gets the pushes not delivered yet for the user signed in on that
		// device, and delivering marks them.

		b.on("GetPushListByCustomId", r -> {
			int user = -1;
			if (!r.arg(0).endsWith("000,-1")) {
				JSONObject owner = b.find("users", "UserInfo_Device_Token", r.arg(0));
				user = owner == null ? -2 : owner.getInt("UserInfo_Id");
			}
			JSONArray out = new JSONArray();
			JSONArray pushes = b.select("pushes", "Pushserver_Token_Custom", user);
			for (int i = 0; i < pushes.length(); i++) {
				JSONObject push = pushes.getJSONObject(i);
				if ("0".equals(push.optString("Pushserver_Ispush"))) {
					out.put(new JSONObject(push.toString()));
					push.put("Pushserver_Ispush", "1");
				}
			}
			return new JSONObject().put(r.method + "Result", out).toString();
		});
	}

	private static String storePage(Backend b, Backend.Request r, boolean first) throws org.json.JSONException {
		double lat = r.doubleArg(0), lng = r.doubleArg(1);
		String device = r.arg(2);
		JSONObject cursor = b.find("storePages", "device", device);
		if (cursor == null) {
			cursor = new JSONObject().put("device", device).put("page", 0);
			b.table("storePages").put(cursor);
		}
		int page = first ? 1 : cursor.getInt("page") + 1;
		cursor.put("page", page);
		java.util.List<JSONObject> stores = new java.util.ArrayList<JSONObject>();
		JSONArray all = b.table("stores");
		for (int i = 0; i < all.length(); i++) {
			JSONObject store = new JSONObject(all.getJSONObject(i).toString());
			store.put("Stores_Distance", Math.round(Backend.distance(lat, lng, store.getDouble("Stores_Postion_X"),
					store.getDouble("Stores_Postion_Y"))));
			stores.add(store);
		}
		stores.sort((x, y) -> Double.compare(x.optDouble("Stores_Distance"), y.optDouble("Stores_Distance")));
		JSONArray out = new JSONArray();
		for (int i = (page - 1) * PAGE; i < Math.min(stores.size(), page * PAGE); i++) {
			out.put(stores.get(i));
		}
		return Backend.result(r, Backend.gzipBase64(out.toString()));
	}
}

// Part of the backend stand-in (see Backend.java): the venues: store lists by kind, area, city and food
// style, keyword search, store details, favourites, recommendations and adverts, and the merchant
// application's licence picture. Each answer is computed from the data and the request.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VenueEndpoints {

	/** The venue lists come a page of this many stores at a time. */
	static final int PAGE = 5;

	static void register(final Backend b) {
		// The food styles (cuisines) a restaurant can have.
		b.on("GetStoreListType", r -> b.table("foodstyles").toString());

		// The areas (districts) of a city.
		b.on("GetListAreaByCItyId", r -> Backend.result(r, b.select("areas", "Area_BeloneCity_ID", r.intArg(0)).toString()));

		// Ends the device's paging session of a list mode: the next "_sub" page starts over.
		b.on("EndSession", r -> {
			JSONArray pages = b.table("storePages");
			for (int i = pages.length() - 1; i >= 0; i--) {
				if (pages.getJSONObject(i).getString("device").equals(r.arg(0))) {
					pages.remove(i);
				}
			}
			return "{}";
		});

		// Restaurants (kind 3, or no kind) and the other venues (storetype 0 KTV, 1 cinema, 2 sport, the
		// kind a store keeps in STORES_SHOP_ID_DP) of a city, in an area and of a food style when these
		// are not 0, nearest to (x: latitude, y: longitude) first, page by page.
		b.on("GetStoreLisyByFoodsStyle_total", r -> Backend.result(r, Backend.gzipBase64(storeList(b, r.body, 3).toString())));
		b.on("GetOtherStoreLisyByFoodsStyle_total", r -> Backend.result(r,
				Backend.gzipBase64(storeList(b, r.body, r.body.getInt("storetype")).toString())));

		// The stores of a city whose name or address holds the keyword, nearest to (lat, lon) first;
		// the whole body is the gzipped list in Base64.
		b.on("SearchCity", r -> {
			JSONArray out = new JSONArray();
			for (JSONObject store : nearest(b, r.doubleArg(0), r.doubleArg(1))) {
				if (store.getInt("Stores_City_Id") == r.intArg(3) && (store.getString("Stores_Name").contains(r.arg(2))
						|| store.getString("Stores_Address").contains(r.arg(2)))) {
					out.put(store);
				}
			}
			return Backend.gzipBase64(out.toString());
		});

		b.on("GetBankInfoById", r -> {
			JSONObject bank = b.find("banks", "StoreBank_id", r.intArg(0));
			return Backend.result(r, bank == null ? JSONObject.NULL : bank.toString());
		});

		// Favourites: AddLikestore/<user>/<store> answers 1 when stored, 0 when the store is unknown or
		// already a favourite; DelLikestore/<user>/<store> answers whether one was removed.
		b.on("AddLikestore", r -> {
			if (b.find("stores", "Stores_ID", r.intArg(1)) == null || like(b, r.intArg(0), r.intArg(1)) >= 0) {
				return Backend.result(r, 0);
			}
			b.table("likes").put(new JSONObject().put("userId", r.intArg(0)).put("storeId", r.intArg(1)));
			return Backend.result(r, 1);
		});
		b.on("DelLikestore", r -> {
			int i = like(b, r.intArg(0), r.intArg(1));
			if (i >= 0) {
				b.table("likes").remove(i);
			}
			return Backend.result(r, i >= 0);
		});
		b.on("GetListStoreLikeByUser", r -> {
			JSONArray out = new JSONArray();
			JSONArray likes = b.select("likes", "userId", r.intArg(0));
			for (int i = 0; i < likes.length(); i++) {
				out.put(b.find("stores", "Stores_ID", likes.getJSONObject(i).getInt("storeId")));
			}
			return out.toString();
		});

		// The recommended stores, nearest to (lat, lon) first.
		b.on("GetRecommendList", r -> {
			JSONArray out = new JSONArray();
			for (JSONObject store : nearest(b, r.doubleArg(0), r.doubleArg(1))) {
				if (store.getInt("Stores_IsRecommend") == 1) {
					out.put(store);
				}
			}
			return out.toString();
		});

		b.on("GetAdvertList", r -> b.table("adverts").toString());

		// A stored picture ("store,<id>" for a merchant's licence, with the phone to call back in
		// "produce"; "user,<id>" for a user's avatar, which becomes the user's UserInfo_Image_Url):
		// kept under its name (a newer one replaces it) and served at the address the answer gives.
		b.on("Update_Pictrue", r -> {
			String name = r.body.getString("name").replace(",", "_") + r.body.getString("type");
			JSONArray files = b.table("files");
			for (int i = files.length() - 1; i >= 0; i--) {
				if (name.equals(files.getJSONObject(i).optString("name"))) {
					files.remove(i);
				}
			}
			files.put(new JSONObject().put("name", name).put("content", r.body.getString("content"))
					.put("produce", r.body.optString("produce")));
			String url = b.root() + "/files/" + name;
			String[] owner = r.body.getString("name").split(",");
			JSONObject user = "user".equals(owner[0]) ? b.find("users", "UserInfo_Id", owner[1]) : null;
			if (user != null) {
				user.put("UserInfo_Image_Url", url);
			}
			return Backend.result(r, url);
		});
	}

	/** The index of the user's favourite of the store in the likes table, or -1. */
	private static int like(Backend b, int user, int store) throws JSONException {
		JSONArray likes = b.table("likes");
		for (int i = 0; i < likes.length(); i++) {
			JSONObject like = likes.getJSONObject(i);
			if (like.getInt("userId") == user && like.getInt("storeId") == store) {
				return i;
			}
		}
		return -1;
	}

	/** Copies of all stores with their distance in metres (Stores_Distance) from (lat, lng), nearest first. */
	static java.util.List<JSONObject> nearest(Backend b, double lat, double lng) throws JSONException {
		java.util.List<JSONObject> stores = new java.util.ArrayList<JSONObject>();
		JSONArray all = b.table("stores");
		for (int i = 0; i < all.length(); i++) {
			JSONObject store = new JSONObject(all.getJSONObject(i).toString());
			store.put("Stores_Distance", Math.round(Backend.distance(lat, lng, store.getDouble("Stores_Postion_X"),
					store.getDouble("Stores_Postion_Y"))));
			stores.add(store);
		}
		stores.sort((x, y) -> Double.compare(x.optDouble("Stores_Distance"), y.optDouble("Stores_Distance")));
		return stores;
	}

	private static JSONArray storeList(Backend b, JSONObject query, int kind) throws JSONException {
		java.util.List<JSONObject> found = new java.util.ArrayList<JSONObject>();
		for (JSONObject store : nearest(b, query.getDouble("x"), query.getDouble("y"))) {
			int storeKind = store.optInt("STORES_SHOP_ID_DP", 3);
			if ((storeKind < 0 || storeKind > 2 ? 3 : storeKind) == kind
					&& store.getInt("Stores_City_Id") == query.getInt("cityid")
					&& (query.getInt("areaid") == 0 || store.getInt("Stores_BeloneArea_ID") == query.getInt("areaid"))
					&& (query.getInt("foodtype") == 0 || store.getInt("Stores_Foodstyle_Id") == query.getInt("foodtype"))) {
				found.add(store);
			}
		}
		JSONArray out = new JSONArray();
		int page = query.getInt("pageindex");
		for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) {
			out.put(found.get(i));
		}
		return out;
	}
}

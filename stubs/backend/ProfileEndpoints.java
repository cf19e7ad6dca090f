// Part of the backend stand-in (see Backend.java): the personal centre's endpoints, computed from the
// "users" table and the reference tables of seed-profile.json: the profile form's lists (tastes, user
// levels, provinces and cities, dishes near a place), saving the profile summary and the stranger-phone
// switch. (The cuisines and the avatar upload are VenueEndpoints' GetStoreListType and Update_Pictrue.)
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

class ProfileEndpoints {

	static void register(final Backend b) {
		// The four taste scales of the profile form, and the user levels.
		b.on("GetLaTable", r -> Backend.result(r, b.table("la").toString()));
		b.on("GetSaTable", r -> Backend.result(r, b.table("sa").toString()));
		b.on("GetXaTable", r -> Backend.result(r, b.table("xa").toString()));
		b.on("GetTaTable", r -> Backend.result(r, b.table("ta").toString()));
		b.on("GetAllLevelList", r -> Backend.result(r, b.table("levels").toString()));

		b.on("GetListAllProvnice", r -> Backend.result(r, b.table("provinces").toString()));
		b.on("GetListCityByProvniceId", r -> Backend.result(r,
				b.select("cities", "City_BeloneProvice_Id", r.intArg(0)).toString()));

		// The dishes of the stores nearest to (lat, lon) first, no wrapper.
		b.on("GetListFood", r -> {
			double lat = r.doubleArg(0), lng = r.doubleArg(1);
			java.util.List<JSONObject> foods = new java.util.ArrayList<JSONObject>();
			JSONArray all = b.table("foods");
			for (int i = 0; i < all.length(); i++) {
				foods.add(all.getJSONObject(i));
			}
			java.util.Map<Integer, Double> distances = new java.util.HashMap<Integer, Double>();
			for (JSONObject food : foods) {
				JSONObject store = b.find("stores", "Stores_ID", food.getInt("Foods_BeloneStores_Id"));
				distances.put(food.getInt("Foods_Id"), store == null ? Double.MAX_VALUE : Backend.distance(lat, lng,
						store.getDouble("Stores_Postion_X"), store.getDouble("Stores_Postion_Y")));
			}
			foods.sort((x, y) -> Double.compare(distances.get(x.optInt("Foods_Id")), distances.get(y.optInt("Foods_Id"))));
			return new JSONArray(foods).toString();
		});

		// The profile form: the summary and the tastes of user mylike.Userlike_User_ID become the
		// user's summary (read back by GetUserInfo), and the profile counts as complete. Bare true.
		b.on("ActionUpdateUserinfoSummary", r -> {
			JSONObject like = r.body.getJSONObject("mylike");
			JSONObject user = b.find("users", "UserInfo_Id", like.getInt("Userlike_User_ID"));
			if (user == null) {
				return "false";
			}
			JSONObject summary = user.optJSONObject("Userinfo_UserinfoSummary");
			if (summary == null) {
				summary = new JSONObject();
			}
			JSONObject sent = r.body.getJSONObject("mysummary");
			for (java.util.Iterator<String> keys = sent.keys(); keys.hasNext();) {
				String key = keys.next();
				summary.put(key, sent.get(key));
			}
			for (String key : new String[] { "Userlike_LA_ID", "Userlike_XA_ID", "Userlike_SA_ID",
					"Userlike_TA_ID", "Userlike_FoodType", "UserLike_Food" }) {
				summary.put(key, like.get(key));
			}
			summary.put("UserInfo_summary_id", user.getInt("UserInfo_Id"));
			user.put("Userinfo_UserinfoSummary", summary).put("IsCompleteZL", true)
					.put("UserInfo_Sex", summary.getInt("UserInfo_summary_Sex"));
			return "true";
		});

		// The stranger-phone switch (user id, 1 on / 0 off) and its reading.
		b.on("UpdateOrCreateInfo", r -> {
			JSONObject user = b.find("users", "UserInfo_Id", r.arg(0));
			if (user != null) {
				user.put("UserInfo_IsAllowTel", r.intArg(1));
			}
			return Backend.exact(r, user != null);
		});
		b.on("IsAllowerTel", r -> {
			JSONObject user = b.find("users", "UserInfo_Id", r.arg(0));
			return Backend.exact(r, user != null && user.optInt("UserInfo_IsAllowTel") == 1);
		});
	}
}

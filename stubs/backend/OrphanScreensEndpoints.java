// Part of the backend stand-in (see Backend.java): what the screens that nothing in the app starts ask
// for and no other area serves: the ranking of the stores (Paihangbang), computed from the users'
// favourites ("likes", kept by AddLikestore/DelLikestore).
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class OrphanScreensEndpoints {

	static void register(final Backend b) {
		// All stores, the one most users keep among their favourites first (ties in store order).
		b.on("GetSortListStores", r -> {
			JSONArray stores = b.table("stores");
			List<JSONObject> ranked = new ArrayList<JSONObject>();
			Map<JSONObject, Integer> likes = new HashMap<JSONObject, Integer>();
			for (int i = 0; i < stores.length(); i++) {
				JSONObject store = stores.getJSONObject(i);
				ranked.add(store);
				likes.put(store, b.select("likes", "storeId", store.getInt("Stores_ID")).length());
			}
			ranked.sort((x, y) -> likes.get(y) - likes.get(x));
			return Backend.result(r, new JSONArray(ranked).toString());
		});
	}
}

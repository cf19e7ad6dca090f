// Part of the backend stand-in (see Backend.java): the venue picker's store lists of an area (district)
// and of a city, nearest first, page by page for each device. Each answer is computed from the data and
// the request.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

class PickVenueEndpoints {

	static void register(final Backend b) {
		// <lat>/<lng>/<device>/<area id>/区域: the stores of the area; "_total" gives the first page and
		// "_sub" the device's next one. The list travels as Base64 of the gzipped JSON text.
		b.on("GetAreaStores_total", r -> page(b, r, true, "Stores_BeloneArea_ID"));
		b.on("GetAreaStores_sub", r -> page(b, r, false, "Stores_BeloneArea_ID"));
		// <lat>/<lng>/<device>/<city id>/城市: the same for the stores of a city.
		b.on("GetCityStores_total", r -> page(b, r, true, "Stores_City_Id"));
		b.on("GetCityStores_sub", r -> page(b, r, false, "Stores_City_Id"));
	}

	/** The page of the stores whose field holds the fourth argument, with their distance in metres. */
	private static String page(Backend b, Backend.Request r, boolean first, String field) throws org.json.JSONException {
		JSONObject cursor = null;
		JSONArray cursors = b.table("listPages");
		for (int i = 0; i < cursors.length(); i++) {
			JSONObject c = cursors.getJSONObject(i);
			if (c.getString("device").equals(r.arg(2)) && c.getString("list").equals(field)) {
				cursor = c;
			}
		}
		if (cursor == null) {
			cursor = new JSONObject().put("device", r.arg(2)).put("list", field).put("page", 0);
			cursors.put(cursor);
		}
		int page = first ? 1 : cursor.getInt("page") + 1;
		cursor.put("page", page);
		java.util.List<JSONObject> found = new java.util.ArrayList<JSONObject>();
		for (JSONObject store : VenueEndpoints.nearest(b, r.doubleArg(0), r.doubleArg(1))) {
			if (store.getInt(field) == r.intArg(3)) {
				found.add(store);
			}
		}
		JSONArray out = new JSONArray();
		for (int i = (page - 1) * Endpoints.PAGE; i < Math.min(found.size(), page * Endpoints.PAGE); i++) {
			out.put(found.get(i));
		}
		return Backend.result(r, Backend.gzipBase64(out.toString()));
	}
}

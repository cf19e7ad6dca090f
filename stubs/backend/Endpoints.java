// Part of the backend stand-in (see Backend.java): one handler per service method that the app's jobs call,
// each computed from the data and the request.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

class Endpoints {

	static void register(final Backend b) {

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

		// ---- device reports

		b.on("ActionInsertFirstInstallData", r -> {
			b.table("installs").put(r.body.getJSONObject("mydata"));
			return Backend.exact(r, true);
		});

		b.on("ActionAddProxyInfo", r -> {
			b.table("proxyUsers").put(r.body.getJSONObject("myuser"));
			return Backend.exact(r, true);
		});

		// ---- push queue: the items for a device that are not delivered yet; delivering marks them.

		b.on("GetPushListByCustomId", r -> {
			JSONArray out = new JSONArray();
			JSONArray pushes = b.select("pushes", "deviceId", r.arg(0));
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
}

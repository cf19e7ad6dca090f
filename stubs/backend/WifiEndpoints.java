// Part of the backend stand-in (see Backend.java): the Wi-Fi sharing endpoints, computed from the hotspots
// that users shared ("wifiShares", seed-wifi.json: the WifiShare_* keys, _id as text), the reports of shared
// hotspots that do not work ("wifiReports") and the users' points, which a connection to another user's
// hotspot costs (booked in the points records, "baseJfRecords").
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

class WifiEndpoints {

	/** What a connection to a hotspot that another user shared costs in points. */
	static final int CONNECT_POINTS = 1;

	static void register(final Backend b) {
		b.on("GetMyListWifiByUserid", r -> Backend.result(r, b.select("wifiShares", "WifiShare_UserId", r.intArg(0)).toString()));

		// The shared record of the hotspot (its name and access point), or null.
		b.on("GetWifiShareBySSIDAndMac", r -> {
			JSONObject share = share(b, r.arg(0), r.arg(1));
			return Backend.result(r, share == null ? JSONObject.NULL : share.toString());
		});

		// A hotspot shared, or a new password for it: the record of the same hotspot takes the sharer, the
		// password, the place and the report flag sent; a hotspot not shared yet gets a new record.
		b.on("UpdateWifiShareInfo", r -> {
			JSONObject wifi = r.body.getJSONObject("mywifi");
			if (wifi.optString("WifiShare_SSID").isEmpty() || wifi.optString("WifiShare_Password").isEmpty()) {
				return Backend.exact(r, false);
			}
			JSONObject share = share(b, wifi.getString("WifiShare_SSID"), wifi.optString("WifiShare_Mac"));
			if (share == null) {
				share = new JSONObject().put("_id", String.valueOf(b.nextId("wifiShares", "_id")));
				b.table("wifiShares").put(share);
			}
			for (String key : new String[] { "WifiShare_UserId", "WifiShare_Mac", "WifiShare_Password",
					"WifiShare_Postion", "WifiShare_SSID", "WifiShare_IsReport" }) {
				share.put(key, wifi.opt(key));
			}
			share.put("WifiShare_DateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			return Backend.exact(r, true);
		});

		// A user says the shared hotspot does not work: its record is marked reported for its sharer.
		b.on("ReportWifiProblem", r -> {
			JSONObject report = r.body.getJSONObject("mywifi");
			JSONObject share = b.find("wifiShares", "_id", report.optString("WifiReport_Wifishareid"));
			if (share == null) {
				return Backend.exact(r, false);
			}
			share.put("WifiShare_IsReport", 1);
			b.table("wifiReports").put(report);
			return Backend.exact(r, true);
		});

		// A user connected to the shared hotspot: the points it costs leave the user's balance.
		b.on("ConnToWifiReduceJF", r -> {
			JSONObject share = b.find("wifiShares", "_id", r.body.optString("_id"));
			JSONObject user = b.find("users", "UserInfo_Id", r.body.optString("userid"));
			if (share == null || user == null || user.getInt("UserInfo_JF") < CONNECT_POINTS) {
				return Backend.exact(r, false);
			}
			user.put("UserInfo_JF", user.getInt("UserInfo_JF") - CONNECT_POINTS);
			Date now = new Date();
			b.table("baseJfRecords").put(new JSONObject().put("FromBaseJf_Id", b.nextId("baseJfRecords", "FromBaseJf_Id"))
					.put("FromBaseJf_Flower", new SimpleDateFormat("yyyyMMddHHmmss").format(now))
					.put("FromBaseJf_Money", String.valueOf(-CONNECT_POINTS))
					.put("FromBaseJf_Date", new SimpleDateFormat("yyyy-MM-dd").format(now))
					.put("FromBaseJf_Time", new SimpleDateFormat("HH:mm:ss").format(now)).put("FromBaseJf_Isshow", 1)
					.put("FromBaseJf_AddType", "连接WiFi " + r.body.optString("ssid"))
					.put("FromBaseJf_UserId", user.getInt("UserInfo_Id")));
			return Backend.exact(r, true);
		});
	}

	private static JSONObject share(Backend b, String ssid, String mac) throws org.json.JSONException {
		org.json.JSONArray rows = b.select("wifiShares", "WifiShare_SSID", ssid);
		for (int i = 0; i < rows.length(); i++) {
			if (rows.getJSONObject(i).optString("WifiShare_Mac").equalsIgnoreCase(mac)) {
				return rows.getJSONObject(i);
			}
		}
		return null;
	}
}

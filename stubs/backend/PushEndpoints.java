// Part of the backend stand-in (see Backend.java): the update check and the app packages it names
// ("releases"), and each user's kept push messages ("userPushes", the "my push messages" list).
// The push queue that devices poll (GetPushListByCustomId) stands in Endpoints.java.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

class PushEndpoints {

	static void register(final Backend b) {
		// The newest release for the platform: "<package address>|<notes, comma separated>,1" when it is
		// newer than the version code the device runs, ",0" when there is nothing newer.
		b.on("update", r -> {
			JSONObject newest = null;
			JSONArray releases = b.select("releases", "platform", r.arg(1));
			for (int i = 0; i < releases.length(); i++) {
				JSONObject release = releases.getJSONObject(i);
				if (newest == null || release.getInt("versionCode") > newest.getInt("versionCode")) {
					newest = release;
				}
			}
			if (newest == null || newest.getInt("versionCode") <= r.intArg(0)) {
				return Backend.result(r, ",0");
			}
			return Backend.result(r, b.root() + "/download/" + newest.getString("file") + "|"
					+ newest.getString("notes") + ",1");
		});

		// The package file of a release, as bytes.
		b.on("download", r -> {
			JSONObject release = b.find("releases", "file", r.arg(0));
			return release == null ? "" : java.util.Base64.getDecoder().decode(release.getString("content"));
		});

		// A user's kept push messages, oldest first.
		b.on("GetUserPushListByuserId", r -> Backend.result(r,
				b.select("userPushes", "UserPushMessage_UserId", r.intArg(0)).toString()));

		// Deletes one kept push message; false when there is none with that id.
		b.on("ActionDeleteUserPushbyId", r -> {
			JSONArray rows = b.table("userPushes");
			for (int i = 0; i < rows.length(); i++) {
				if (rows.getJSONObject(i).getInt("UserPushMessage_Id") == r.intArg(0)) {
					rows.remove(i);
					return Backend.result(r, true);
				}
			}
			return Backend.result(r, false);
		});
	}
}

// Part of the backend stand-in (see Backend.java): the endpoints of the map jobs, each computed from
// the data and the request.
package backend;

class MapsEndpoints {

	static void register(final Backend b) {
		// The venue that a map shows (an invitation's venue is looked up by its id).
		b.on("GetStoreInfo", r -> {
			org.json.JSONObject store = b.find("stores", "Stores_ID", r.intArg(0));
			return Backend.result(r, store == null ? "" : store.toString());
		});
	}
}

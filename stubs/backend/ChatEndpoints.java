// Part of the backend stand-in (see Backend.java): chat between users. A text message is a push
// (ActionPushmessage, in FriendEndpoints); a picture or voice clip comes with its file, which is kept
// in "files" and pushed on to the other user with the message.
package backend;

import org.json.JSONObject;

class ChatEndpoints {

	static void register(final Backend b) {
		// {stream: the file's Base64, type: ".jpg" or ".amr", mydata: the push}: the file is kept under a
		// name of its own, and the push for Pushserver_Token_Custom carries "<Base64>,<type>,<name>",
		// from which the other user's device writes the file.
		b.on("ActionPushmessageStream", r -> {
			String stream = r.body.optString("stream"), type = r.body.optString("type");
			if (stream.length() == 0) {
				return "false";
			}
			String name = "chat_" + (b.table("files").length() + 1) + type;
			b.table("files").put(new JSONObject().put("name", name).put("content", stream.replace("\n", "")));
			b.table("pushes").put(r.body.getJSONObject("mydata").put("Pushserver_Content", stream + "," + type + "," + name)
					.put("Pushserver_Ispush", "0"));
			return "true";
		});
	}
}

// Part of the backend stand-in (see Backend.java): the account endpoints (log in, the user record,
// register, one-key register, change and recover the password), computed from the "users" table.
// A user row holds the GetUserInfo keys; UserInfo_Name is the account (the phone number) and
// UserInfo_Pass the password as the user typed it.
package backend;

import org.json.JSONObject;

class AccountEndpoints {

	static void register(final Backend b) {
		// The password arrives as md5(password) followed by six random characters; the reply is
		// md5("true") or md5("false"), followed by six characters that the client strips.
		b.on("IsLoginByUserName", r -> {
			JSONObject user = b.find("users", "UserInfo_Name", r.arg(0));
			String sent = r.arg(1).length() < 6 ? r.arg(1) : r.arg(1).substring(0, r.arg(1).length() - 6);
			boolean ok = user != null && md5(user.getString("UserInfo_Pass")).equals(sent);
			if (ok) {
				user.put("UserInfo_Device_Token", r.arg(2)).put("UserInfo_Lastlogin_Mobiletype", r.arg(3));
			}
			return Backend.result(r, md5(String.valueOf(ok)) + String.format("%06d", new java.util.Random().nextInt(1000000)));
		});

		b.on("GetUserInfoByName", r -> {
			JSONObject user = b.find("users", "UserInfo_Name", r.arg(0));
			return Backend.result(r, user == null ? -1 : user.getInt("UserInfo_Id"));
		});

		// The user record itself, no wrapper.
		b.on("GetUserInfo", r -> {
			JSONObject user = b.find("users", "UserInfo_Id", r.intArg(0));
			return user == null ? "{}" : user.toString();
		});
	}

	static String md5(String text) {
		try {
			byte[] digest = java.security.MessageDigest.getInstance("MD5")
					.digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
			return String.format("%032x", new java.math.BigInteger(1, digest));
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}

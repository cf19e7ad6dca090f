// Part of the backend stand-in (see Backend.java): the account endpoints (log in and out, the user
// record, register by captcha or by one SMS, change and recover the password), computed from the
// "users" table. A user row holds the GetUserInfo keys; UserInfo_Name is the account (the phone
// number) and UserInfo_Pass the password as the user typed it. The "sms" table holds the text
// messages between phones and the service's number (smsServers): {from, to, text}.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

class AccountEndpoints {

	static void register(final Backend b) {
		// The password arrives as md5(password) followed by six random characters; the reply is
		// md5("true") or md5("false"), followed by six characters that the client strips. The user
		// is then signed in on that device, in place of whoever was signed in there.
		b.on("IsLoginByUserName", r -> {
			JSONObject user = b.find("users", "UserInfo_Name", r.arg(0));
			boolean ok = user != null && md5(user.getString("UserInfo_Pass")).equals(unsalted(r.arg(1)));
			if (ok) {
				JSONArray before = b.select("users", "UserInfo_Device_Token", r.arg(2));
				for (int i = 0; i < before.length(); i++) {
					before.getJSONObject(i).put("UserInfo_Device_Token", "");
				}
				user.put("UserInfo_Device_Token", r.arg(2)).put("UserInfo_Lastlogin_Mobiletype", r.arg(3));
			}
			return Backend.result(r, md5(String.valueOf(ok)) + digits(6));
		});

		b.on("LogoutByuser", r -> {
			JSONObject user = b.find("users", "UserInfo_Id", r.intArg(0));
			if (user != null) {
				user.put("UserInfo_Device_Token", "");
			}
			return Backend.exact(r, user != null);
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

		// ---- register with a captcha: the service texts a code to the phone and hands it to the
		// app, which compares it with what the user typed; then the account is created with the
		// arguments in the order the app sends them: phone, password, phone, sex, device.

		b.on("ActionSendsms", r -> {
			String code = digits(4);
			b.table("sms").put(new JSONObject().put("from", smsNumber(b)).put("to", r.arg(0)).put("text", code));
			return Backend.result(r, code);
		});

		b.on("ActionRegster", r -> {
			if (b.find("users", "UserInfo_Name", r.arg(0)) != null) {
				return Backend.result(r, "该手机号已注册");
			}
			b.table("users").put(newUser(b, r.arg(0), r.arg(1), Integer.parseInt(r.arg(3)), r.arg(4)));
			return Backend.result(r, "true");
		});

		// ---- register with one SMS: the phone texts a random code to the service's number; asked
		// with that code, the service makes the sender's number an account with a new password and
		// answers the user record, its status in UserInfo_address.

		b.on("GetSmsServerNum", r -> Backend.result(r,
				new JSONObject().put("SmSservces_id", smsNumber(b)).toString()));

		b.on("OneKeyActionRegster", r -> {
			JSONObject sms = null;
			JSONArray all = b.select("sms", "to", smsNumber(b));
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).getString("text").equals(r.arg(0))) {
					sms = all.getJSONObject(i);
				}
			}
			JSONObject user;
			String status;
			if (sms == null) {
				user = newUser(b, "", "", 0, r.arg(1));
				status = "尚未收到短信，请重试";
			} else if (sms.has("user")) {
				user = b.find("users", "UserInfo_Id", sms.getInt("user"));
				status = "注册成功";
			} else if (b.find("users", "UserInfo_Name", sms.getString("from")) != null) {
				user = b.find("users", "UserInfo_Name", sms.getString("from"));
				status = "你已是会员，请勿重新注册";
			} else {
				user = newUser(b, sms.getString("from"), digits(6), 0, r.arg(1));
				b.table("users").put(user);
				sms.put("user", user.getInt("UserInfo_Id"));
				status = "注册成功";
			}
			return Backend.result(r, new JSONObject(user.toString()).put("UserInfo_address", status).toString());
		});

		// ---- passwords

		// The service texts the password to the phone of that account; "" when there is none.
		b.on("FindPassword", r -> {
			JSONObject user = b.find("users", "UserInfo_Name", r.arg(0));
			if (user == null) {
				return Backend.result(r, "");
			}
			b.table("sms").put(new JSONObject().put("from", smsNumber(b)).put("to", r.arg(0))
					.put("text", "密码：" + user.getString("UserInfo_Pass")));
			return Backend.result(r, "true");
		});

		// The arguments in the order the app sends them: md5(old)+salt, md5(new)+salt, date, time,
		// user id, new password.
		b.on("UpdatePassword", r -> {
			JSONObject user = b.find("users", "UserInfo_Id", r.intArg(4));
			if (user == null || !md5(user.getString("UserInfo_Pass")).equals(unsalted(r.arg(0)))
					|| !md5(r.arg(5)).equals(unsalted(r.arg(1)))) {
				return Backend.result(r, "更改失败");
			}
			user.put("UserInfo_Pass", r.arg(5));
			return Backend.result(r, "更改成功");
		});

		// The call service (ServerConfig.callServiceUrl + "/call.php", its query in the request
		// body). cmd=changepwd checks the account's old password and answers "200,<session id>,
		// <session key>", or "401" when it does not match. The other commands name the account with
		// md5(password) (userpwd) and md5("astgojifei" + account) (key), else "401": cmd=userlogin
		// answers a session as changepwd does; cmd=call has the service ring the user's phone and
		// join it to the number asked for (a member's number comes prefixed 517517), booked in
		// "calls" {caller, callee, date}: each call takes one minute of the user's UserInfo_SYTime,
		// none for a member (全年免费), and with no minute left it is refused with "402".
		b.on("call.php", r -> {
			JSONObject user = b.find("users", "UserInfo_Name", r.body.optString("username"));
			String cmd = r.body.optString("cmd");
			if ("changepwd".equals(cmd) && user != null
					&& user.getString("UserInfo_Pass").equals(r.body.optString("oldpwd"))) {
				return "200," + digits(8) + "," + digits(8);
			}
			if (user == null || !md5(user.getString("UserInfo_Pass")).equals(r.body.optString("userpwd"))
					|| !md5("astgojifei" + user.getString("UserInfo_Name")).equals(r.body.optString("key"))) {
				return "401";
			}
			if ("userlogin".equals(cmd)) {
				return "200," + digits(8) + "," + digits(8);
			}
			if ("call".equals(cmd)) {
				String minutes = user.optString("UserInfo_SYTime");
				if (!PointsEndpoints.VIP.equals(minutes)) {
					int left = minutes.matches("\\d+") ? Integer.parseInt(minutes) : 0;
					if (left <= 0) {
						return "402";
					}
					user.put("UserInfo_SYTime", String.valueOf(left - 1));
				}
				b.table("calls").put(new JSONObject().put("caller", user.getString("UserInfo_Name"))
						.put("callee", r.body.optString("phone").replaceFirst("^517517", ""))
						.put("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
				return "200";
			}
			return "401";
		});
	}

	/** A new user record with an empty profile. */
	private static JSONObject newUser(Backend b, String name, String password, int sex, String device)
			throws org.json.JSONException {
		String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
		return new JSONObject().put("UserInfo_Id", b.nextId("users", "UserInfo_Id")).put("UserInfo_Name", name)
				.put("UserInfo_Pass", password).put("UserInfo_Tel", name).put("UserInfo_Sex", sex)
				.put("UserInfo_Userlike_ID", 0).put("UserInfo_Alreadyeate_Stores_Id", 0)
				.put("UserInfo_Choose_Stores_Id", 0).put("UserInfo_Reg_Date", now.substring(0, 10))
				.put("UserInfo_Reg_Time", now.substring(11)).put("UserInfo_Lastlogin_Date", now.substring(0, 10))
				.put("UserInfo_Lastlogin_Time", now.substring(11)).put("UserInfo_Lastlogin_Mobiletype", "android")
				.put("UserInfo_Image_Url", "").put("UserInfo_JF", 0).put("UserInfo_SYTime", "0")
				.put("IsCompleteZL", false).put("UserInfo_Device_Token", device);
	}

	private static String smsNumber(Backend b) throws org.json.JSONException {
		return b.table("smsServers").getJSONObject(0).getString("SmSservces_id");
	}

	/** A salted hash without its six-character salt. */
	private static String unsalted(String text) {
		return text.length() < 6 ? text : text.substring(0, text.length() - 6);
	}

	private static String digits(int count) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < count; i++) {
			out.append(RANDOM.nextInt(10));
		}
		return out.toString();
	}

	private static final java.util.Random RANDOM = new java.util.Random();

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

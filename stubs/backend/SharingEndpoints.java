// Part of the backend stand-in (see Backend.java): the endpoints of the sharing jobs. A share to a platform
// (微信好友, 朋友圈, 新浪微博, 腾讯微博, QQ好友, QQ空间) is rewarded with points once a month for each platform, as
// the share menu's tips show (each platform's tip stays until its share of the month succeeds); the reward is
// booked in the points records ("baseJfRecords") and each rewarded share in "platformShares".
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class SharingEndpoints {

	static final int SHARE_POINTS = 10;

	static void register(final Backend b) {
		// {key: platform, userid} -> {"info": the message the app shows}
		b.on("ActionShareToPlatform", r -> {
			JSONObject user = b.find("users", "UserInfo_Id", r.body.optString("userid"));
			String platform = r.body.optString("key");
			if (user == null) {
				return new JSONObject().put("info", "用户不存在").toString();
			}
			Date now = new Date();
			String month = new SimpleDateFormat("yyyy-MM").format(now);
			JSONArray shares = b.select("platformShares", "ShareToPlatform_UserId", user.getInt("UserInfo_Id"));
			for (int i = 0; i < shares.length(); i++) {
				JSONObject share = shares.getJSONObject(i);
				if (platform.equals(share.optString("ShareToPlatform_Key"))
						&& month.equals(share.optString("ShareToPlatform_Month"))) {
					return new JSONObject().put("info", "分享成功，本月" + platform + "的分享积分已领过").toString();
				}
			}
			b.table("platformShares").put(new JSONObject().put("ShareToPlatform_UserId", user.getInt("UserInfo_Id"))
					.put("ShareToPlatform_Key", platform).put("ShareToPlatform_Month", month));
			user.put("UserInfo_JF", user.getInt("UserInfo_JF") + SHARE_POINTS);
			b.table("baseJfRecords").put(new JSONObject().put("FromBaseJf_Id", b.nextId("baseJfRecords", "FromBaseJf_Id"))
					.put("FromBaseJf_Flower", new SimpleDateFormat("yyyyMMddHHmmss").format(now))
					.put("FromBaseJf_Money", String.valueOf(SHARE_POINTS))
					.put("FromBaseJf_Date", new SimpleDateFormat("yyyy-MM-dd").format(now))
					.put("FromBaseJf_Time", new SimpleDateFormat("HH:mm:ss").format(now)).put("FromBaseJf_Isshow", 1)
					.put("FromBaseJf_AddType", "分享奖励").put("FromBaseJf_UserId", user.getInt("UserInfo_Id")));
			return new JSONObject().put("info", "分享成功，送您" + SHARE_POINTS + "积分").toString();
		});

		// The user has shared to Sina Weibo (1) or not (0).
		b.on("UpdateIshareWb", r -> {
			JSONObject user = b.find("users", "UserInfo_Id", r.intArg(0));
			if (user == null) {
				return Backend.exact(r, false);
			}
			user.put("UserInfo_IsShareWb", r.intArg(1));
			return Backend.exact(r, true);
		});
	}
}

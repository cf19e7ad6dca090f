package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solmetro.classes.ReAddActivity;
import com.solmetro.taste.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.weibo.sdk.android.api.WeiboAPI;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Sharing from page 3's "分享给朋友" and from the venue page: the share menu, WeChat (friends and Moments),
 * Sina Weibo, Tencent Weibo, QQ and QZone, and the points page 3 gets for a share. The tests share one
 * backend stand-in, so each rewarded share is made by its own user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SharingTest {

	private static final String PROMO = "找美女，约帅哥，全年电话免费打还有3G流量送哦!快下载试试吧！";
	private static final List<String> ALL_TIPS = Arrays.asList("微信好友", "分享送积分", "微信朋友圈", "分享送积分",
			"新浪微博", "分享送积分", "腾讯微博", "分享送积分", "QQ好友", "分享送积分", "QQ空间", "分享送积分");

	@Test
	public void aWeChatShareFromPage3IsAnsweredByWeChatAndEarnsPointsOnceAMonth() throws Exception {
		GoodTasteMainActivity main = Screen.signedIn("13800000001");
		int points = user(1001).getInt("UserInfo_JF");
		Intent started = shareEntry(main);
		SelectSharePopupWindow window = window(started);
		assertEquals(ALL_TIPS, Screen.texts(window.findViewById(R.id.pop_layout)));

		row(window, "微信好友").performClick();
		SendMessageToWX.Req sent = WXAPIFactory.received.get(WXAPIFactory.received.size() - 1);
		assertEquals(0, sent.scene);
		assertEquals(PROMO, sent.message.title);
		assertEquals("有友", sent.message.description);
		assertEquals("http://www.app-site.example", sent.message.mediaObject.webpageUrl);
		// the menu waits for WeChat's answer, which comes to the app's WXEntryActivity
		Screen.settle(300);
		assertFalse(window.isFinishing());
		answerFromWeChat(window);

		back(main, started, window);
		waitForToast("分享成功，送您10积分");
		assertEquals(points + 10, user(1001).getInt("UserInfo_JF"));
		assertTrue(records(1001).contains("分享奖励 10"));

		// this month's WeChat share is done: its tip is gone, and another share earns nothing more
		started = shareEntry(main);
		window = window(started);
		List<String> tips = Screen.texts(window.findViewById(R.id.pop_layout));
		assertEquals(ALL_TIPS.subList(2, ALL_TIPS.size()), tips.subList(1, tips.size()));
		assertEquals("微信好友", tips.get(0));
		row(window, "微信好友").performClick();
		Screen.settle(300);
		assertFalse(window.isFinishing());
		answerFromWeChat(window);
		back(main, started, window);
		waitForToast("分享成功，本月微信好友的分享积分已领过");
		assertEquals(points + 10, user(1001).getInt("UserInfo_JF"));
	}

	@Test
	public void theVenuePageSharesTheVenueToMomentsWithoutAReward() throws Exception {
		GoodTasteMainActivity main = VenuesTest.mainScreen();
		Screen.signIn(main, "13800000002", "123456");
		CantingxinxiActivity venue = VenuesTest.venuePage(VenuesTest.storeList(VenuesTest.venueMenu(main), R.id.ll_findfood), 2);
		assertEquals("陶陶居", venue.titleText.getText().toString());
		venue.findViewById(R.id.ib_xinxifasong).performClick();
		Intent started = shadowOf(venue).getNextStartedActivity();
		SelectSharePopupWindow window = window(started);
		int rewards = Collections.frequency(TestApp.backend.calls(), "ActionShareToPlatform");

		row(window, "微信朋友圈").performClick();
		SendMessageToWX.Req sent = WXAPIFactory.received.get(WXAPIFactory.received.size() - 1);
		assertEquals(1, sent.scene);
		assertEquals("地址:广州市越秀区第十甫路20号,电话:020-81398888", sent.message.title);
		assertEquals("陶陶居", sent.message.description);
		answerFromWeChat(window);
		assertEquals("朋友圈", shadowOf(window).getResultIntent().getStringExtra("shareType"));
		Screen.settle(500);
		assertEquals(rewards, Collections.frequency(TestApp.backend.calls(), "ActionShareToPlatform"));
	}

	@Test
	public void aSinaWeiboShareSignsInPostsTheTypedTextAndEarnsPoints() throws Exception {
		GoodTasteMainActivity main = Screen.signedIn("13800000002");
		int points = user(1002).getInt("UserInfo_JF");
		Intent started = shareEntry(main);
		SelectSharePopupWindow window = window(started);
		row(window, "新浪微博").performClick();
		Intent sinaIntent = shadowOf(window).getNextStartedActivity();
		assertEquals(SinaShareActivity.class.getName(), sinaIntent.getComponent().getClassName());
		SinaShareActivity sina = Robolectric.buildActivity(SinaShareActivity.class, sinaIntent).setup().get();
		// signed in to Weibo and the code exchanged for a token
		Screen.settle(0);
		assertEquals("获取令牌成功", ShadowToast.getTextOfLatestToast());
		EditText content = (EditText) sina.findViewById(R.id.et_sinashare_content);
		assertEquals(PROMO, content.getText().toString());

		// Weibo takes no empty status: its error is shown and the screen stays
		content.setText("");
		sina.findViewById(R.id.tv_sinashare_send).performClick();
		Screen.settle(0);
		assertEquals("error: content is null, error_code: 20008, request: statuses/update.json",
				ShadowToast.getTextOfLatestToast());
		assertFalse(sina.isFinishing());

		content.setText("周末一起去陶陶居吃早茶");
		sina.findViewById(R.id.tv_sinashare_send).performClick();
		Screen.settle(0);
		assertEquals("发送微博成功", ShadowToast.getTextOfLatestToast());
		assertEquals("周末一起去陶陶居吃早茶", AsyncWeiboRunner.statuses.get(AsyncWeiboRunner.statuses.size() - 1));
		assertTrue(sina.isFinishing());
		shadowOf(window).receiveResult(sinaIntent, shadowOf(sina).getResultCode(), shadowOf(sina).getResultIntent());

		back(main, started, window);
		waitForToast("分享成功，送您10积分");
		assertEquals(points + 10, user(1002).getInt("UserInfo_JF"));
		assertEquals(1, user(1002).getInt("UserInfo_IsShareWb"));
	}

	@Test
	public void qqSharesAskToSignInForTheRewardAndQZoneSharesEarnPoints() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		int rewards = Collections.frequency(TestApp.backend.calls(), "ActionShareToPlatform");
		Intent started = shareEntry(main);
		SelectSharePopupWindow window = window(started);
		row(window, "QQ好友").performClick();
		waitForFinish(window);
		android.os.Bundle sent = com.tencent.connect.c.a.shared.get(com.tencent.connect.c.a.shared.size() - 1);
		assertEquals("有友", sent.getString("title"));
		assertEquals(PROMO, sent.getString("summary"));
		assertEquals("http://files.example/114-01.png", sent.getString("imageUrl"));
		back(main, started, window);
		assertEquals("分享成功,登录后分享送通话时间哦！", ShadowToast.getTextOfLatestToast());
		Screen.settle(300);
		assertEquals(rewards, Collections.frequency(TestApp.backend.calls(), "ActionShareToPlatform"));

		Screen.signIn(main, "13800000003", "123456");
		int points = user(1003).getInt("UserInfo_JF");
		started = shareEntry(main);
		window = window(started);
		row(window, "QQ空间").performClick();
		waitForFinish(window);
		sent = com.tencent.connect.c.a.shared.get(com.tencent.connect.c.a.shared.size() - 1);
		assertEquals(Arrays.asList("http://files.example/114-01.png"), sent.getStringArrayList("imageUrl"));
		back(main, started, window);
		waitForToast("分享成功，送您10积分");
		assertEquals(points + 10, user(1003).getInt("UserInfo_JF"));
	}

	@Test
	public void tencentWeiboSignsInFirstThenRepostsWithinItsLimitAndEarnsPoints() throws Exception {
		GoodTasteMainActivity main = Screen.signedIn("13800000004");
		int points = user(1004).getInt("UserInfo_JF");
		Intent started = shareEntry(main);
		SelectSharePopupWindow window = window(started);

		// the first time, the sign-in passes and the repost screen opens on its own; the menu closes
		row(window, "腾讯微博").performClick();
		Screen.settle(0);
		assertEquals("passed", ShadowToast.getTextOfLatestToast());
		assertTrue(window.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(window).getResultCode());
		ReAddActivity repost = Robolectric.buildActivity(ReAddActivity.class, shadowOf(window).getNextStartedActivity())
				.setup().get();
		View screen = repost.getWindow().getDecorView();
		assertEquals(Arrays.asList("关闭", "转播到腾讯微博", "转播", PROMO, String.valueOf(140 - PROMO.length())),
				Screen.texts(screen).subList(0, 5));
		assertEquals(1, find(screen, android.widget.Gallery.class).getAdapter().getCount());
		Screen.findByText(repost.getWindow().getDecorView(), "转播").performClick();
		Screen.settle(0);
		assertEquals("转播成功", ShadowToast.getTextOfLatestToast());
		assertTrue(repost.isFinishing());
		assertEquals(PROMO, WeiboAPI.reposts.get(WeiboAPI.reposts.size() - 1)[0]);

		// signed in, the menu opens the repost screen for its result; the text stops at 140 characters
		started = shareEntry(main);
		window = window(started);
		row(window, "腾讯微博").performClick();
		Intent repostIntent = shadowOf(window).getNextStartedActivity();
		assertEquals(ReAddActivity.class.getName(), repostIntent.getComponent().getClassName());
		repost = Robolectric.buildActivity(ReAddActivity.class, repostIntent).setup().get();
		StringBuilder longText = new StringBuilder();
		for (int i = 0; i < 140; i++) {
			longText.append('好');
		}
		EditText text = find(repost.getWindow().getDecorView(), EditText.class);
		text.setText(longText);
		assertEquals("0", Screen.texts(repost.getWindow().getDecorView()).get(4));
		// a character typed at the end
		text.setSelection(text.length());
		text.getText().insert(text.getSelectionStart(), "!");
		assertEquals("最多可输入140字符", ShadowToast.getTextOfLatestToast());
		assertEquals(longText.toString(), text.getText().toString());
		Screen.findByText(repost.getWindow().getDecorView(), "转播").performClick();
		Screen.settle(0);
		assertEquals(longText.toString(), WeiboAPI.reposts.get(WeiboAPI.reposts.size() - 1)[0]);
		shadowOf(window).receiveResult(repostIntent, shadowOf(repost).getResultCode(), shadowOf(repost).getResultIntent());
		assertTrue(window.isFinishing());

		back(main, started, window);
		waitForToast("分享成功，送您10积分");
		assertEquals(points + 10, user(1004).getInt("UserInfo_JF"));
	}

	@Test
	public void theQQAndQZoneFormsThatNothingOpensShareWhatIsTyped() throws Exception {
		// declared screens that no screen of the app starts
		ShareToQQActivity qq = Robolectric.buildActivity(ShareToQQActivity.class).setup().get();
		((EditText) qq.findViewById(R.id.et_shareToQQ_title)).setText("约饭");
		((EditText) qq.findViewById(R.id.et_shareToQQ_content)).setText("今晚七点陶陶居");
		qq.findViewById(R.id.tv_shareToQQ_Submit).performClick();
		waitForToast("onComplete: {\"ret\":0}");
		android.os.Bundle sent = com.tencent.connect.c.a.shared.get(com.tencent.connect.c.a.shared.size() - 1);
		assertEquals("约饭", sent.getString("title"));
		assertEquals("今晚七点陶陶居", sent.getString("summary"));

		ShareToQZoneActivity qzone = Robolectric.buildActivity(ShareToQZoneActivity.class).setup().get();
		((EditText) qzone.findViewById(R.id.et_shareToQZone_title)).setText("周末聚餐");
		((EditText) qzone.findViewById(R.id.et_shareToQZone_content)).setText("点都德早茶");
		ShadowToast.reset();
		qzone.findViewById(R.id.tv_shareToQZone_Submit).performClick();
		waitForToast("onComplete: {\"ret\":0}");
		sent = com.tencent.connect.c.a.shared.get(com.tencent.connect.c.a.shared.size() - 1);
		assertEquals("周末聚餐", sent.getString("title"));
		assertEquals("点都德早茶", sent.getString("summary"));
	}

	// ---- helpers

	/** Page 3's "分享给朋友": the Intent of the share menu it starts. */
	private static Intent shareEntry(GoodTasteMainActivity main) throws Exception {
		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.ll_gerensinashare).performClick();
		Intent started = Screen.waitForStart(main);
		assertEquals(SelectSharePopupWindow.class.getName(), started.getComponent().getClassName());
		return started;
	}

	private static SelectSharePopupWindow window(Intent started) {
		return Robolectric.buildActivity(SelectSharePopupWindow.class, started).setup().get();
	}

	/** The share menu's row of the platform. */
	private static View row(SelectSharePopupWindow window, String platform) {
		return (View) Screen.findByText(window.findViewById(R.id.pop_layout), platform).getParent();
	}

	/** WeChat's answer, started by the WeChat stand-in, run as Android runs it; the menu then closes. */
	private static void answerFromWeChat(SelectSharePopupWindow window) throws Exception {
		Intent answer = shadowOf(window).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		waitForFinish(window);
		assertEquals(0, shadowOf(window).getResultIntent().getIntExtra("result", -1));
	}

	/** The first view of the type under a view. */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void waitForFinish(Activity activity) throws Exception {
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Screen.settle(100);
		}
		assertTrue(activity.isFinishing());
	}

	/** The menu's result handed back to page 3. */
	private static void back(GoodTasteMainActivity main, Intent started, SelectSharePopupWindow window) throws Exception {
		assertEquals(Activity.RESULT_OK, shadowOf(window).getResultCode());
		shadowOf(main).receiveResult(started, shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());
		Screen.settle(0);
	}

	private static void waitForToast(String text) throws Exception {
		for (int i = 0; i < 100 && !ShadowToast.showedToast(text); i++) {
			Screen.settle(100);
		}
		assertTrue(text, ShadowToast.showedToast(text));
	}

	private static JSONObject user(int id) throws Exception {
		synchronized (TestApp.backend.data) {
			return new JSONObject(TestApp.backend.find("users", "UserInfo_Id", id).toString());
		}
	}

	/** The stand-in's points records of the user: "<kind> <points>". */
	private static List<String> records(int userId) throws Exception {
		List<String> out = new java.util.ArrayList<String>();
		synchronized (TestApp.backend.data) {
			JSONArray rows = TestApp.backend.data.getJSONArray("baseJfRecords");
			for (int i = 0; i < rows.length(); i++) {
				JSONObject record = rows.getJSONObject(i);
				if (record.getInt("FromBaseJf_UserId") == userId) {
					out.add(record.getString("FromBaseJf_AddType") + " " + record.getString("FromBaseJf_Money"));
				}
			}
		}
		return out;
	}
}

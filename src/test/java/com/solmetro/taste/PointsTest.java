package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The points market from page 3: goods, call minutes and the membership for points, the points shop
 * it leads to, and the points records with their delete. The tests share one backend stand-in, so
 * each signs in as its own user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PointsTest {

	@Test
	public void callMinutesForPointsLowerTheBalanceAndAddToTheCallTime() throws Exception {
		GoodTasteMainActivity main = Screen.signedIn("13800000001");
		ExchangeCallTimeActivity exchange = open(market(main), "兑换通话时间", ExchangeCallTimeActivity.class);
		assertEquals("120", text(exchange, R.id.tv_calltime_leavejf));

		type(exchange, R.id.et_calltime_minute, "20");
		assertEquals("20", text(exchange, R.id.tv_calltime_needScore));
		assertEquals("100", text(exchange, R.id.tv_calltime_leavejf));
		exchange.findViewById(R.id.tv_calltime_Ok).performClick();
		confirm("兑换成功");
		assertTrue(exchange.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(exchange).getResultCode());

		// back on the main screen, page 3 shows the balance left
		main.tabButton2.performClick();
		main.tabButton3.performClick();
		Screen.settle(0);
		assertEquals("积分：100", ((TextView) main.personCenterFragment.getView().findViewById(R.id.tv_gerenjifen)).getText().toString());
		JSONObject user = Screen.backendRow("users", "UserInfo_Id", 1001);
		assertEquals(100, user.getInt("UserInfo_JF"));
		assertEquals("50", user.getString("UserInfo_SYTime"));
		assertTrue(records(1001).contains("积分兑换通话时间 -20"));
	}

	@Test
	public void theMarketWantsASignedInUserAndWhatThePointsDoNotReachOpensThePointsShop() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.ll_geren_message).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		Screen.signIn(main, "13800000002", "123456");
		ScoreMarketActivity market = market(main);
		assertEquals(RechargeActivity.class.getName(), started(market, "积分充值").getComponent().getClassName());

		ExchangeCallTimeActivity exchange = open(market, "兑换通话时间", ExchangeCallTimeActivity.class);
		exchange.findViewById(R.id.tv_calltime_Ok).performClick();
		assertEquals("输入数值过大", ShadowToast.getTextOfLatestToast());
		type(exchange, R.id.et_calltime_minute, "-5");
		exchange.findViewById(R.id.tv_calltime_Ok).performClick();
		waitForToast("兑换不成功:数量有误");
		type(exchange, R.id.et_calltime_minute, "100");
		assertEquals("-20", text(exchange, R.id.tv_calltime_leavejf));
		exchange.findViewById(R.id.tv_calltime_Ok).performClick();
		waitForToast("兑换不成功:余额不足");
		assertEquals(RechargeActivity.class.getName(), shadowOf(exchange).getNextStartedActivity().getComponent().getClassName());
		assertFalse(exchange.isFinishing());

		// the membership takes 1500 points
		ExchangeActivity vip = open(market, "兑换高级会员", ExchangeActivity.class);
		ShadowToast.reset();
		vip.findViewById(R.id.tv_exchange_ok).performClick();
		waitForToast("兑换不成功:余额不足");
		assertEquals(RechargeActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());

		JSONObject user = Screen.backendRow("users", "UserInfo_Id", 1002);
		assertEquals(80, user.getInt("UserInfo_JF"));
		assertEquals("10", user.getString("UserInfo_SYTime"));
		assertTrue(records(1002).isEmpty());
	}

	@Test
	public void giftCardsFromTheListAreBoughtWithPoints() throws Exception {
		GoodTasteMainActivity main = Screen.signedIn("13800000003");
		ProductionListActivity list = open(market(main), "兑换礼品", ProductionListActivity.class);
		Screen.settle(500);
		ListView rows = list.listView;
		assertEquals(2, list.adapter.getCount());
		assertEquals(java.util.Arrays.asList("50积分", "购物卡5元"), Screen.texts(list.adapter.getView(0, null, rows)));

		View first = list.adapter.getView(0, null, rows);
		rows.performItemClick(first, 0, 0);
		ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class, Screen.waitForStart(list)).setup().get();
		assertEquals(View.VISIBLE, exchange.findViewById(R.id.ll_exchange_number).getVisibility());
		assertEquals(View.VISIBLE, exchange.findViewById(R.id.ll_exchange_email).getVisibility());
		assertEquals(View.GONE, exchange.findViewById(R.id.ll_exchange_personid).getVisibility());
		assertEquals("购物卡5元", text(exchange, R.id.tv_exchange_info));
		assertEquals("200", text(exchange, R.id.tv_exchange_leftjf));

		// Counts whose price passes the int range are refused.
		EditText count = (EditText) exchange.findViewById(R.id.et_exchange_number);
		String start = count.getText().toString();
		for (String tooMany : new String[] {"100000000", "99999999999"}) {
			ShadowToast.reset();
			count.setText(tooMany);
			assertEquals("数量过多", ShadowToast.getTextOfLatestToast());
		}
		count.setText(start);

		exchange.findViewById(R.id.iv_exchange_zeng).performClick();
		exchange.findViewById(R.id.iv_exchange_zeng).performClick();
		assertEquals("2", text(exchange, R.id.et_exchange_number));
		assertEquals("100", text(exchange, R.id.tv_exchange_sumprice));
		exchange.findViewById(R.id.tv_exchange_ok).performClick();
		assertEquals("购物卡的卡号和密码稍后将以邮件的方式发送到您填写的邮箱地址，请确认你的邮箱地址正确无误。",
				shadowOf(confirm("提示")).getMessage().toString());
		assertTrue(exchange.isFinishing());

		assertEquals(100, Screen.backendRow("users", "UserInfo_Id", 1003).getInt("UserInfo_JF"));
		JSONObject bought = Screen.backendRow("buyRecords", "BuyRecord_Flower", flower(1003));
		assertEquals(2, bought.getInt("BuyRecord_Num"));
		assertEquals("100", bought.getString("BuyRecord_Total"));
		assertEquals("购物卡5元", bought.getJSONObject("BuyRecord_Production").getString("Production_Name"));
		assertEquals(java.util.Arrays.asList("购物卡5元 -100"), records(1003));
	}

	@Test
	public void theMembershipIsBoughtOnceWithAReferrerThatIsAPhoneNumberOrNone() throws Exception {
		GoodTasteMainActivity main = Screen.signedIn("13800000004");
		ScoreMarketActivity market = market(main);
		ExchangeActivity exchange = open(market, "兑换高级会员", ExchangeActivity.class);
		assertEquals("兑换高级会员", text(exchange, R.id.tv_exchange_info));
		assertEquals("1500", text(exchange, R.id.tv_exchange_sumprice));
		assertEquals(View.VISIBLE, exchange.findViewById(R.id.ll_exchange_personid).getVisibility());
		assertEquals(View.GONE, exchange.findViewById(R.id.ll_exchange_number).getVisibility());

		type(exchange, R.id.et_exchange_personid, "12345");
		exchange.findViewById(R.id.tv_exchange_ok).performClick();
		assertEquals("推荐人ID填写不正确", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(exchange, R.id.et_exchange_personid));
		type(exchange, R.id.et_exchange_personid, "13800000001");
		exchange.findViewById(R.id.tv_exchange_ok).performClick();
		confirm("兑换成功");
		assertTrue(exchange.isFinishing());

		JSONObject user = Screen.backendRow("users", "UserInfo_Id", 1004);
		assertEquals(500, user.getInt("UserInfo_JF"));
		assertEquals("全年免费", user.getString("UserInfo_SYTime"));
		assertEquals("13800000001", Screen.backendRow("buyRecords", "BuyRecord_Flower", flower(1004)).getString("BuyRecord_TJId"));
		assertEquals(500, main.app.getUserPoints());

		ExchangeActivity again = open(market, "兑换高级会员", ExchangeActivity.class);
		again.findViewById(R.id.tv_exchange_ok).performClick();
		assertEquals("你的高级会员还没有过期，不能重复购买", ShadowToast.getTextOfLatestToast());
		assertEquals(500, Screen.backendRow("users", "UserInfo_Id", 1004).getInt("UserInfo_JF"));
	}

	@Test
	public void theGiftNotificationOpensThePointsRecordsAndSelectedOnesAreDeleted() throws Exception {
		GoodTasteMainActivity main = Screen.signedIn("13800000001");
		Context app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent("com.solmetro.taste.MESSAGE_RECEIVED_ACTION").putExtra("extras",
				new JSONObject().put("Pushserver_Type", "赠送礼物").put("Pushserver_Content", "阿杰送了你一朵花").toString()));
		Screen.settle(0);
		Notification gift = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(104);
		assertEquals("阿杰送了你一朵花", gift.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		GetBaseJfFromActivity records = Robolectric.buildActivity(GetBaseJfFromActivity.class,
				shadowOf(gift.contentIntent).getSavedIntent()).setup().get();
		// the list pulls itself down half a second after the screen opens
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
		Screen.settle(1500);
		ListView list = records.listViewInner;
		int row = rowOf(list, "交易号:20260106090000");
		assertEquals(java.util.Arrays.asList("交易号:20260106090000", "0赠送礼物20积分", "2026-01-06 09:00:00"),
				Screen.texts(list.getAdapter().getView(row, null, list)));
		int shown = list.getAdapter().getCount();

		// delete mode: a check box on each row; cancelled, the rows are left as they were
		records.findViewById(R.id.tv_basejflist_delete).performClick();
		assertEquals(View.VISIBLE, records.findViewById(R.id.ll_basejflist_delete).getVisibility());
		assertEquals(View.GONE, records.findViewById(R.id.tv_basejflist_delete).getVisibility());
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		records.findViewById(R.id.tv_basejflist_delete_cancel).performClick();
		assertEquals(View.VISIBLE, records.findViewById(R.id.tv_basejflist_delete).getVisibility());
		assertEquals(View.GONE, records.findViewById(R.id.ll_basejflist_delete).getVisibility());

		records.findViewById(R.id.tv_basejflist_delete).performClick();
		CheckBox box = (CheckBox) list.getAdapter().getView(row, null, list).findViewById(R.id.cb_lvitem_basejflist_select);
		assertFalse(box.isChecked());
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		Screen.settle(0);
		records.findViewById(R.id.tv_basejflist_delete_ok).performClick();
		Screen.settle(1000);
		assertEquals(shown - 1, list.getAdapter().getCount());
		assertEquals(-1, rowOf(list, "交易号:20260106090000"));
		assertFalse(records(1001).contains("赠送礼物 20"));
		assertTrue(records(1001).contains("分享奖励 10"));
		assertEquals(0, Screen.backendRow("baseJfRecords", "FromBaseJf_Id", 11).getInt("FromBaseJf_Isshow"));
	}

	@Test
	public void aVenuesGoodsAndTheGoodsFormAddAndDropRows() throws Exception {
		CantingxinxiActivity venue = VenuesTest.venuePage(VenuesTest.storeList(VenuesTest.venueMenu(), R.id.ll_findfood), 0);
		venue.findViewById(R.id.ll_stores_commodity).performClick();
		assertEquals(CommodityDetailActivity.class.getName(), Screen.waitForStart(venue).getComponent().getClassName());

		// the form that makes goods (declared; nothing in the app opens it)
		CreateCommodityActivity form = Robolectric.buildActivity(CreateCommodityActivity.class).setup().get();
		android.view.ViewGroup items = form.findViewById(R.id.ll_createComm_item);
		assertEquals(1, items.getChildCount());
		form.findViewById(R.id.ll_addCommItem).performClick();
		form.findViewById(R.id.ll_addCommItem).performClick();
		assertEquals(3, items.getChildCount());
		items.getChildAt(0).findViewById(R.id.iv_createComm_delItem).performClick();
		assertEquals(2, items.getChildCount());
		CheckBox special = form.findViewById(R.id.cb_specialMessage1);
		special.setChecked(true);
		assertEquals(android.graphics.Color.parseColor("#228b22"), special.getCurrentTextColor());
		special.setChecked(false);
		assertEquals(form.getResources().getColor(R.color.title_bgColor), special.getCurrentTextColor());
	}

	// ---- helpers

	/** Page 3's points market entry. */
	private static ScoreMarketActivity market(GoodTasteMainActivity main) throws Exception {
		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.ll_geren_message).performClick();
		return Robolectric.buildActivity(ScoreMarketActivity.class, Screen.waitForStart(main)).setup().get();
	}

	/** Taps the market's row with the title; the screen it starts. */
	private static Intent started(ScoreMarketActivity market, String title) throws Exception {
		ListView list = market.findViewById(R.id.lv_scoremarket);
		int row = rowOf(list, title);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return Screen.waitForStart(market);
	}

	private static <T extends Activity> T open(ScoreMarketActivity market, String title, Class<T> screen) throws Exception {
		Intent intent = started(market, title);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The position of the row that shows the text, or -1. */
	private static int rowOf(ListView list, String text) {
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (Screen.texts(adapter.getView(i, null, list)).contains(text)) {
				return i;
			}
		}
		return -1;
	}

	/** Waits for the dialog with the title and presses its positive button. */
	private static AlertDialog confirm(String title) throws Exception {
		for (int i = 0; i < 200; i++) {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing() && title.equals(String.valueOf(shadowOf(dialog).getTitle()))) {
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				Screen.settle(0);
				return dialog;
			}
			Screen.settle(100);
		}
		throw new AssertionError("no dialog " + title);
	}

	private static void waitForToast(String text) throws Exception {
		for (int i = 0; i < 200 && !ShadowToast.showedToast(text); i++) {
			Screen.settle(100);
		}
		assertTrue(text, ShadowToast.showedToast(text));
	}

	/** The stand-in's points records of the user that are shown: "<kind> <points>". */
	private static List<String> records(int userId) throws Exception {
		List<String> out = new ArrayList<String>();
		synchronized (TestApp.backend.data) {
			JSONArray rows = TestApp.backend.data.optJSONArray("baseJfRecords");
			for (int i = 0; rows != null && i < rows.length(); i++) {
				JSONObject record = rows.getJSONObject(i);
				if (record.getInt("FromBaseJf_UserId") == userId && record.getInt("FromBaseJf_Isshow") == 1) {
					out.add(record.getString("FromBaseJf_AddType") + " " + record.getString("FromBaseJf_Money"));
				}
			}
		}
		return out;
	}

	/** The transaction number of the user's last points record. */
	private static String flower(int userId) throws Exception {
		String flower = null;
		synchronized (TestApp.backend.data) {
			JSONArray rows = TestApp.backend.data.getJSONArray("baseJfRecords");
			for (int i = 0; i < rows.length(); i++) {
				if (rows.getJSONObject(i).getInt("FromBaseJf_UserId") == userId) {
					flower = rows.getJSONObject(i).getString("FromBaseJf_Flower");
				}
			}
		}
		return flower;
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}

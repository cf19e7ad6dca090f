package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.CallLog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class WalletTest {

	/** Signed in, page 3's points market (积分商城) opened. */
	static ScoreMarketActivity pointsMarket() throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(500);
		Screen.signIn(main, "13800000001", "123456");
		main.personCenterFragment.getView().findViewById(R.id.ll_geren_message).performClick();
		return Robolectric.buildActivity(ScoreMarketActivity.class, Screen.waitForStart(main)).setup().get();
	}

	/** The points market's entry with this title tapped. */
	static android.content.Intent marketEntry(ScoreMarketActivity market, String title) throws Exception {
		ListView list = (ListView) market.findViewById(R.id.lv_scoremarket);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (Screen.findByText(row, title) != null) {
				list.performItemClick(row, i, i);
				return Screen.waitForStart(market);
			}
		}
		throw new AssertionError(title);
	}

	/** The recharge screen (积分充值) of the points market, its coupons loaded. */
	static RechargeActivity rechargeScreen(ScoreMarketActivity market) throws Exception {
		RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, marketEntry(market, "积分充值")).setup().get();
		for (int i = 0; i < 50 && recharge.rechargeListAdapter == null; i++) {
			Screen.settle(100);
		}
		return recharge;
	}

	/** The text of the next toast shown (after ShadowToast.reset()), the device's work let run. */
	static String nextToast() throws Exception {
		for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
			Screen.settle(100);
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void rechargeOptionIsPaidThroughAlipayWhichAnswersUnpaid() throws Exception {
		RechargeActivity recharge = rechargeScreen(pointsMarket());
		int records = records().length(), before = points(1001);
		recharge.findViewById(R.id.lv_header_recharge_20).performClick();
		PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, Screen.waitForStart(recharge)).setup().get();
		assertEquals("有友代金券  价值20元代金券", text(payment, R.id.tv_payment_name));
		ShadowToast.reset();
		payment.findViewById(R.id.tv_payment_ok).performClick();
		assertEquals("支付失败：未安装支付宝", nextToast());
		assertFalse(payment.payDialog.isShowing());
		assertEquals(records, records().length());
		assertEquals(before, points(1001));
	}

	@Test
	@Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.android.app.sdk")
	public void paidRechargeIsBookedOnceConfirmed() throws Exception {
		RechargeActivity recharge = rechargeScreen(pointsMarket());
		recharge.findViewById(R.id.lv_header_recharge_50).performClick();
		PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, Screen.waitForStart(recharge)).setup().get();
		payment.numberInput.setText("2");
		assertEquals("100", payment.totalPriceText.getText().toString());
		payment.findViewById(R.id.tv_payment_ok).performClick();
		for (int i = 0; i < 50 && !payment.payDialog.isShowing(); i++) {
			Screen.settle(100);
		}
		int before = points(1001);
		ShadowToast.reset();
		payment.payDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("充值成功", nextToast());
		JSONObject record = records().getJSONObject(records().length() - 1);
		assertEquals(payment.outTradeNo, record.getString("FromBaseJf_Flower"));
		assertEquals("支付宝", record.getString("FromBaseJf_AddType"));
		assertEquals(1001, record.getInt("FromBaseJf_UserId"));
		assertEquals(before + 1000, points(1001));
		// The app reads the new balance back.
		for (int i = 0; i < 50 && payment.app.getUserPoints() != before + 1000; i++) {
			Screen.settle(100);
		}
		assertEquals(before + 1000, payment.app.getUserPoints());
	}

	@Test
	public void cashCouponFromTheListIsCountedAndHandedToPayment() throws Exception {
		RechargeActivity recharge = rechargeScreen(pointsMarket());
		// Position 0 of the list is its header.
		View coupon = recharge.rechargeListAdapter.getView(0, null, recharge.listView);
		assertEquals(java.util.Arrays.asList("￥30", "陶陶居30元代金券", "￥30"), Screen.texts(coupon));
		recharge.listView.performItemClick(coupon, 1, 0);
		CashCouponInfoActivity info = Robolectric.buildActivity(CashCouponInfoActivity.class, Screen.waitForStart(recharge)).setup().get();
		info.findViewById(R.id.tv_cashCoupon_Pay).performClick();
		org.robolectric.android.controller.ActivityController<CashCouponPayActivity> payScreen = Robolectric
				.buildActivity(CashCouponPayActivity.class, Screen.waitForStart(info)).setup();
		CashCouponPayActivity pay = payScreen.get();
		assertEquals("￥30", text(pay, R.id.tv_singleCard_Price));
		pay.findViewById(R.id.iv_dianJinCard_jian).performClick();
		pay.findViewById(R.id.iv_dianJinCard_jian).performClick();
		// Never below none.
		assertEquals("0", text(pay, R.id.tv_singleCard_Num));
		for (int i = 0; i < 2; i++) {
			pay.findViewById(R.id.iv_dianJinCard_zeng).performClick();
		}
		assertEquals("￥60", text(pay, R.id.tv_dianJinCard_Total));
		pay.findViewById(R.id.tv_dianJinCard_Pay).performClick();
		PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, Screen.waitForStart(pay)).setup().get();
		assertEquals("陶陶居30元代金券  代金券", text(payment, R.id.tv_payment_name));
		assertEquals("60", payment.totalPriceText.getText().toString());

		// Back from the payment and from the counting screen, then to it again: one coupon's price.
		payScreen.pause().stop().restart().resume();
		pay.findViewById(R.id.iv_cashCoupon_back).performClick();
		payScreen.pause().stop().destroy();
		info.findViewById(R.id.tv_cashCoupon_Pay).performClick();
		CashCouponPayActivity again = Robolectric.buildActivity(CashCouponPayActivity.class, Screen.waitForStart(info)).setup().get();
		assertEquals("￥30", text(again, R.id.tv_singleCard_Price));
	}

	/** The DianJin card screen, from the recharge screen's header. */
	static DianJinCard_NewActivity dianJinCards() throws Exception {
		RechargeActivity recharge = rechargeScreen(pointsMarket());
		// The header, its label "点金卡" tapped.
		((View) Screen.findByText(recharge.listView, "点金卡").getParent()).performClick();
		return Robolectric.buildActivity(DianJinCard_NewActivity.class, Screen.waitForStart(recharge)).setup().get();
	}

	static void tap(DianJinCard_NewActivity cards, int page, int id) {
		((Fragment) ((FragmentPagerAdapter) cards.pager.getAdapter()).getItem(page)).getView().findViewById(id).performClick();
	}

	@Test
	public void dianJinCardsAreChosenOnTheirPagesAndPaymentAnswersUnpaid() throws Exception {
		DianJinCard_NewActivity cards = dianJinCards();
		int records = records().length();
		cards.findViewById(R.id.tv_dianJinCard_Pay).performClick();
		assertEquals("尚未选择点金卡", ShadowToast.getTextOfLatestToast());
		cards.findViewById(R.id.ll_dianJinCard_20).performClick();
		assertEquals(2, cards.pager.getCurrentItem());
		tap(cards, 2, R.id.iv_dianJinCard_zeng);
		tap(cards, 2, R.id.iv_dianJinCard_zeng);
		cards.findViewById(R.id.ll_dianJinCard_100).performClick();
		tap(cards, 4, R.id.iv_dianJinCard_zeng);
		tap(cards, 4, R.id.iv_dianJinCard_jian);
		tap(cards, 4, R.id.iv_dianJinCard_jian);
		assertEquals("40", text(cards, R.id.tv_dianJinCard_Total));
		assertEquals("400积分", text(cards, R.id.tv_dianJinCard_Score));
		ShadowToast.reset();
		cards.findViewById(R.id.tv_dianJinCard_Pay).performClick();
		assertEquals("支付失败：未安装支付宝", nextToast());
		assertFalse(cards.isFinishing());
		assertEquals(records, records().length());
	}

	@Test
	@Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.android.app.sdk")
	public void paidDianJinCardsAreBookedAndTheScreenCloses() throws Exception {
		DianJinCard_NewActivity cards = dianJinCards();
		tap(cards, 0, R.id.iv_dianJinCard_zeng);
		int before = points(1001);
		ShadowToast.reset();
		cards.findViewById(R.id.tv_dianJinCard_Pay).performClick();
		for (int i = 0; i < 50 && !cards.isFinishing(); i++) {
			Screen.settle(100);
		}
		assertEquals("冲值成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
		assertEquals("50", records().getJSONObject(records().length() - 1).getString("FromBaseJf_Money"));
		assertEquals(before + 50, points(1001));
		assertEquals(before + 50, cards.app.getUserPoints());
	}

	@Test
	public void olderDianJinCardListSignsInAndHandsItsTotalToPayment() throws Exception {
		// Nothing in the app starts DianJinCardActivity: it starts as declared, signed out.
		DianJinCardActivity cards = Robolectric.buildActivity(DianJinCardActivity.class).setup().get();
		cards.findViewById(R.id.tv_clickPay).performClick();
		cards.payDialog.findViewById(R.id.dialog_loginButton).performClick();
		assertEquals("请填写账号", ShadowToast.getTextOfLatestToast());
		((EditText) cards.payDialog.findViewById(R.id.dialog_userName)).setText("13800000002");
		((EditText) cards.payDialog.findViewById(R.id.dialog_password)).setText("123456");
		cards.payDialog.findViewById(R.id.dialog_loginButton).performClick();
		for (int i = 0; i < 50 && cards.payDialog.isShowing(); i++) {
			Screen.settle(100);
		}
		assertFalse(cards.payDialog.isShowing());
		assertEquals(1002, cards.app.getUserId());
		ListView list = (ListView) cards.findViewById(R.id.lv_DianJinCard);
		View twenty = cards.cardAdapter.getView(2, null, list);
		twenty.findViewById(R.id.iv_add).performClick();
		twenty.findViewById(R.id.iv_add).performClick();
		cards.cardAdapter.getView(0, null, list).findViewById(R.id.iv_add).performClick();
		cards.cardAdapter.getView(0, null, list).findViewById(R.id.iv_reduce).performClick();
		cards.cardAdapter.getView(0, null, list).findViewById(R.id.iv_reduce).performClick();
		assertEquals("40", text(cards, R.id.tv_money));
		assertEquals("400", text(cards, R.id.tv_score));
		cards.findViewById(R.id.tv_clickPay).performClick();
		PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, Screen.waitForStart(cards)).setup().get();
		assertEquals("代金券  40元代金券", text(payment, R.id.tv_payment_name));
		assertEquals("40", payment.totalPriceText.getText().toString());
	}

	@Test
	public void addMoneyBooksPointsRecordsAndShowsTheServicesReason() throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(500);
		Screen.signIn(main, "13800000003", "123456");
		// Nothing in the app starts AddMoneyActivity: it starts as declared.
		AddMoneyActivity add = Robolectric.buildActivity(AddMoneyActivity.class).setup().get();
		ShadowToast.reset();
		add.findViewById(R.id.tv_addmoney_ok).performClick();
		assertEquals("充值金额有误", nextToast());
		int before = points(1003);
		add.moneyEdit.setText("8");
		add.addTypeEdit.setText("活动赠送");
		ShadowToast.reset();
		add.findViewById(R.id.tv_addmoney_ok).performClick();
		assertEquals("充值成功", nextToast());
		assertEquals(before + 80, points(1003));
		JSONObject record = records().getJSONObject(records().length() - 1);
		assertEquals("活动赠送", record.getString("FromBaseJf_AddType"));
		// Booked unshown: the user's list of points records leaves it out.
		assertEquals(0, record.getInt("FromBaseJf_Isshow"));
	}

	@Test
	public void buyRecordsListPurchasesAndPointsAndDeleteTheSelected() throws Exception {
		BuyRecordActivity list = Robolectric.buildActivity(BuyRecordActivity.class, marketEntry(pointsMarket(), "积分交易记录")).setup().get();
		// The list starts its first load half a second after the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		for (int i = 0; i < 50 && list.adapter == null; i++) {
			Screen.settle(100);
		}
		assertEquals(4, list.adapter.getCount());
		// Newest first: the points record of 12 January, then the purchase of the 10th (then older records).
		View points = list.adapter.getView(0, null, list.listView);
		assertTrue(Screen.texts(points).contains("0分享奖励50积分"));
		assertTrue(Screen.texts(list.adapter.getView(1, null, list.listView)).contains("电影票100积分"));
		list.deleteButton.performClick();
		list.listView.performItemClick(points, 0, 0);
		list.findViewById(R.id.tv_buyrecord_delete_ok).performClick();
		for (int i = 0; i < 50 && list.records.size() != 3; i++) {
			Screen.settle(100);
		}
		Screen.settle(200);
		assertEquals(3, list.adapter.getCount());
		assertEquals(View.VISIBLE, list.deleteButton.getVisibility());
		assertEquals(0, TestApp.backend.find("baseJfRecords", "FromBaseJf_Id", 1).getInt("FromBaseJf_Isshow"));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static JSONArray records() throws Exception {
		return TestApp.backend.data.getJSONArray("baseJfRecords");
	}

	static int points(int userId) throws Exception {
		JSONArray users = TestApp.backend.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getInt("UserInfo_Id") == userId) {
				return users.getJSONObject(i).getInt("UserInfo_JF");
			}
		}
		throw new AssertionError(userId);
	}
}

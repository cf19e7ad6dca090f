package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.fragment.NearbySeekFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class OrdersTest {

	static GoodTasteMainActivity signedIn(String account) throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(2000);
		Screen.signIn(main, account, "123456");
		return main;
	}

	/** Page 0, the nearest invitation (小美's, at 陶陶居), its venue name tapped: the venue page. */
	static CantingxinxiActivity venuePage(GoodTasteMainActivity main) throws Exception {
		main.tabButton4.performClick();
		Screen.settle(500);
		View first = NearbySeekFragment.adapter.getView(0, null, (ViewGroup) main.viewPager.getChildAt(0));
		first.findViewById(R.id.iv_seekItem_img).performClick();
		PfInfoActivity info = Robolectric.buildActivity(PfInfoActivity.class, Screen.waitForStart(main)).setup().get();
		Screen.settle(1000);
		info.findViewById(R.id.tv_lvheader_pfinfo_storename).performClick();
		CantingxinxiActivity venue = Robolectric.buildActivity(CantingxinxiActivity.class, Screen.waitForStart(info)).setup().get();
		Screen.settle(500);
		return venue;
	}

	/** Lets the screen's loading (the progress dialog it shows meanwhile) finish. */
	static void loaded() throws Exception {
		for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
			Screen.settle(100);
		}
		Screen.settle(0);
	}

	/** Taps a row of a list as the user does, the row built by the list's own adapter. */
	static View tapRow(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
		return row;
	}

	/** The payment-mode list loaded, its Alipay row tapped: Alipay's stand-in answers unpaid. */
	static SelectPayModeActivity payByAlipay(Intent intent) throws Exception {
		SelectPayModeActivity payModes = Robolectric.buildActivity(SelectPayModeActivity.class, intent).setup().get();
		for (int i = 0; i < 100 && payModes.payModeAdapter == null; i++) {
			Screen.settle(100);
		}
		assertEquals(Arrays.asList("支付宝", "积分支付"), Arrays.asList(
				Screen.texts(payModes.payModeAdapter.getView(0, null, payModes.payModeList)).get(0),
				Screen.texts(payModes.payModeAdapter.getView(1, null, payModes.payModeList)).get(0)));
		tapRow(payModes.payModeList, 0);
		for (int i = 0; i < 100 && !"支付失败：未安装支付宝".equals(ShadowToast.getTextOfLatestToast()); i++) {
			Screen.settle(100);
		}
		assertEquals("支付失败：未安装支付宝", ShadowToast.getTextOfLatestToast());
		assertFalse(payModes.isFinishing());
		return payModes;
	}

	@Test
	public void signingInOnTheVenuePageClosesTheSignInDialog() throws Exception {
		CantingxinxiActivity venue = venuePage(Screen.mainScreen());
		venue.findViewById(R.id.ib_xinxiyuding).performClick();
		((EditText) venue.dialog.findViewById(R.id.dialog_userName)).setText("13800000001");
		((EditText) venue.dialog.findViewById(R.id.dialog_password)).setText("123456");
		venue.dialog.findViewById(R.id.dialog_loginButton).performClick();
		for (int i = 0; i < 100 && venue.dialog.isShowing(); i++) {
			Screen.settle(100);
		}
		assertFalse(venue.dialog.isShowing());
		assertEquals("13800000001", venue.app.getUsername());
	}

	@Test
	public void reserveATableOrderDishesAndPayAtTheStore() throws Exception {
		GoodTasteMainActivity main = signedIn("13800000001");
		CantingxinxiActivity venue = venuePage(main);
		assertEquals("陶陶居", venue.titleText.getText().toString());
		venue.findViewById(R.id.ib_xinxiyuding).performClick();
		Yuding yuding = Robolectric.buildActivity(Yuding.class, Screen.waitForStart(venue)).setup().get();
		loaded();

		// The free tables and rooms of the venue, a room apart, tables by their size.
		yuding.peopleCountView.performClick();
		Dialog sites = ShadowDialog.getLatestDialog();
		ListView siteList = (ListView) sites.findViewById(R.id.lv_diasiteinfo);
		assertEquals(2, siteList.getAdapter().getCount());
		assertEquals(Arrays.asList("最底消费500", "牡丹厅(7~10人)", "1张"), Screen.texts(siteList.getAdapter().getView(0, null, siteList)));
		assertEquals(Arrays.asList("大厅(4~6人)", "2张"), Screen.texts(siteList.getAdapter().getView(1, null, siteList)));
		tapRow(siteList, 0);
		sites.findViewById(R.id.tv_diasiteinfo_ok).performClick();
		assertEquals("牡丹厅(7~10人)", yuding.peopleCountView.getText().toString());

		yuding.findViewById(R.id.ib_yudingtijiao).performClick();
		assertEquals("请输入联系人名称", ShadowToast.getTextOfLatestToast());
		((EditText) yuding.findViewById(R.id.et_yudinglianxiren)).setText("小美");
		yuding.findViewById(R.id.ib_yudingtijiao).performClick();
		assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
		yuding.dateView.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screen.settle(0);
		String time = yuding.dateView.getText().toString();
		assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		yuding.findViewById(R.id.ib_yudingtijiao).performClick();

		// The dishes by category; the next step wants at least one.
		ActivityController<ChooseFoodActivity> chooseController = Robolectric.buildActivity(ChooseFoodActivity.class, Screen.waitForStart(yuding)).setup();
		ChooseFoodActivity choose = chooseController.get();
		loaded();
		ListView categories = (ListView) choose.findViewById(R.id.lv_choosefood);
		assertEquals(Arrays.asList("点心", "粥粉面"), Arrays.asList(
				Screen.texts(categories.getAdapter().getView(0, null, categories)).get(0),
				Screen.texts(categories.getAdapter().getView(1, null, categories)).get(0)));
		choose.findViewById(R.id.ib_diancaixiayibu).performClick();
		assertEquals("你还没有点菜", ShadowToast.getTextOfLatestToast());
		ListView dimSum = (ListView) choose.foodPager.getChildAt(0).findViewById(R.id.lv_dingcai);
		assertEquals(2, dimSum.getAdapter().getCount());
		View shrimp = dimSum.getAdapter().getView(0, null, dimSum);
		assertEquals(Arrays.asList("虾饺", "￥28", "0", "5"), Screen.texts(shrimp));
		for (int i = 0; i < 3; i++) {
			shrimp.findViewById(R.id.iv_diancaizeng).performClick();
		}
		shrimp.findViewById(R.id.iv_diancaijian).performClick();
		dimSum.getAdapter().getView(1, null, dimSum).findViewById(R.id.iv_diancaizeng).performClick();
		assertEquals("你已点了3份菜,总共74.0元", choose.tipText.getText().toString());
		tapRow(categories, 1);
		assertEquals(1, choose.foodPager.getCurrentItem());
		ListView congee = (ListView) choose.foodPager.getChildAt(1).findViewById(R.id.lv_dingcai);
		congee.getAdapter().getView(0, null, congee).findViewById(R.id.iv_diancaizeng).performClick();
		assertEquals("你已点了4份菜,总共86.5元", choose.tipText.getText().toString());
		choose.findViewById(R.id.ib_diancaixiayibu).performClick();

		// The chosen dishes with their counts and the total; one is deleted again.
		Yixuan yixuan = Robolectric.buildActivity(Yixuan.class, Screen.waitForStart(choose)).setup().get();
		Screen.settle(500);
		assertEquals(3, yixuan.adapter.getCount());
		assertEquals(Arrays.asList("艇仔粥", "12.5", "粥粉面", "1"), Screen.texts(yixuan.adapter.getView(0, null, yixuan.listView)));
		assertEquals(Arrays.asList("虾饺", "28", "点心", "2"), Screen.texts(yixuan.adapter.getView(1, null, yixuan.listView)));
		assertEquals(Arrays.asList("叉烧包", "18", "1"), Screen.texts(yixuan.adapter.getView(2, null, yixuan.listView)));
		assertEquals("你已点了4份菜,总共86.5元", yixuan.infoText.getText().toString());
		yixuan.findViewById(R.id.ib_yixuanshanchu).performClick();
		tapRow(yixuan.listView, 2);
		yixuan.findViewById(R.id.tv_yixuandeleteok).performClick();
		assertEquals(2, yixuan.adapter.getCount());
		assertEquals("你已点了3份菜,总共68.5元", yixuan.infoText.getText().toString());

		// Paying online first: Alipay answers unpaid; the 680 points are more than the user's 120, so
		// the stand-in refuses them; the user declines to resend and pays at the store.
		yixuan.findViewById(R.id.ib_yixuanqueding).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		Intent payIntent = Screen.waitForStart(yixuan);
		SelectPayModeActivity payModes = payByAlipay(payIntent);
		tapRow(payModes.payModeList, 1);
		Intent exchangeIntent = Screen.waitForStart(payModes);
		Robolectric.buildActivity(ExchangeActivity.class, exchangeIntent).setup().get().findViewById(R.id.tv_exchange_ok).performClick();
		shadowOf(payModes).receiveResult(exchangeIntent, Activity.RESULT_OK, null);
		shadowOf(yixuan).receiveResult(payIntent, shadowOf(payModes).getResultCode(), null);
		for (int i = 0; i < 50 && !"余额不足".equals(ShadowToast.getTextOfLatestToast()); i++) {
			Screen.settle(100);
		}
		assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		yixuan.findViewById(R.id.ib_yixuanqueding).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		for (int i = 0; i < 50 && !ShadowToast.getTextOfLatestToast().startsWith("下单成功"); i++) {
			Screen.settle(100);
		}

		// The stand-in holds the order, one entry per portion, with the room, which is now taken.
		JSONArray stored = TestApp.backend.data.getJSONArray("orders");
		JSONObject order = stored.getJSONObject(stored.length() - 1);
		assertEquals("下单成功，订餐完成，订单号" + order.getInt("Myorder_MenuId"), ShadowToast.getTextOfLatestToast());
		assertEquals(1001, order.getInt("UserId"));
		assertEquals(3, order.getJSONArray("Myorder_FoodList").length());
		assertEquals("陶陶居", order.getString("Myorder_StoreName"));
		assertEquals("小美", order.getString("Myorder_UserName"));
		assertEquals(time, order.getString("Myorder_DateTime"));
		assertEquals(0, order.getInt("Myorder_IsPay"));
		assertEquals(120, TestApp.backend.find("users", "UserInfo_Id", 1001).getInt("UserInfo_JF"));
		assertEquals("牡丹厅", order.getJSONObject("Myorder_Site").getString("Siteinfo_Name"));
		assertEquals(1, order.getJSONObject("Myorder_Site").getInt("Siteinfo_Isused"));

		// "查看我的订单": the order screens close and my orders show the new order.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		assertTrue(yuding.isFinishing() && choose.isFinishing() && yixuan.isFinishing());
		chooseController.pause().stop().destroy();
		MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class, Screen.waitForStart(yixuan)).setup().get();
		loaded();
		assertEquals(1, orders.storesOrdersFragment.getCount());
		assertEquals(Arrays.asList("尚未付款", "￥68.5", "陶陶居", time.split(" ")[0]),
				Screen.texts(orders.storesOrdersFragment.getView(0, null, null)));
	}

	@Test
	public void reservePayingWithPoints() throws Exception {
		GoodTasteMainActivity main = signedIn("13800000004");
		CantingxinxiActivity venue = venuePage(main);
		venue.findViewById(R.id.ib_xinxiyuding).performClick();
		Yuding yuding = Robolectric.buildActivity(Yuding.class, Screen.waitForStart(venue)).setup().get();
		loaded();
		((EditText) yuding.findViewById(R.id.et_yudinglianxiren)).setText("小王");
		yuding.dateView.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screen.settle(0);
		yuding.findViewById(R.id.ib_yudingtijiao).performClick();
		ActivityController<ChooseFoodActivity> chooseController = Robolectric.buildActivity(ChooseFoodActivity.class, Screen.waitForStart(yuding)).setup();
		ChooseFoodActivity choose = chooseController.get();
		loaded();
		ListView dimSum = (ListView) choose.foodPager.getChildAt(0).findViewById(R.id.lv_dingcai);
		dimSum.getAdapter().getView(0, null, dimSum).findViewById(R.id.iv_diancaizeng).performClick();
		choose.findViewById(R.id.ib_diancaixiayibu).performClick();
		Yixuan yixuan = Robolectric.buildActivity(Yixuan.class, Screen.waitForStart(choose)).setup().get();
		Screen.settle(500);

		// 在线支付, 积分支付: the shrimp dumplings' 28 yuan are 280 points of the 2000.
		yixuan.findViewById(R.id.ib_yixuanqueding).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		Intent payIntent = Screen.waitForStart(yixuan);
		SelectPayModeActivity payModes = Robolectric.buildActivity(SelectPayModeActivity.class, payIntent).setup().get();
		for (int i = 0; i < 100 && payModes.payModeAdapter == null; i++) {
			Screen.settle(100);
		}
		tapRow(payModes.payModeList, 1);
		Intent exchangeIntent = Screen.waitForStart(payModes);
		ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class, exchangeIntent).setup().get();
		assertTrue(Screen.texts(exchange.getWindow().getDecorView()).containsAll(Arrays.asList("￥28", "陶陶居", "280", "2000")));
		exchange.findViewById(R.id.tv_exchange_ok).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(exchange).getResultCode());
		shadowOf(payModes).receiveResult(exchangeIntent, Activity.RESULT_OK, null);
		assertTrue(payModes.isFinishing());
		shadowOf(yixuan).receiveResult(payIntent, shadowOf(payModes).getResultCode(), null);
		for (int i = 0; i < 50 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下单成功"); i++) {
			Screen.settle(100);
		}
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下单成功，订餐完成"));
		// "返回餐厅列表": the order screens close.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		assertTrue(choose.isFinishing());
		chooseController.pause().stop().destroy();

		// The stand-in: the order paid, the points taken, the purchase and the points record booked.
		JSONArray stored = TestApp.backend.data.getJSONArray("orders");
		JSONObject order = stored.getJSONObject(stored.length() - 1);
		assertEquals(1004, order.getInt("UserId"));
		assertEquals(1, order.getInt("Myorder_IsPay"));
		assertEquals(1720, TestApp.backend.find("users", "UserInfo_Id", 1004).getInt("UserInfo_JF"));
		JSONArray records = TestApp.backend.data.getJSONArray("baseJfRecords");
		JSONObject record = records.getJSONObject(records.length() - 1);
		assertEquals(1004, record.getInt("FromBaseJf_UserId"));
		assertEquals("-280", record.getString("FromBaseJf_Money"));
		assertEquals(yixuan.app.getPayOrderId(), record.getString("FromBaseJf_Flower"));
		JSONArray bought = TestApp.backend.data.getJSONArray("buyRecords");
		assertEquals("陶陶居订单", bought.getJSONObject(bought.length() - 1).getJSONObject("BuyRecord_Production").getString("Production_Indroduce"));
	}

	@Test
	public void myOrdersOfBothKindsTheirDetailsPayingAndDeleting() throws Exception {
		GoodTasteMainActivity main = signedIn("13800000002");
		main.personCenterFragment.getView().findViewById(R.id.ll_geren_myorders).performClick();
		MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class, Screen.waitForStart(main)).setup().get();
		loaded();

		// Page 0 the orders at a venue, page 1 the takeaway orders.
		ListView storesList = (ListView) orders.ordersPager.getChildAt(0).findViewById(R.id.lv_myorders);
		ListView takeAwayList = (ListView) orders.ordersPager.getChildAt(1).findViewById(R.id.lv_myorders);
		assertEquals(Arrays.asList("尚未付款", "￥44.0", "点都德", "2026-01-10"), Screen.texts(storesList.getAdapter().getView(0, null, storesList)));
		assertEquals(Arrays.asList("尚未付款", "￥18.0", "陶陶居", "2026-01-12"), Screen.texts(takeAwayList.getAdapter().getView(0, null, takeAwayList)));
		orders.findViewById(R.id.tv_showTakeAwayOrders).performClick();
		assertEquals(1, orders.ordersPager.getCurrentItem());

		// A venue order: its dishes merged with their counts; paying by Alipay does not go through.
		tapRow(storesList, 0);
		StoresOrdersDetailActivity detail = Robolectric.buildActivity(StoresOrdersDetailActivity.class, Screen.waitForStart(orders)).setup().get();
		assertTrue(Screen.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("2026-01-10", "订单号：1", "点都德", "(未选座位)",
				"总计:44.0元", "联系人:阿杰", "电话:13800000002", "18:30", "(商家已确认)", "(点击付款)", "凤爪", "2份", "￥22")));
		detail.toPayText.performClick();
		Intent payIntent = Screen.waitForStart(detail);
		assertEquals(1, payIntent.getIntExtra("type", 0));
		SelectPayModeActivity payModes = payByAlipay(payIntent);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(payModes).getResultCode());
		assertEquals(0, TestApp.backend.data.getJSONArray("orders").getJSONObject(0).getInt("Myorder_IsPay"));

		// Paying with points: the venue's points back shown; 440 points are more than 阿杰's 80.
		tapRow(payModes.payModeList, 1);
		ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class, Screen.waitForStart(payModes)).setup().get();
		for (int i = 0; i < 50 && exchange.jfBackText.getText().length() == 0; i++) {
			Screen.settle(100);
		}
		assertTrue(Screen.texts(exchange.getWindow().getDecorView()).containsAll(Arrays.asList("￥44", "440", "80",
				"高级会员返积分比例:5.0%\n普通会员返积分比例:2.0%")));
		exchange.findViewById(R.id.tv_exchange_ok).performClick();
		for (int i = 0; i < 50 && !"兑换不成功:余额不足".equals(ShadowToast.getTextOfLatestToast()); i++) {
			Screen.settle(100);
		}
		assertEquals("兑换不成功:余额不足", ShadowToast.getTextOfLatestToast());
		assertEquals(RechargeActivity.class.getName(), shadowOf(exchange).getNextStartedActivity().getComponent().getClassName());
		assertFalse(exchange.isFinishing());
		assertEquals(0, TestApp.backend.data.getJSONArray("orders").getJSONObject(0).getInt("Myorder_IsPay"));
		assertEquals(80, TestApp.backend.find("users", "UserInfo_Id", 1002).getInt("UserInfo_JF"));

		// A takeaway order opens its own page, with the delivery address.
		tapRow(takeAwayList, 0);
		TakeAwayOrdersDetailActivity takeAway = Robolectric.buildActivity(TakeAwayOrdersDetailActivity.class, Screen.waitForStart(orders)).setup().get();
		assertTrue(Screen.texts(takeAway.getWindow().getDecorView()).containsAll(Arrays.asList("2026-01-12", "陶陶居", "总计:18.0",
				"联系人:阿杰", "送餐地址:广州-天河路1号", "尚未付款", "叉烧包", "1份", "￥18")));

		// Deleting: the venue order is marked and, once confirmed, gone from the list and the stand-in.
		orders.findViewById(R.id.tv_soucang_delete).performClick();
		tapRow(storesList, 0);
		orders.findViewById(R.id.tv_soucang_delete_ok).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		for (int i = 0; i < 50 && orders.storesOrdersFragment.getCount() > 0; i++) {
			Screen.settle(100);
		}
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, orders.storesOrdersFragment.getCount());
		assertEquals(1, orders.takeAwayFragment.getCount());
		JSONArray left = TestApp.backend.data.getJSONArray("orders");
		for (int i = 0; i < left.length(); i++) {
			assertTrue(left.getJSONObject(i).getInt("Myorder_MenuId") != 1);
		}
	}

	@Test
	public void theVenuesMenuOnlyShowsTheDishes() throws Exception {
		CantingxinxiActivity venue = venuePage(signedIn("13800000001"));
		venue.findViewById(R.id.ll_cantingxinxi_lookfoodlist).performClick();
		ActivityController<ChooseFoodActivity> controller = Robolectric.buildActivity(ChooseFoodActivity.class, Screen.waitForStart(venue)).setup();
		ChooseFoodActivity menu = controller.get();
		loaded();
		assertEquals("菜谱", ((TextView) menu.findViewById(R.id.tv_diancai_title)).getText().toString());
		assertEquals(View.GONE, menu.findViewById(R.id.rl_choosefood_next).getVisibility());
		ListView dimSum = (ListView) menu.foodPager.getChildAt(0).findViewById(R.id.lv_dingcai);
		assertEquals(Arrays.asList("虾饺", "￥28", "5"), Screen.texts(dimSum.getAdapter().getView(0, null, dimSum)));
		// Leaving the menu ends the menu-only mode, so ordering shows the counters again.
		menu.findViewById(R.id.iv_fanhui).performClick();
		assertTrue(menu.isFinishing());
		controller.pause().stop().destroy();
		assertFalse(menu.app.isFoodListMode());
	}

	@Test
	public void myOrdersWithoutOrdersShowTheEmptyPicture() throws Exception {
		GoodTasteMainActivity main = signedIn("13800000003");
		main.personCenterFragment.getView().findViewById(R.id.ll_geren_myorders).performClick();
		MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class, Screen.waitForStart(main)).setup().get();
		loaded();
		assertEquals(View.VISIBLE, orders.noFindImage.getVisibility());
		assertEquals(View.GONE, orders.showDataLayout.getVisibility());
	}
}

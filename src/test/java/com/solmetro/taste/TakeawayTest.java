package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
public class TakeawayTest {

	@Test
	public void deliveryAddressStoresSignInDishesAndTheOrderSubmitted() throws Exception {
		// Nothing on the main screen starts SelectAddressActivity: only the "送外卖" advert of
		// Wodeshouchang does, which only FriendCircle_NewActivity of the unstarted MainActivity
		// opens (Yixuan's takeaway step comes after this screen): the job starts there.
		SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
		Screen.settle(1000);
		// The delivery addresses near the user (Shenzhen's is not), each once however many stores
		// deliver there.
		ListView addresses = select.addressList;
		assertEquals(2, addresses.getAdapter().getCount());
		select.findViewById(R.id.tv_selectAddress_next).performClick();
		assertEquals("请选择送餐地址", ShadowToast.getTextOfLatestToast());
		View beijingRoad = addresses.getAdapter().getView(0, null, addresses);
		assertEquals("越秀区北京路", Screen.texts(beijingRoad).get(0));
		addresses.performItemClick(beijingRoad, 0, 0);
		select.findViewById(R.id.tv_selectAddress_next).performClick();
		assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
		select.detailAddressInput.setText("12号");
		select.findViewById(R.id.tv_selectAddress_next).performClick();

		// The stores that deliver to that address; choosing one asks a signed-out user to sign in.
		TakeAwayStoresListActivity stores = Robolectric.buildActivity(TakeAwayStoresListActivity.class, Screen.waitForStart(select)).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
		Screen.settle(1000);
		assertEquals(2, stores.adapter.getCount());
		View store = stores.adapter.getView(0, null, stores.listView);
		assertTrue(Screen.texts(store).contains("陶陶居"));
		assertTrue(Screen.texts(stores.adapter.getView(1, null, stores.listView)).contains("点都德"));
		stores.listView.performItemClick(store, 0, 0);
		assertTrue(stores.loadingDialog.isShowing());
		((EditText) stores.loadingDialog.findViewById(R.id.dialog_userName)).setText("13800000001");
		((EditText) stores.loadingDialog.findViewById(R.id.dialog_password)).setText("123456");
		stores.loadingDialog.findViewById(R.id.dialog_loginButton).performClick();
		for (int i = 0; i < 50 && stores.loadingDialog.isShowing(); i++) {
			Screen.settle(100);
		}
		assertEquals(1001, stores.app.getUserId());
		// The account itself (the phone number the form offers) arrives after the sign-in.
		for (int i = 0; i < 50 && "".equals(stores.app.getUserTel()); i++) {
			Screen.settle(100);
		}
		stores.listView.performItemClick(store, 0, 0);

		// The store's dishes; the chosen ones lead on to the takeaway order form.
		ChooseFoodActivity choose = Robolectric.buildActivity(ChooseFoodActivity.class, Screen.waitForStart(stores)).setup().get();
		OrdersTest.loaded();
		ListView dimSum = (ListView) choose.foodPager.getChildAt(0).findViewById(R.id.lv_dingcai);
		View bun = dimSum.getAdapter().getView(1, null, dimSum);
		bun.findViewById(R.id.iv_diancaizeng).performClick();
		bun.findViewById(R.id.iv_diancaizeng).performClick();
		choose.findViewById(R.id.ib_diancaixiayibu).performClick();
		Yixuan yixuan = Robolectric.buildActivity(Yixuan.class, Screen.waitForStart(choose)).setup().get();
		Screen.settle(500);
		assertEquals("你已点了2份菜,总共36.0元", yixuan.infoText.getText().toString());
		yixuan.findViewById(R.id.ib_yixuanqueding).performClick();
		ActivityController<TakeAwayInfoActivity> formController = Robolectric.buildActivity(TakeAwayInfoActivity.class,
				Screen.waitForStart(yixuan)).setup();
		TakeAwayInfoActivity form = formController.get();
		assertEquals("越秀区北京路12号", form.peopleCountText.getText().toString());
		assertEquals("13800000001", ((EditText) form.findViewById(R.id.et_yudingpeopletel)).getText().toString());
		form.findViewById(R.id.ib_yudingtijiao).performClick();
		assertEquals("请输入联系人名称", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.et_yudinglianxiren)).setText("小美");
		form.findViewById(R.id.ib_yudingtijiao).performClick();
		assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

		// Another address: the saved ones listed, a new one saved as the default (the old default
		// no longer is), then picked from the list.
		form.peopleCountText.performClick();
		CreateNewAddressActivity create = Robolectric.buildActivity(CreateNewAddressActivity.class, Screen.waitForStart(form)).setup().get();
		for (int i = 0; i < 50 && create.progressDialog.isShowing(); i++) {
			Screen.settle(100);
		}
		assertEquals(1, create.addressAdapter.getCount());
		assertEquals("广州-中山五路3号", ((TextView) create.addressAdapter.getView(0, null, create.addressList)
				.findViewById(R.id.tv_userAddress)).getText().toString());
		create.findViewById(R.id.ll_createNewAddress).performClick();
		create.detailEdit.setText("天河路1号");
		create.defaultBox.setChecked(true);
		create.findViewById(R.id.tv_saveNewAddr).performClick();
		for (int i = 0; i < 50 && create.progressDialog.isShowing(); i++) {
			Screen.settle(100);
		}
		JSONArray saved = TestApp.backend.data.getJSONArray("userAddresses");
		assertEquals(2, saved.length());
		assertEquals(0, saved.getJSONObject(0).getInt("UserAddress_IsDefault"));
		assertEquals("广州-天河路1号", saved.getJSONObject(1).getString("UserAddress_address"));
		assertEquals(1001, saved.getJSONObject(1).getInt("UserAddress_UserId"));
		assertEquals(1, saved.getJSONObject(1).getInt("UserAddress_IsDefault"));
		assertEquals(2, create.addressAdapter.getCount());
		View row = create.addressAdapter.getView(1, null, create.addressList);
		row.findViewById(R.id.tv_userAddress).performClick();
		assertTrue(create.isFinishing());
		formController.pause().resume();
		assertEquals("广州-天河路1号", form.peopleCountText.getText().toString());

		// Submitted, paid on delivery: the stand-in holds the order for the address picked, and my
		// orders show it on the takeaway page. The delivery at 18:20 is shown and sent on the 24-hour clock.
		form.dateText.performClick();
		int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1;
		form.timeWheel.setDateTime(year, 11, 24, 18, 20);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screen.settle(0);
		assertEquals(year + "-12-24 18:20", form.dateText.getText().toString());
		form.findViewById(R.id.ib_yudingtijiao).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		for (int i = 0; i < 50 && !ShadowToast.getTextOfLatestToast().startsWith("下单成功"); i++) {
			Screen.settle(100);
		}
		JSONArray orders = TestApp.backend.data.getJSONArray("takeawayOrders");
		JSONObject order = orders.getJSONObject(orders.length() - 1);
		assertEquals("下单成功，订单号" + order.getInt("Myorder_MenuId"), ShadowToast.getTextOfLatestToast());
		assertEquals("广州-天河路1号", order.getString("Myorder_Address"));
		assertEquals("小美", order.getString("Myorder_UserName"));
		assertEquals(year + "-12-24 18:20", order.getString("Myorder_DateTime"));
		assertEquals(2, order.getJSONArray("Myorder_FoodList").length());
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		assertTrue(form.isFinishing() && yixuan.isFinishing() && choose.isFinishing());
		MyOrdersActivity myOrders = Robolectric.buildActivity(MyOrdersActivity.class, Screen.waitForStart(form)).setup().get();
		OrdersTest.loaded();
		assertEquals(1, myOrders.takeAwayFragment.getCount());
		assertEquals(Arrays.asList("尚未付款", "￥36.0", "陶陶居"), Screen.texts(myOrders.takeAwayFragment.getView(0, null, null)).subList(0, 3));
	}
}

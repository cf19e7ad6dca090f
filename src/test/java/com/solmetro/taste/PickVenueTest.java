package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PickVenueTest {

	/** The venue page's menu, "发起约饭": the meal form of that venue. */
	static FaqiyuefanActivity mealForm(CantingxinxiActivity venue) throws Exception {
		// The device's menu key opens the options panel, and its item is picked.
		assertTrue(venue.getWindow().performPanelIdentifierAction(android.view.Window.FEATURE_OPTIONS_PANEL,
				R.id.action_settings, 0));
		FaqiyuefanActivity form = Robolectric.buildActivity(FaqiyuefanActivity.class, Screen.waitForStart(venue))
				.setup().get();
		Screen.settle(1000);
		return form;
	}

	@Test
	public void mealAtTheVenueInvitesTheChosenFriend() throws Exception {
		GoodTasteMainActivity main = VenuesTest.mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		CantingxinxiActivity venue = VenuesTest.venuePage(VenuesTest.storeList(VenuesTest.venueMenu(main), R.id.ll_findfood), 2);
		FaqiyuefanActivity form = mealForm(venue);
		((EditText) form.findViewById(R.id.et_faqititle)).setText("周末饮茶");
		((EditText) form.findViewById(R.id.et_faqirenshu)).setText("3");
		((EditText) form.findViewById(R.id.et_faqibz)).setText("早上十点");

		// The options: the friends' page lists the signed-in user's friends; one is ticked.
		form.optionsText.performClick();
		Screen.settle(0);
		ListView friends = (ListView) form.contentView.findViewById(R.id.lv_vp_item_xuanzehaoyou);
		View row = friends.getAdapter().getView(0, null, friends);
		TextView name = (TextView) row.findViewById(R.id.tv_lv_item_friendyaoqingname);
		assertEquals("大伟", name.getText().toString());
		name.performClick();
		assertEquals(View.VISIBLE, friends.getAdapter().getView(0, null, friends)
				.findViewById(R.id.tv_lv_item_friendyaoqingtongguo).getVisibility());
		form.optionsText.performClick();
		assertEquals("朋友", form.optionsText.getText().toString());

		String before = new SimpleDateFormat("HH:mm:ss").format(new Date());
		form.findViewById(R.id.bt_faqi).performClick();
		for (int i = 0; i < 50 && !form.isFinishing(); i++) {
			Screen.settle(100);
		}
		assertEquals("发起成功.", ShadowToast.getTextOfLatestToast());
		JSONObject meal = last("pleasefoods");
		assertEquals(1001, meal.getInt("PleaseFood_UserID"));
		assertEquals("陶陶居", meal.getString("PleaseFood_Stores"));
		assertEquals(1, meal.getInt("PLEASEFOOD_STORES_ID"));
		assertEquals("周末饮茶", meal.getString("PleaseFood_Title"));
		assertEquals(3, meal.getInt("PleaseFood_PepoleNum_Hope"));
		assertEquals(1, meal.getInt("PleaseFood_Type"));
		// Stamped on the 24-hour clock when it was sent.
		String sent = meal.getString("PleaseFood_Time");
		assertTrue(sent, sent.compareTo(before) >= 0 && sent.compareTo(new SimpleDateFormat("HH:mm:ss").format(new Date())) <= 0);
		JSONObject invited = last("pleasefoodFriends");
		assertEquals(meal.getInt("PleaseFood_ID"), invited.getInt("FriendPleaseFood_PleaseFoodId"));
		assertEquals(1018, invited.getInt("FriendPleaseFood_FriendId"));
		// ... and told of it: the stand-in keeps the push for them.
		JSONObject push = last("pushes");
		assertEquals(1018, push.getInt("Pushserver_Token_Custom"));
		assertEquals(String.valueOf(meal.getInt("PleaseFood_ID")), push.getString("Pushserver_Content"));
	}

	@Test
	public void mealForStrangersAsksForTheChosenSexAndInvitesNoFriend() throws Exception {
		GoodTasteMainActivity main = VenuesTest.mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		CantingxinxiActivity venue = VenuesTest.venuePage(VenuesTest.storeList(VenuesTest.venueMenu(main), R.id.ll_findfood), 0);
		FaqiyuefanActivity form = mealForm(venue);
		((EditText) form.findViewById(R.id.et_faqirenshu)).setText("2");
		int invited = count("pleasefoodFriends");

		// The options: the strangers' page, women only; the friend ticked before does not count there.
		form.optionsText.performClick();
		Screen.settle(0);
		ListView friends = (ListView) form.contentView.findViewById(R.id.lv_vp_item_xuanzehaoyou);
		friends.getAdapter().getView(0, null, friends).findViewById(R.id.tv_lv_item_friendyaoqingname).performClick();
		form.viewPager.setCurrentItem(1);
		((android.widget.RadioGroup) form.contentView.findViewById(R.id.rg_yaoqiuxingbie)).check(R.id.rb_xingbie_nv);
		form.optionsText.performClick();
		assertEquals("陌生人", form.optionsText.getText().toString());

		form.findViewById(R.id.bt_faqi).performClick();
		for (int i = 0; i < 50 && !form.isFinishing(); i++) {
			Screen.settle(100);
		}
		JSONObject meal = last("pleasefoods");
		assertEquals("广州酒家", meal.getString("PleaseFood_Stores"));
		assertEquals(0, meal.getInt("PleaseFood_Type"));
		assertEquals(0, meal.getInt("PleaseFood_Sex"));
		assertEquals(invited, count("pleasefoodFriends"));
	}

	@Test
	public void friendsInvitationPicksItsVenueByDistanceAreaCuisineOrName() throws Exception {
		GoodTasteMainActivity main = VenuesTest.mainScreen();
		Screen.signIn(main, "13800000002", "123456");
		// Nothing in the app starts the type chooser: it is started as the manifest declares it.
		SelectPleaseFoodTypeActivity type = Robolectric.buildActivity(SelectPleaseFoodTypeActivity.class).setup().get();
		type.findViewById(R.id.tv_selecttype_friend).performClick();
		StartFriendPleaseFoodActivity start = Robolectric.buildActivity(StartFriendPleaseFoodActivity.class,
				Screen.waitForStart(type)).setup().get();
		start.findViewById(R.id.ll_selectfriend_selectstore).performClick();
		Intent pick = Screen.waitForStart(start);
		SeleteStoreActivity picker = Robolectric.buildActivity(SeleteStoreActivity.class, pick).setup().get();
		Screen.settle(1000);

		// Nearest first, every kind of venue of the city and beyond.
		ListView list = picker.storeList;
		assertEquals(Arrays.asList("广州酒家", "利苑酒家", "陶陶居", "天河体育中心健身馆", "湘村馆", "点都德", "飞扬影城",
				"好乐迪KTV", "炳胜品味", "海上皇海鲜酒家"), VenuesTest.names(picker.storeAdapter, list));
		assertTrue(Screen.texts(picker.storeAdapter.getView(0, null, list)).containsAll(Arrays.asList("182m", "人均90")));
		assertEquals(Arrays.asList("地区", "越秀区", "天河区"), Screen.texts(VenuesTest.spinnerRows(picker.districtSpinner)));
		assertEquals(Arrays.asList("菜系", "粤菜", "湘菜", "西餐", "其他"), Screen.texts(VenuesTest.spinnerRows(picker.categorySpinner)));
		// Opened again, the kinds kept from the first load are listed once.
		SeleteStoreActivity again = Robolectric.buildActivity(SeleteStoreActivity.class, pick).setup().get();
		Screen.settle(1000);
		assertEquals(Arrays.asList("菜系", "粤菜", "湘菜", "西餐", "其他"), Screen.texts(VenuesTest.spinnerRows(again.categorySpinner)));

		// Within 1000 m: one venue.
		Spinner distance = (Spinner) picker.findViewById(R.id.sp_cantingjuli);
		distance.setSelection(3, false);
		Screen.settle(0);
		assertEquals(Arrays.asList("广州酒家"), VenuesTest.names(picker.storeAdapter, list));
		distance.setSelection(0, false);
		Screen.settle(0);

		// The area's venues from the stand-in, then its Hunan restaurants.
		picker.districtSpinner.setSelection(2, false);
		Screen.settle(1000);
		assertEquals(Arrays.asList("天河体育中心健身馆", "湘村馆", "点都德", "飞扬影城", "好乐迪KTV", "炳胜品味"),
				VenuesTest.names(picker.storeAdapter, list));
		picker.categorySpinner.setSelection(2, false);
		Screen.settle(0);
		assertEquals(Arrays.asList("湘村馆"), VenuesTest.names(picker.storeAdapter, list));

		// The search page: a blank name searches nothing; a name finds the city's venues.
		picker.viewPager.setCurrentItem(1);
		int searches = java.util.Collections.frequency(TestApp.backend.calls(), "SearchCity");
		picker.searchText.setText(" ");
		picker.findViewById(R.id.tv_vpitem_seacher).performClick();
		Screen.settle(500);
		assertEquals(searches, java.util.Collections.frequency(TestApp.backend.calls(), "SearchCity"));
		picker.searchText.setText("酒家");
		picker.findViewById(R.id.tv_vpitem_seacher).performClick();
		Screen.settle(1000);
		assertEquals(Arrays.asList("广州酒家", "利苑酒家"), VenuesTest.names(picker.searchAdapter, picker.searchList));

		// Picked ("选定"), the venue goes back to the invitation.
		VenuesTest.clickRow(picker.searchList, 1);
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Arrays.asList("查看", "选定"), items(choice));
		shadowOf(choice).clickOnItem(1);
		assertTrue(picker.isFinishing());
		shadowOf(start).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("利苑酒家", ((TextView) start.findViewById(R.id.tv_selectfriend_storename)).getText().toString());
	}

	@Test
	public void strangerInvitationPicksTheVenueOnItsPageFoundBySearch() throws Exception {
		GoodTasteMainActivity main = VenuesTest.mainScreen();
		Screen.signIn(main, "13800000002", "123456");
		// "+" on the title bar, then "发起约会"; the venue entry of the invitation.
		main.findViewById(R.id.iv_goodtaste_add).performClick();
		ListView startMenu = (ListView) main.startMenuPopup.getContentView();
		startMenu.performItemClick(startMenu.getAdapter().getView(0, null, startMenu), 0, 0);
		StartPleaseFoodStrangerActivity start = Robolectric.buildActivity(StartPleaseFoodStrangerActivity.class,
				Screen.waitForStart(main)).setup().get();
		start.findViewById(R.id.ll_startstranger_selectstore).performClick();
		Intent menuIntent = Screen.waitForStart(start);
		FoodOfLoveActivity menu = Robolectric.buildActivity(FoodOfLoveActivity.class, menuIntent).setup().get();
		menu.findViewById(R.id.ll_findfood).performClick();
		Intent listIntent = Screen.waitForStart(menu);
		StoresListActivity stores = Robolectric.buildActivity(StoresListActivity.class, listIntent).setup().get();
		Screen.settle(1000);
		stores.findViewById(R.id.iv_cantingsousuo).performClick();
		Intent searchIntent = Screen.waitForStart(stores);
		Sousuo search = Robolectric.buildActivity(Sousuo.class, searchIntent).setup().get();
		search.keywordEdit.setText("酒家");
		search.findViewById(R.id.ib_sousuo).performClick();
		Screen.settle(1000);

		// A found venue offers to look at it or to pick it; looked at, its page offers "选这家".
		VenuesTest.clickRow(search.resultList, 2);
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Arrays.asList("查看", "选定"), items(choice));
		shadowOf(choice).clickOnItem(0);
		Intent pageIntent = Screen.waitForStart(search);
		CantingxinxiActivity venue = Robolectric.buildActivity(CantingxinxiActivity.class, pageIntent).setup().get();
		Screen.settle(500);
		assertEquals("利苑酒家", venue.titleText.getText().toString());
		assertTrue(Screen.texts(venue.getWindow().getDecorView()).contains("选这家"));
		venue.findViewById(R.id.ll_storeinfo_selectthis).performClick();
		assertTrue(venue.isFinishing());

		// Each screen hands the pick back to the one that asked for it.
		shadowOf(search).receiveResult(pageIntent, shadowOf(venue).getResultCode(), shadowOf(venue).getResultIntent());
		shadowOf(stores).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		shadowOf(menu).receiveResult(listIntent, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
		shadowOf(start).receiveResult(menuIntent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
		assertEquals("利苑酒家", ((TextView) start.findViewById(R.id.tv_startstranger_storename)).getText().toString());
	}

	@Test
	public void pickerOfAnotherCityListsThatCitysVenuesAndAreas() throws Exception {
		GoodTasteMainActivity main = VenuesTest.mainScreen();
		Screen.signIn(main, "13800000002", "123456");
		SelectCityActivity cities = CityTest.openCities(main);
		for (int i = 1; i < cities.cityList.getCount(); i++) {
			if (Screen.texts(cities.cityList.getAdapter().getView(i, null, cities.cityList)).contains("深圳")) {
				CityTest.pick(main, cities, i);
			}
		}
		assertEquals("深圳", main.cityText.getText().toString());
		SelectPleaseFoodTypeActivity type = Robolectric.buildActivity(SelectPleaseFoodTypeActivity.class).setup().get();
		type.findViewById(R.id.tv_selecttype_friend).performClick();
		StartFriendPleaseFoodActivity start = Robolectric.buildActivity(StartFriendPleaseFoodActivity.class,
				Screen.waitForStart(type)).setup().get();
		start.findViewById(R.id.ll_selectfriend_selectstore).performClick();
		SeleteStoreActivity picker = Robolectric.buildActivity(SeleteStoreActivity.class, Screen.waitForStart(start))
				.setup().get();
		Screen.settle(1000);
		assertEquals(Arrays.asList("海上皇海鲜酒家"), VenuesTest.names(picker.storeAdapter, picker.storeList));
		assertEquals(Arrays.asList("地区", "福田区"), Screen.texts(VenuesTest.spinnerRows(picker.districtSpinner)));
	}

	/** Nothing in the app starts the multiple venue picker: it is started as the manifest declares it. */
	@Test
	public void multiplePickerCollectsVenuesOnceEachAndHandsThemBack() throws Exception {
		VenuesTest.mainScreen();
		MutiSelectStoreActivity picker = Robolectric.buildActivity(MutiSelectStoreActivity.class).setup().get();
		Screen.settle(1000);
		picker.findViewById(R.id.tv_selectmutistore_ok).performClick();
		assertEquals("还没有选择商铺", ShadowToast.getTextOfLatestToast());

		// The nearest venue picked, then again: it is picked once.
		assertEquals("广州酒家", VenuesTest.names(picker.storeAdapter, picker.storeListView).get(0));
		for (int i = 0; i < 2; i++) {
			VenuesTest.clickRow(picker.storeListView, 0);
			AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(Arrays.asList("查看", "选定"), items(choice));
			shadowOf(choice).clickOnItem(1);
		}
		assertEquals("该商铺已在选中列表当中", ShadowToast.getTextOfLatestToast());

		// Two found by name, picked on the search page.
		picker.viewPager.setCurrentItem(1);
		picker.searchEdit.setText("酒家");
		picker.findViewById(R.id.tv_vpitem_seacher).performClick();
		Screen.settle(1000);
		assertEquals(Arrays.asList("广州酒家", "利苑酒家"), VenuesTest.names(picker.searchAdapter, picker.searchListView));
		VenuesTest.clickRow(picker.searchListView, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(Arrays.asList("广州酒家", "利苑酒家"), VenuesTest.names(picker.selectedAdapter, picker.selectedListView));

		// A picked one taken off again ("删除").
		VenuesTest.clickRow(picker.selectedListView, 0);
		AlertDialog remove = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Arrays.asList("查看", "删除"), items(remove));
		shadowOf(remove).clickOnItem(1);
		assertEquals(Arrays.asList("利苑酒家"), VenuesTest.names(picker.selectedAdapter, picker.selectedListView));

		picker.findViewById(R.id.tv_selectmutistore_ok).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).getResultCode());
	}

	static List<String> items(AlertDialog dialog) {
		List<String> out = new java.util.ArrayList<String>();
		for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
			out.add(dialog.getListView().getAdapter().getItem(i).toString());
		}
		return out;
	}

	static int count(String table) {
		JSONArray rows = TestApp.backend.data.optJSONArray(table);
		return rows == null ? 0 : rows.length();
	}

	static JSONObject last(String table) throws Exception {
		JSONArray rows = TestApp.backend.data.getJSONArray(table);
		return rows.getJSONObject(rows.length() - 1);
	}
}

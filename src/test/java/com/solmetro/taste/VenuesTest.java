package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class VenuesTest {

	static GoodTasteMainActivity mainScreen() throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(500);
		return main;
	}

	static FoodOfLoveActivity venueMenu() throws Exception {
		return venueMenu(mainScreen());
	}

	/** The main screen's page 1 ("发现"), its tools entry tapped: the venue menu. */
	static FoodOfLoveActivity venueMenu(GoodTasteMainActivity main) throws Exception {
		main.tabButton2.performClick();
		Screen.settle(0);
		main.myFragment.getView().findViewById(R.id.ll_tools).performClick();
		return Robolectric.buildActivity(FoodOfLoveActivity.class, Screen.waitForStart(main)).setup().get();
	}

	/** The store list that a venue menu entry opens, its first page loaded. */
	static StoresListActivity storeList(FoodOfLoveActivity menu, int entry) throws Exception {
		menu.findViewById(entry).performClick();
		StoresListActivity stores = Robolectric.buildActivity(StoresListActivity.class, Screen.waitForStart(menu))
				.setup().get();
		Screen.settle(1000);
		return stores;
	}

	/** The names the rows of a list show, in order. */
	static List<String> names(android.widget.Adapter adapter, ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.tv_caiming)).getText().toString());
		}
		return names;
	}

	/** Scrolls the row into view and taps it. */
	static void clickRow(ListView list, int position) throws Exception {
		list.setSelection(position);
		Screen.settle(0);
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
	}

	/** The venue page that a tap on a row of the restaurant list opens. */
	static CantingxinxiActivity venuePage(StoresListActivity stores, int row) throws Exception {
		clickRow(stores.refreshListView.getRefreshableView(), row);
		CantingxinxiActivity venue = Robolectric.buildActivity(CantingxinxiActivity.class, Screen.waitForStart(stores))
				.setup().get();
		Screen.settle(500);
		return venue;
	}

	@Test
	public void restaurantListPagesOnNearestFirstAndOpensTheVenuePage() throws Exception {
		StoresListActivity stores = storeList(venueMenu(), R.id.ll_findfood);
		ListView list = stores.refreshListView.getRefreshableView();
		assertEquals("餐厅列表", ((TextView) stores.findViewById(R.id.tv_title)).getText().toString());
		// The first page: the nearest restaurants of the city (Guangzhou), no KTV, no Shenzhen store.
		assertEquals(java.util.Arrays.asList("广州酒家", "利苑酒家", "陶陶居", "湘村馆", "点都德"), names(stores.adapter, list));
		assertTrue(Screen.texts(stores.adapter.getView(0, null, list)).containsAll(
				java.util.Arrays.asList("182m", "人均90", "广州市越秀区文昌南...")));
		assertEquals("1.32km", ((TextView) stores.adapter.getView(1, null, list).findViewById(R.id.tv_cantingjuli))
				.getText().toString());

		// Scrolled to its end, the list loads the next page.
		list.setSelection(list.getCount() - 1);
		Screen.settle(0);
		stores.refreshListView.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Screen.settle(1000);
		assertEquals(6, stores.adapter.getCount());
		assertEquals("炳胜品味", names(stores.adapter, list).get(5));

		CantingxinxiActivity venue = venuePage(stores, 2);
		assertEquals("陶陶居", venue.titleText.getText().toString());
		List<String> texts = Screen.texts(venue.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("广州市越秀区第十甫路20号", "020-81398888",
				"陶陶居，地道粤菜", "人均:80", "营业时间:10:00-22:00", "招商银行刷卡优惠:9.5折扣", "工商银行刷卡优惠:8.8折扣")));
		assertFalse(texts.contains("选这家"));
	}

	@Test
	public void areaCuisineAndDistanceNarrowTheRestaurantList() throws Exception {
		StoresListActivity stores = storeList(venueMenu(), R.id.ll_findfood);
		ListView list = stores.refreshListView.getRefreshableView();
		assertEquals(java.util.Arrays.asList("地区", "越秀区", "天河区"), Screen.texts(spinnerRows(stores.areaSpinner)));
		assertEquals(java.util.Arrays.asList("菜系", "粤菜", "湘菜", "西餐", "其他"), Screen.texts(spinnerRows(stores.categorySpinner)));

		// Within 1000 m of the user: one restaurant.
		android.widget.Spinner distance = (android.widget.Spinner) stores.findViewById(R.id.sp_cantingjuli);
		distance.setSelection(3, false);
		Screen.settle(0);
		assertEquals(java.util.Arrays.asList("广州酒家"), names(stores.adapter, list));
		distance.setSelection(0, false);
		Screen.settle(0);

		stores.areaSpinner.setSelection(2, false);
		Screen.settle(1000);
		assertEquals(java.util.Arrays.asList("湘村馆", "点都德", "炳胜品味"), names(stores.adapter, list));
		stores.categorySpinner.setSelection(2, false);
		Screen.settle(1000);
		assertEquals(java.util.Arrays.asList("湘村馆"), names(stores.adapter, list));
		stores.areaSpinner.setSelection(1, false);
		Screen.settle(1000);
		assertEquals(0, stores.adapter.getCount());
	}

	static View spinnerRows(android.widget.Spinner spinner) {
		android.widget.LinearLayout rows = new android.widget.LinearLayout(spinner.getContext());
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			rows.addView(spinner.getAdapter().getView(i, null, rows));
		}
		return rows;
	}

	@Test
	public void ktvCinemaAndSportListsShowOnlyTheirKindOfVenue() throws Exception {
		FoodOfLoveActivity menu = venueMenu();
		int[] entries = { R.id.ll_ktv, R.id.ll_movie, R.id.ll_sport };
		String[] titles = { "KTV", "电影院", "运动健身" };
		String[] venues = { "好乐迪KTV", "飞扬影城", "天河体育中心健身馆" };
		for (int i = 0; i < entries.length; i++) {
			StoresListActivity stores = storeList(menu, entries[i]);
			assertEquals(titles[i], ((TextView) stores.findViewById(R.id.tv_title)).getText().toString());
			assertEquals(View.GONE, stores.categorySpinner.getVisibility());
			assertEquals(java.util.Arrays.asList(venues[i]),
					names(stores.adapter, stores.refreshListView.getRefreshableView()));
		}
	}

	@Test
	public void searchFindsTheCitysVenuesByNameNearestFirst() throws Exception {
		StoresListActivity stores = storeList(venueMenu(), R.id.ll_findfood);
		stores.findViewById(R.id.iv_cantingsousuo).performClick();
		Sousuo search = Robolectric.buildActivity(Sousuo.class, Screen.waitForStart(stores)).setup().get();
		int calls = java.util.Collections.frequency(TestApp.backend.calls(), "SearchCity");

		// A blank keyword starts no search.
		search.keywordEdit.setText("  ");
		search.findViewById(R.id.ib_sousuo).performClick();
		Screen.settle(500);
		assertEquals(calls, java.util.Collections.frequency(TestApp.backend.calls(), "SearchCity"));

		search.keywordEdit.setText("酒家");
		search.findViewById(R.id.ib_sousuo).performClick();
		Screen.settle(1000);
		// Shenzhen's 海上皇海鲜酒家 is not in the city.
		assertEquals(java.util.Arrays.asList("广州酒家", "利苑酒家"), names(search.resultAdapter, search.resultList));
		assertEquals(View.GONE, search.sorryView.getVisibility());
		// The list's header (the wait row) comes first, so the second result is row 2.
		clickRow(search.resultList, 2);
		CantingxinxiActivity venue = Robolectric.buildActivity(CantingxinxiActivity.class, Screen.waitForStart(search))
				.setup().get();
		Screen.settle(500);
		assertEquals("利苑酒家", venue.titleText.getText().toString());

		search.keywordEdit.setText("火锅");
		search.findViewById(R.id.ib_sousuo).performClick();
		Screen.settle(1000);
		assertEquals(0, search.resultAdapter.getCount());
		assertEquals(View.VISIBLE, search.sorryView.getVisibility());
	}

	@Test
	public void voiceSearchPutsTheSpokenWordsInTheSearchBox() throws Exception {
		StoresListActivity stores = storeList(venueMenu(), R.id.ll_findfood);
		stores.findViewById(R.id.iv_cantingsousuo).performClick();
		Sousuo search = Robolectric.buildActivity(Sousuo.class, Screen.waitForStart(stores)).setup().get();
		search.keywordEdit.setText("旧的");
		System.setProperty("iflytek.speech.text", "利苑 酒家");
		try {
			search.findViewById(R.id.tv_yuyin).performClick();
			assertEquals("开始说话", ShadowToast.getTextOfLatestToast());
			Screen.settle(0);
		} finally {
			System.clearProperty("iflytek.speech.text");
		}
		assertEquals("利苑酒家", search.keywordEdit.getText().toString());
		search.findViewById(R.id.ib_sousuo).performClick();
		Screen.settle(1000);
		assertEquals(java.util.Arrays.asList("利苑酒家"), names(search.resultAdapter, search.resultList));
	}

	@Test
	public void venuePageStartsItsEntriesAndAsksUnsignedUsersToSignIn() throws Exception {
		StoresListActivity stores = storeList(venueMenu(), R.id.ll_findfood);
		CantingxinxiActivity venue = venuePage(stores, 0);
		assertEquals("广州酒家", venue.titleText.getText().toString());

		venue.telText.performClick();
		Intent dial = shadowOf(venue).getNextStartedActivity();
		assertEquals(com.solmetro.kicall.DialselectActivity.class.getName(), dial.getComponent().getClassName());
		assertEquals("020-81380388", venue.app.getDialNumber());
		venue.addressText.performClick();
		assertEquals(StoreInBaiduMapActivity.class.getName(),
				shadowOf(venue).getNextStartedActivity().getComponent().getClassName());
		venue.findViewById(R.id.ll_cantingxinxi_lookfoodlist).performClick();
		assertEquals(ChooseFoodActivity.class.getName(),
				shadowOf(venue).getNextStartedActivity().getComponent().getClassName());
		// Nobody has claimed this venue yet: its claim button opens the merchant application.
		venue.findViewById(R.id.ib_xinxirenling).performClick();
		assertEquals(ExamineActivity.class.getName(),
				shadowOf(venue).getNextStartedActivity().getComponent().getClassName());

		venue.findViewById(R.id.ib_xinxishouchang).performClick();
		Screen.settle(500);
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		venue.findViewById(R.id.ib_xinxiyuding).performClick();
		assertTrue(venue.dialog.isShowing());
		assertNull(shadowOf(venue).getNextStartedActivity());
	}

	@Test
	public void venuesThatAreNoPartnersOrAlreadyClaimedKeepThoseEntriesShut() throws Exception {
		StoresListActivity stores = storeList(venueMenu(), R.id.ll_findfood);
		CantingxinxiActivity venue = venuePage(stores, 3);
		assertEquals("湘村馆", venue.titleText.getText().toString());
		venue.findViewById(R.id.ll_cantingxinxi_lookfoodlist).performClick();
		venue.findViewById(R.id.ib_xinxiyuding).performClick();
		venue.findViewById(R.id.ib_xinxirenling).performClick();
		assertNull(shadowOf(venue).getNextStartedActivity());
		assertNull(venue.dialog);
	}

	@Test
	public void favouritesAreAddedOnTheVenuePageListedOnPage3AndRemoved() throws Exception {
		GoodTasteMainActivity main = mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		CantingxinxiActivity venue = venuePage(storeList(venueMenu(main), R.id.ll_findfood), 2);
		venue.findViewById(R.id.ib_xinxishouchang).performClick();
		Screen.settle(500);
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, TestApp.backend.data.getJSONArray("likes").length());
		// A venue is a favourite once.
		venue.findViewById(R.id.ib_xinxishouchang).performClick();
		Screen.settle(500);
		assertEquals("收藏不成功.", ShadowToast.getTextOfLatestToast());
		// Signed in, booking and sharing open their screens.
		venue.findViewById(R.id.ib_xinxiyuding).performClick();
		assertEquals(Yuding.class.getName(), shadowOf(venue).getNextStartedActivity().getComponent().getClassName());
		venue.findViewById(R.id.ib_xinxifasong).performClick();
		assertEquals(SelectSharePopupWindow.class.getName(),
				shadowOf(venue).getNextStartedActivity().getComponent().getClassName());

		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.ll_geren_wodeshoucang).performClick();
		ShoucangListActivity favourites = Robolectric.buildActivity(ShoucangListActivity.class, Screen.waitForStart(main))
				.setup().get();
		Screen.settle(500);
		assertEquals(java.util.Arrays.asList("陶陶居"), names(favourites.favoriteAdapter, favourites.favoriteList));
		clickRow(favourites.favoriteList, 0);
		assertEquals(CantingxinxiActivity.class.getName(),
				shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());

		// Delete: mark the row, confirm. Removed elsewhere first, the stand-in removes none: the row stays.
		favourites.deleteButton.performClick();
		assertEquals(View.VISIBLE, favourites.deleteBar.getVisibility());
		clickRow(favourites.favoriteList, 0);
		Object like = TestApp.backend.data.getJSONArray("likes").remove(0);
		favourites.findViewById(R.id.tv_soucang_delete_ok).performClick();
		android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals("删除确认！", shadowOf(confirm).getMessage().toString());
		confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(500);
		assertEquals("删除不成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, favourites.favoriteAdapter.getCount());
		TestApp.backend.data.getJSONArray("likes").put(like);
		favourites.findViewById(R.id.tv_soucang_delete_ok).performClick();
		confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(500);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, favourites.favoriteAdapter.getCount());
		assertEquals(0, TestApp.backend.data.getJSONArray("likes").length());
	}

	@Test
	public void favouritesAskUnsignedUsersToSignIn() throws Exception {
		FoodOfLoveActivity menu = venueMenu();
		menu.findViewById(R.id.ll_mycollection).performClick();
		// An activity that finishes in onCreate is not started or resumed.
		ShoucangListActivity favourites = Robolectric.buildActivity(ShoucangListActivity.class, Screen.waitForStart(menu))
				.create().get();
		assertEquals("你尚未登陆，不能查看", ShadowToast.getTextOfLatestToast());
		assertTrue(favourites.isFinishing());
	}

	@Test
	public void merchantAppliesForAnUnclaimedVenueWithItsLicencePicture() throws Exception {
		CantingxinxiActivity venue = venuePage(storeList(venueMenu(), R.id.ll_findfood), 0);
		venue.findViewById(R.id.ib_xinxirenling).performClick();
		ExamineActivity examine = Robolectric.buildActivity(ExamineActivity.class, Screen.waitForStart(venue)).setup().get();
		assertEquals("广州酒家", ((TextView) examine.findViewById(R.id.et_shenhedianming)).getText().toString());
		assertEquals("广州市越秀区文昌南路2号", ((TextView) examine.findViewById(R.id.et_shenhediandizhi)).getText().toString());
		examine.findViewById(R.id.tv_shenhetijiao).performClick();
		assertEquals("未选择要上传的图片", ShadowToast.getTextOfLatestToast());

		// The licence picture from the gallery, cropped; the device plays the gallery and the crop.
		Robolectric.setupContentProvider(GalleryProvider.class, android.provider.MediaStore.AUTHORITY);
		examine.findViewById(R.id.uploadlicenceImg).performClick();
		android.app.AlertDialog chooser = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		shadowOf(chooser).clickOnItem(0);
		Intent pick = shadowOf(examine).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		android.net.Uri photo = android.net.Uri.withAppendedPath(pick.getData(), "1");
		shadowOf(examine).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(photo));
		Intent crop = shadowOf(examine).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(photo, crop.getData());
		android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(150, 150, android.graphics.Bitmap.Config.ARGB_8888);
		shadowOf(examine).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent().putExtra("data", picture));

		examine.findViewById(R.id.tv_shenhetijiao).performClick();
		assertEquals("请输入电话号码，以便我们联系你", ShadowToast.getTextOfLatestToast());
		((TextView) examine.findViewById(R.id.et_shenhejieshao)).setText("13900000008");
		examine.findViewById(R.id.tv_shenhetijiao).performClick();
		Screen.settle(1000);
		org.json.JSONArray files = TestApp.backend.data.getJSONArray("files");
		org.json.JSONObject licence = files.getJSONObject(files.length() - 1);
		assertEquals("store_8.jpg", licence.getString("name"));
		assertEquals("13900000008", licence.getString("produce"));
		assertTrue(licence.getString("content").length() > 0);
	}

	/**
	 * Nothing in the app starts the two recommendation screens: they are started as the manifest
	 * declares them. The recommended venues of the stand-in page through; a page opens its venue.
	 */
	@Test
	public void recommendedVenuesPageThroughAndOpenTheirVenues() throws Exception {
		GoodTasteMainActivity main = mainScreen();
		Screen.signIn(main, "13800000002", "123456");

		ReLiTuiJianActivity hot = Robolectric.buildActivity(ReLiTuiJianActivity.class).setup().get();
		Screen.settle(1000);
		assertEquals("1/3", hot.pageNumView.getText().toString());
		assertEquals("陶陶居", hot.storeNameView.getText().toString());
		hot.pager.setCurrentItem(1);
		Screen.settle(0);
		assertEquals("2/3", hot.pageNumView.getText().toString());
		assertEquals("点都德", hot.storeNameView.getText().toString());
		((View) hot.items.get(1)).findViewById(R.id.iv_cantingtupian).performClick();
		assertEquals(CantingxinxiActivity.class.getName(),
				shadowOf(hot).getNextStartedActivity().getComponent().getClassName());
		assertEquals("点都德", hot.app.getMapConfig().getStoreName());

		RecommendActivity recommended = Robolectric.buildActivity(RecommendActivity.class).setup().get();
		Screen.settle(1000);
		assertEquals(3, recommended.indicatorViews.size());
		View page = recommended.pagerContainer.getViewPager().getChildAt(0);
		page.findViewById(R.id.iv_RecommendImg).performClick();
		ShowStoresInfoActivity venue = Robolectric.buildActivity(ShowStoresInfoActivity.class,
				Screen.waitForStart(recommended)).setup().get();
		String name = ((TextView) page.findViewById(R.id.tv_RecommendName)).getText().toString();
		assertEquals(name, ((TextView) venue.findViewById(R.id.storestitle_name)).getText().toString());
		venue.findViewById(R.id.storestitle_shoucang).performClick();
		Screen.settle(500);
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		org.json.JSONArray likes = TestApp.backend.data.getJSONArray("likes");
		assertEquals(1002, likes.getJSONObject(likes.length() - 1).getInt("userId"));
	}

	/** The device's gallery: one picture, whose file the query names. */
	public static class GalleryProvider extends android.content.ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args,
				String order) {
			android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
			cursor.addRow(new Object[] { "/sdcard/DCIM/licence.jpg" });
			return cursor;
		}

		@Override
		public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
			return null;
		}

		@Override
		public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public int delete(android.net.Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(android.net.Uri uri) {
			return "image/jpeg";
		}
	}
}

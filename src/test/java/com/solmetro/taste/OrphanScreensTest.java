package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.CallLog;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.solmetro.fragment.FindFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The screens that nothing in the app starts: each is started as Android starts it from its manifest
 * entry (the test checks the manifest declares it), and the test reads what it shows. What a screen
 * reads (the signed-in user) is set by the app's own path first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class OrphanScreensTest {

	/** The main screen, signed in as the user (the older screens read the signed-in user). */
	private static GoodTasteMainActivity signedIn(String account) throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(1000);
		if (account != null) {
			Screen.signIn(main, account, "123456");
		}
		return main;
	}

	/** Starts the screen the Intent names, which the manifest must declare, and lets it load. */
	private static <T extends Activity> T start(Class<T> screen, Intent intent) throws Exception {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertNotNull(screen.getName() + " is not in the manifest",
				org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		Screen.settle(1000);
		return activity;
	}

	private static <T extends Activity> T start(Class<T> screen) throws Exception {
		return start(screen, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
	}

	/** The texts of each row of a list, as its adapter shows them. */
	private static List<List<String>> rows(AdapterView<?> list) {
		List<List<String>> out = new ArrayList<List<String>>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(Screen.texts(list.getAdapter().getView(i, null, (ViewGroup) list)));
		}
		return out;
	}

	private static void tapRow(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, (ViewGroup) list), position,
				list.getAdapter().getItemId(position));
	}

	/** The Intent that the tab host's current tab shows (Robolectric starts no tab content itself). */
	private static Intent currentTab(TabHost host) {
		ShadowTabHost shadow = Shadow.extract(host);
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadow.getCurrentTabSpec());
		return spec.getContentAsIntent();
	}

	@Test
	public void olderTabHostOpensOnNearbyInvitationsAndShowsThePersonalCentre() throws Exception {
		GoodTasteMainActivity main = signedIn("13800000001");
		// The launch chain's Intent names the tab to show, which this screen requires.
		MainActivity tabs = start(MainActivity.class, new Intent(main, MainActivity.class).putExtra("tabItem", "tabItem4"));
		assertEquals(Arrays.asList("首页", "发现", "我", "约饭", "电话"), Screen.texts(tabs.getWindow().getDecorView()));
		assertEquals(SeekArroundPFActivity.class.getName(), currentTab(tabs.getTabHost()).getComponent().getClassName());

		tabs.findViewById(R.id.iv_button2).performClick();
		assertEquals(FriendCircle_NewActivity.class.getName(), currentTab(tabs.getTabHost()).getComponent().getClassName());
		tabs.findViewById(R.id.iv_button3).performClick();
		GerenzhongxinActivity me = start(GerenzhongxinActivity.class, currentTab(tabs.getTabHost()));
		List<String> shown = Screen.texts(me.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小美", "电话：13800000001", "积分：120")));
		tabs.findViewById(R.id.iv_button5).performClick();
		assertEquals(NetPhoneCallActivity.class.getName(), currentTab(tabs.getTabHost()).getComponent().getClassName());
	}

	@Test
	public void olderFriendCircleShowsItsEntriesAndGroupsAndOpensDuiDuiPeng() throws Exception {
		signedIn(null);
		FriendCircleActivity circle = start(FriendCircleActivity.class);
		ViewPager pager = (ViewPager) circle.findViewById(R.id.vp_friendCircle);
		View find = ((FindFragment) circle.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.vp_friendCircle + ":0")).getView();
		assertEquals(Arrays.asList("对对碰", "附近的人", "最近联系人", "悠悠圈"), Screen.texts(find));

		circle.findViewById(R.id.tv_friendList).performClick();
		assertEquals(1, pager.getCurrentItem());
		ExpandableListAdapter groups = ((ExpandableListView) circle.findViewById(R.id.elv_friendList)).getExpandableListAdapter();
		assertEquals(3, groups.getGroupCount());
		assertEquals("魏", groups.getGroup(0));
		assertEquals("孙尚香", groups.getChild(2, 4));

		find.findViewById(R.id.ll_duiDuiPeng).performClick();
		DuiDuiPengActivity ddp = start(DuiDuiPengActivity.class, shadowOf(circle).getNextStartedActivity());
		ListView people = (ListView) ddp.findViewById(R.id.lv_person);
		assertTrue(rows(people).get(0).contains("夏侯惇"));
		assertEquals(6, people.getAdapter().getCount());
		ddp.findViewById(R.id.tv_setting).performClick();
		assertEquals(DDPSetting_NewActivity.class.getName(), shadowOf(ddp).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void olderMatchSettingsAreSentAndKept() throws Exception {
		signedIn("13800000002");
		DuiDuiPengSettingActivity settings = start(DuiDuiPengSettingActivity.class);
		GridView targets = (GridView) settings.findViewById(R.id.brainheroall);
		assertEquals(Arrays.asList("吃饭"), rows(targets).get(0));
		tapRow(targets, 2);
		((EditText) settings.findViewById(R.id.et_sendmessage)).setText("周末逛街");
		settings.findViewById(R.id.iv_send).performClick();
		settings.findViewById(R.id.tv_duiduipengsetting_ok).performClick();
		for (int i = 0; i < 50 && !settings.isFinishing(); i++) {
			Screen.settle(100);
		}
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		JSONObject kept = TestApp.backend.find("ddp", "NearLyDDP_UserId", 1002);
		assertEquals("逛街", kept.getString("NearLyDDP_Target"));
		assertEquals("周末逛街", kept.getString("NearLyDDP_TextContent"));

		// Opened again, it shows what was sent.
		settings = start(DuiDuiPengSettingActivity.class);
		assertTrue(((android.widget.CheckBox) ((GridView) settings.findViewById(R.id.brainheroall)).getAdapter()
				.getView(2, null, null)).isChecked());
		assertTrue(rows((ListView) settings.findViewById(R.id.lv_ddp_content)).toString().contains("周末逛街"));

		// A press that the system cancels stops the recording and closes its dialog.
		View talk = settings.findViewById(R.id.iv_talk);
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_CANCEL, 10, 10, 0));
		assertFalse(settings.photoDialog.isShowing());
	}

	@Test
	public void olderCallScreenListsTheFriendsAndOpensOne() throws Exception {
		GoodTasteMainActivity main = signedIn("13800000001");
		// The friends the app knows: those the friend list (page 1) brought from the stand-in.
		main.tabButton2.performClick();
		Screen.settle(0);
		main.findViewById(R.id.ll_friendList).performClick();
		start(FriendListActivity.class, Screen.waitForStart(main));
		PhoneCallActivity calls = start(PhoneCallActivity.class);
		ViewPager pager = (ViewPager) calls.findViewById(R.id.pager);
		assertEquals("好友", pager.getAdapter().getPageTitle(1));
		pager.setCurrentItem(1);
		Screen.settle(500);
		ExpandableListView friends = (ExpandableListView) calls.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView().findViewById(R.id.elv_friendlist);
		friends.expandGroup(0);
		int position = friends.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
		View friend = friends.getExpandableListAdapter().getChildView(0, 0, true, null, friends);
		assertEquals(Arrays.asList("大伟"), Screen.texts(friend));
		friends.performItemClick(friend, position, 0);
		assertEquals(1018, ((GoodTasteApplication) calls.getApplication()).getCurrentFriend().getUserId());
		// The friend's page shows the friend's name.
		FriendInfoActivity info = start(FriendInfoActivity.class, shadowOf(calls).getNextStartedActivity());
		assertEquals("大伟", ((TextView) info.findViewById(R.id.tv_friendinfo_name)).getText().toString());
	}

	@Test
	public void olderFavouritesScreenShowsItsEntries() throws Exception {
		signedIn(null);
		Wodeshouchang favourites = start(Wodeshouchang.class);
		assertEquals(Arrays.asList("约饭", "KTV", "看电影", "我的收藏", "运动健身"), Screen.texts(favourites.getWindow().getDecorView()));
		favourites.findViewById(R.id.ll_findfood).performClick();
		assertEquals(StoresListActivity.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void olderVenuePageOpensTheMenuOfDishesNearbyAndADish() throws Exception {
		signedIn(null);
		Cantingxiangqing venue = start(Cantingxiangqing.class);
		venue.findViewById(R.id.ib_xiangqingyuding).performClick();
		Diancai menu = start(Diancai.class, shadowOf(venue).getNextStartedActivity());
		// The first tab holds the dishes of kind 1 (Foods_StyleId).
		Intent tab = currentTab(menu.tabHost);
		List_diancai dishes = start(List_diancai.class, tab);
		ListView list = (ListView) dishes.findViewById(R.id.lv_dingcai);
		List<String> names = new ArrayList<String>();
		for (List<String> row : rows(list)) {
			names.add(row.get(0));
		}
		assertTrue(names.toString(), names.containsAll(Arrays.asList("虾饺", "叉烧包", "凤爪", "白切鸡")));
		assertFalse(names.contains("艇仔粥"));
		int shrimp = names.indexOf("虾饺");
		// name, price, the count ordered so far, likes
		assertEquals(Arrays.asList("虾饺", "￥28", "0", "5"), rows(list).get(shrimp));

		// A dish's page, as Android starts it with the dish.
		ShopItem dish = (ShopItem) list.getAdapter().getItem(shrimp);
		FoodInfoActivity page = start(FoodInfoActivity.class, new Intent(menu, FoodInfoActivity.class).putExtra("Foods", dish));
		assertEquals(Arrays.asList("虾饺", "赞", "虾饺"), Screen.texts(page.getWindow().getDecorView()));
	}

	@Test
	public void olderPhotoWallShowsTheDishesAndOpensTheirVenue() throws Exception {
		signedIn(null);
		ZhaopianzhanshiActivity photos = start(ZhaopianzhanshiActivity.class);
		GridView grid = (GridView) photos.findViewById(R.id.gv_zhaopianzhanshi);
		List<List<String>> shown = rows(grid);
		assertEquals(5, shown.size());
		int chicken = -1;
		for (int i = 0; i < shown.size(); i++) {
			if (shown.get(i).contains("白切鸡")) {
				chicken = i;
			}
		}
		assertTrue(shown.toString(), shown.get(chicken).containsAll(Arrays.asList("白切鸡", "楼 68")));
		tapRow(grid, chicken);
		Intent venue = shadowOf(photos).getNextStartedActivity();
		assertEquals(CantingxinxiActivity.class.getName(), venue.getComponent().getClassName());
		assertEquals(3, venue.getIntExtra("Stores_Id", 0));
	}

	@Test
	public void olderSearchResultProfileAndGameScreensOpen() throws Exception {
		signedIn(null);
		assertEquals(Arrays.asList("搜索结果"), Screen.texts(start(SousuoResultActivity.class).findViewById(android.R.id.content)));
		assertEquals(Arrays.asList("我的邀请"), Screen.texts(start(MyInvitedMessageActivity.class).findViewById(android.R.id.content)));
		assertEquals(Arrays.asList("约饭菜单"), Screen.texts(start(PleaseFoodMenuActivity.class).findViewById(android.R.id.content)));

		ShowUserInfoActivity profile = start(ShowUserInfoActivity.class);
		assertEquals(Arrays.asList("更多", "资料", "相册", "个人资料", "我的相册"), Screen.texts(profile.findViewById(android.R.id.content)));
		profile.findViewById(R.id.poto_btn).performClick();
		assertEquals(1, ((ViewPager) profile.findViewById(R.id.infoAndPoto_pager)).getCurrentItem());
		profile.findViewById(R.id.ib_gerenxinxigengduo).performClick();
		assertEquals(UserInfoUpdataActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void olderSettingsListFindsTheNewerRelease() throws Exception {
		signedIn(null);
		MoreSettingActivity settings = start(MoreSettingActivity.class);
		ListView list = (ListView) settings.findViewById(R.id.lv_moresetting);
		assertEquals(9, list.getAdapter().getCount());
		assertEquals(Arrays.asList("软件更新"), rows(list).get(0));
		assertEquals(Arrays.asList("账号关联"), rows(list).get(8));
		tapRow(list, 0);
		Screen.settle(1000);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本,是否更新？", shadowOf(update).getMessage().toString());
	}

	@Test
	public void rankingListsTheStoresAndOpensOne() throws Exception {
		signedIn(null);
		Paihangbang ranking = start(Paihangbang.class);
		List<List<String>> shown = rows(ranking.rankList);
		assertEquals(10, shown.size());
		assertTrue(shown.get(0).toString(), shown.get(0).contains("陶陶居"));
		tapRow(ranking.rankList, 1);
		assertEquals(CantingxinxiActivity.class.getName(), shadowOf(ranking).getNextStartedActivity().getComponent().getClassName());
		assertEquals("点都德", ranking.app.getMapConfig().getStoreName());
		ranking.findViewById(R.id.ib_paihangbang_back).performClick();
		assertTrue(ranking.isFinishing());
	}
}

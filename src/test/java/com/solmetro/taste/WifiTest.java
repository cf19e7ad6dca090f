package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Wi-Fi sharing: the main screen's floating Wi-Fi button opens the list of the hotspots the device
 * scanned (the host's part: Robolectric's WifiManager), marks the ones users shared, connects to
 * them, shares a typed password and reports a shared hotspot that does not connect; page 3 lists
 * the user's shared hotspots and takes a new password for a reported one. The tests share one
 * backend stand-in, so each works with its own user and hotspots.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class WifiTest {

	private static final String WPA = "[WPA2-PSK-CCMP][ESS]";

	@Test
	public void theFloatingButtonListsSharedHotspotsFirstAndConnectsToOneForAPoint() throws Exception {
		GoodTasteMainActivity main = Screen.signedIn("13800000001");
		scanned(hotspot("Neighbour", "0a:00:00:00:00:09", WPA, -50), hotspot("Cafe-Guest", "0a:00:00:00:00:01", WPA, -70));
		WifiListDialog dialog = open(main);
		waitUntilShared(dialog, 1);
		assertEquals(Arrays.asList("Cafe-Guest", "可用"), row(dialog, 0));
		assertEquals(Arrays.asList("Neighbour", "分享到有友"), row(dialog, 1));

		tap(dialog, 0);
		assertEquals("正在连接到Cafe-Guest", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		WifiConfiguration config = wifi().getConfiguredNetworks().get(0);
		assertEquals("\"Cafe-Guest\"", config.SSID);
		assertEquals("\"coffee2024\"", config.preSharedKey);
		assertTrue(shadowOf(wifi()).isNetworkEnabled(config.networkId));
		for (int i = 0; i < 100 && user(1001).getInt("UserInfo_JF") == 120; i++) {
			Screen.settle(100);
		}
		assertEquals(119, user(1001).getInt("UserInfo_JF"));
	}

	@Test
	public void aPasswordTypedForAnUnsharedHotspotConnectsAndSharesIt() throws Exception {
		GoodTasteMainActivity main = Screen.signedIn("13800000003");
		scanned(hotspot("Library-5G", "0a:00:00:00:00:05", WPA, -60), hotspot("Open-Plaza", "0a:00:00:00:00:06", "[ESS]", -40));
		WifiListDialog dialog = open(main);
		Screen.settle(1000);
		assertEquals(0, count(dialog));
		assertEquals(View.GONE, rowView(dialog, 0).findViewById(R.id.ll_editpsw).getVisibility());

		// a locked hotspot that nobody shared opens its password line
		tap(dialog, 0);
		View row = rowView(dialog, 0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.ll_editpsw).getVisibility());
		((EditText) row.findViewById(R.id.et_psw)).setText("books2026");
		row.findViewById(R.id.tv_ok).performClick();
		assertEquals("正在连接到Library-5G", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		assertEquals("\"books2026\"", wifi().getConfiguredNetworks().get(0).preSharedKey);

		// once connected, the password is shared
		waitUntilShared(dialog, 1);
		JSONObject share = Screen.backendRow("wifiShares", "WifiShare_SSID", "Library-5G");
		assertEquals(1003, share.getInt("WifiShare_UserId"));
		assertEquals("0a:00:00:00:00:05", share.getString("WifiShare_Mac"));
		assertEquals("books2026", share.getString("WifiShare_Password"));
		assertEquals(0, share.getInt("WifiShare_IsReport"));
		open(main);
		assertEquals(Arrays.asList("Library-5G", "可用"), row(dialog, 0));
		assertEquals(Arrays.asList("Open-Plaza", "分享到有友"), row(dialog, 1));
	}

	@Test
	public void aSharedHotspotThatDoesNotConnectIsReportedToItsSharer() throws Exception {
		GoodTasteMainActivity main = Screen.signedIn("13800000004");
		// the host's part: the device has the hotspot saved and does not get onto it
		WifiConfiguration saved = new WifiConfiguration();
		saved.SSID = "\"Bakery-Free\"";
		saved.status = WifiConfiguration.Status.DISABLED;
		wifi().addNetwork(saved);
		scanned(hotspot("Bakery-Free", "0a:00:00:00:00:04", WPA, -60));
		WifiListDialog dialog = open(main);
		waitUntilShared(dialog, 1);
		tap(dialog, 0);
		assertEquals("正在连接到Bakery-Free", ShadowToast.getTextOfLatestToast());

		// the app tries for about twenty seconds, says so, then asks whether to report the hotspot
		AlertDialog report = null;
		for (int i = 0; i < 300 && report == null; i++) {
			Screen.settle(100);
			AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
			if (latest != null && latest.isShowing()) {
				report = latest;
			}
		}
		assertTrue(ShadowToast.showedToast("连接Bakery-Free失败"));
		assertEquals("是否提交Bakery-Free已经失效了？", shadowOf(report).getMessage().toString());
		report.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast("操作成功");
		assertEquals(1, Screen.backendRow("wifiShares", "_id", "4").getInt("WifiShare_IsReport"));
		assertEquals(1004, Screen.backendRow("wifiReports", "WifiReport_Wifishareid", "4").getInt("WifiReport_Userid"));
		assertEquals(2000, user(1004).getInt("UserInfo_JF"));
	}

	@Test
	public void page3ListsMySharedHotspotsAndAReportedOneTakesANewPassword() throws Exception {
		GoodTasteMainActivity main = Screen.signedIn("13800000001");
		MyShareWifiActivity mine = myWifi(main);
		ListView list = mine.refreshList.getRefreshableView();
		assertEquals(Arrays.asList("Home-1001", "故障投诉"), Screen.texts(list.getAdapter().getView(0, null, list)));
		assertEquals(Arrays.asList("Office-1001"), Screen.texts(list.getAdapter().getView(1, null, list)));
		assertEquals(View.GONE, mine.noWifiText.getVisibility());

		// only the reported one asks for a new password
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		click(list, 1);
		assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
		click(list, 0);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请输入WIFI的新密码", shadowOf(ask).getTitle().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(0);
		assertEquals("还没有输入密码", ShadowToast.getTextOfLatestToast());

		click(list, 0);
		ask = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(ask).getView()).setText("newpass1");
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast("提交成功");
		JSONObject share = Screen.backendRow("wifiShares", "_id", "2");
		assertEquals("newpass1", share.getString("WifiShare_Password"));
		assertEquals(0, share.getInt("WifiShare_IsReport"));
		assertEquals(1001, share.getInt("WifiShare_UserId"));

		// pulled down, the list shows it no longer reported
		mine.refreshList.doPullRefreshing(true, 0);
		Screen.settle(1000);
		assertEquals(Arrays.asList("Home-1001"), Screen.texts(list.getAdapter().getView(0, null, list)));
	}

	@Test
	public void theWifiEntriesWantASignedInUserAndAUserWithoutSharesSeesNone() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.ll_gerenwifi).performClick();
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(main).getNextStartedActivity());

		scanned(hotspot("Cafe-Guest", "0a:00:00:00:00:01", WPA, -70), hotspot("Neighbour", "0a:00:00:00:00:09", WPA, -50));
		WifiListDialog dialog = open(main);
		waitUntilShared(dialog, 1);
		tap(dialog, 0);
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		tap(dialog, 1);
		View row = rowView(dialog, 1);
		((EditText) row.findViewById(R.id.et_psw)).setText("secret99");
		ShadowToast.reset();
		row.findViewById(R.id.tv_ok).performClick();
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		assertTrue(wifi().getConfiguredNetworks().isEmpty());

		Screen.signIn(main, "13800000004", "123456");
		dialog.dismiss();
		MyShareWifiActivity mine = myWifi(main);
		assertEquals(View.VISIBLE, mine.noWifiText.getVisibility());
		assertEquals("暂无WIFI", mine.noWifiText.getText().toString());
	}

	@Test
	public void withWifiOffTheListWaitsForItAndTheOffStateOffersToTurnItOn() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		wifi().setWifiEnabled(false);
		WifiListDialog dialog = open(main);
		assertEquals("没有WIFI", dialog.statusView.getText().toString());
		assertEquals(View.GONE, dialog.listView.getVisibility());

		// the host's part: the device's Wi-Fi comes on, says so and finds a hotspot
		wifi().setWifiEnabled(true);
		scanned(hotspot("Cafe-Guest", "0a:00:00:00:00:01", WPA, -70));
		wifiState(main, WifiManager.WIFI_STATE_ENABLED);
		for (int i = 0; i < 50 && dialog.wifiList.isEmpty(); i++) {
			Screen.settle(100);
		}
		assertEquals(View.GONE, dialog.statusView.getVisibility());
		assertEquals(View.VISIBLE, dialog.listView.getVisibility());
		waitUntilShared(dialog, 1);
		assertEquals(Arrays.asList("Cafe-Guest", "可用"), row(dialog, 0));

		// Wi-Fi off: the status line turns it on, and the list is back when it is on
		wifi().setWifiEnabled(false);
		wifiState(main, WifiManager.WIFI_STATE_DISABLED);
		assertEquals("打开WIFI", dialog.statusView.getText().toString());
		assertEquals(View.GONE, dialog.listView.getVisibility());
		dialog.statusView.performClick();
		assertTrue(wifi().isWifiEnabled());
		wifiState(main, WifiManager.WIFI_STATE_ENABLING);
		assertEquals("正在打开", dialog.statusView.getText().toString());
		wifiState(main, WifiManager.WIFI_STATE_ENABLED);
		assertEquals(View.GONE, dialog.statusView.getVisibility());
		assertEquals(View.VISIBLE, dialog.listView.getVisibility());
	}

	// ---- helpers

	/** Page 3's Wi-Fi entry; the screen it opens, once its list is loaded. */
	private static MyShareWifiActivity myWifi(GoodTasteMainActivity main) throws Exception {
		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.ll_gerenwifi).performClick();
		Intent intent = Screen.waitForStart(main);
		assertEquals(MyShareWifiActivity.class.getName(), intent.getComponent().getClassName());
		MyShareWifiActivity mine = Robolectric.buildActivity(MyShareWifiActivity.class, intent).setup().get();
		Screen.settle(1000);
		return mine;
	}

	private static void click(ListView list, int position) throws Exception {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Screen.settle(0);
	}

	/** The host's part: the device's broadcast of a new Wi-Fi state. */
	private static void wifiState(Context context, int state) throws Exception {
		context.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state));
		Screen.settle(0);
	}

	private static void waitForToast(String text) throws Exception {
		for (int i = 0; i < 200 && !ShadowToast.showedToast(text); i++) {
			Screen.settle(100);
		}
		assertTrue(text, ShadowToast.showedToast(text));
	}

	private static WifiManager wifi() {
		return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
	}

	private static ScanResult hotspot(String ssid, String mac, String capabilities, int level) {
		return ShadowScanResult.newInstance(ssid, mac, capabilities, level, 2412);
	}

	/** The host's part: what the device's Wi-Fi scan finds. */
	private static void scanned(ScanResult... results) {
		shadowOf(wifi()).setScanResults(Arrays.asList(results));
	}

	/** Taps the main screen's floating Wi-Fi button; the dialog it shows. */
	private static WifiListDialog open(GoodTasteMainActivity main) throws Exception {
		main.findViewById(R.id.ll_floatwindow_wifi).performClick();
		Screen.settle(0);
		WifiListDialog dialog = (WifiListDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static void waitUntilShared(WifiListDialog dialog, int shared) throws Exception {
		for (int i = 0; i < 100 && count(dialog) < shared; i++) {
			Screen.settle(100);
		}
		assertEquals(shared, count(dialog));
	}

	private static int count(WifiListDialog dialog) {
		int shared = 0;
		for (WifiItem item : dialog.wifiList) {
			shared += item.shared ? 1 : 0;
		}
		return shared;
	}

	private static View rowView(WifiListDialog dialog, int position) {
		return dialog.adapter.getView(position, null, dialog.listView);
	}

	private static List<String> row(WifiListDialog dialog, int position) {
		return Screen.texts(rowView(dialog, position));
	}

	/** Taps a hotspot's row in the list. */
	private static View tap(WifiListDialog dialog, int position) throws Exception {
		View row = rowView(dialog, position);
		row.findViewById(R.id.ll_diaplay_wifi).performClick();
		Screen.settle(0);
		return row;
	}

	private static JSONObject user(int id) throws Exception {
		return Screen.backendRow("users", "UserInfo_Id", id);
	}
}

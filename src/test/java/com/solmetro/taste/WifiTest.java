package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.provider.CallLog;
import android.view.View;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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
		GoodTasteMainActivity main = signedIn("13800000001");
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

	// ---- helpers

	private static GoodTasteMainActivity signedIn(String account) throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(1000);
		Screen.signIn(main, account, "123456");
		return main;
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
		return row("users", "UserInfo_Id", id);
	}

	private static JSONObject row(String table, String field, Object value) throws Exception {
		synchronized (TestApp.backend.data) {
			JSONArray rows = TestApp.backend.data.getJSONArray(table);
			for (int i = 0; i < rows.length(); i++) {
				if (String.valueOf(value).equals(String.valueOf(rows.getJSONObject(i).opt(field)))) {
					return new JSONObject(rows.getJSONObject(i).toString());
				}
			}
		}
		throw new AssertionError("no " + table + " row with " + field + " " + value);
	}
}

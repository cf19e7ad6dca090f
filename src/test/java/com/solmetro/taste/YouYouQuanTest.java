package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solmetro.classes.Product;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Friend-circle posts: page 1's 有友圈 feed (likes, reports), publishing with a photo, a post's
 * replies, my posts, and the notices of new comments. The tests share one backend stand-in, so each
 * finds its posts by their text and counts only what it adds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class YouYouQuanTest {

	/** The main screen, signed in, on a device located in 广州 (23.13, 113.30). */
	static GoodTasteMainActivity signedIn(String account) throws Exception {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(23.13);
		here.setLongitude(113.30);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		GoodTasteMainActivity main = CityTest.startMain();
		if (account != null) {
			Screen.signIn(main, account, "123456");
		}
		return main;
	}

	/** Page 1, "有友圈". */
	static YouYouQuanActivity openFeed(GoodTasteMainActivity main) throws Exception {
		main.tabButton2.performClick();
		Screen.settle(0);
		main.myFragment.getView().findViewById(R.id.ll_youYouQuan).performClick();
		Intent intent = Screen.waitForStart(main);
		assertEquals(YouYouQuanActivity.class.getName(), intent.getComponent().getClassName());
		YouYouQuanActivity feed = Robolectric.buildActivity(YouYouQuanActivity.class, intent).setup().get();
		Screen.settle(2000);
		return feed;
	}

	/** The feed's position of the post with the text, or -1. */
	static int position(YouYouQuanActivity feed, String content) {
		for (int i = 0; i < feed.adapter.getCount(); i++) {
			if (((Product) feed.adapter.getItem(i)).getColor().equals(content)) {
				return i;
			}
		}
		return -1;
	}

	/** The feed's row of the post with the text, as the list binds it. */
	static View row(YouYouQuanActivity feed, String content) {
		ListView list = feed.refreshList.getRefreshableView();
		return feed.adapter.getView(position(feed, content), null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The stand-in's rows of a table whose field equals the value. */
	static int count(String table, String field, Object value) throws Exception {
		JSONArray rows = TestApp.backend.data.has(table) ? TestApp.backend.data.getJSONArray(table) : new JSONArray();
		int n = 0;
		for (int i = 0; i < rows.length(); i++) {
			if (String.valueOf(rows.getJSONObject(i).opt(field)).equals(String.valueOf(value))) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void feedListsPostsNewestFirstWithDistancesAndTakesLikesAndReports() throws Exception {
		YouYouQuanActivity feed = openFeed(signedIn("13800000002"));
		int lili = position(feed, "周末有人一起去白云山吗？"), xiaomei = position(feed, "陶陶居的早茶真不错");
		assertTrue(lili >= 0 && lili < xiaomei);
		View row = row(feed, "周末有人一起去白云山吗？");
		assertEquals("莉莉", text(row, R.id.tv_friendName));
		assertEquals("7.78km", text(row, R.id.tv_publishdiatance));
		assertEquals("1", text(row, R.id.tv_lvItem_Replay));
		assertEquals("1", text(row, R.id.tv_lvitem_friendcircle_zan));

		// a like counts at once and in the stand-in; a second tap takes it back
		row.findViewById(R.id.ll_lvitem_friendcircle_zan).performClick();
		Screen.settle(1000);
		assertEquals("2", text(row(feed, "周末有人一起去白云山吗？"), R.id.tv_lvitem_friendcircle_zan));
		assertEquals(1, count("bbsLikes", "NearlyBBsGood_Userid", 1002));
		row.findViewById(R.id.ll_lvitem_friendcircle_zan).performClick();
		Screen.settle(1000);
		assertEquals("1", text(row(feed, "周末有人一起去白云山吗？"), R.id.tv_lvitem_friendcircle_zan));
		assertEquals(0, count("bbsLikes", "NearlyBBsGood_Userid", 1002));

		// a report asks first; once made, the post's report button takes no more taps
		row(feed, "陶陶居的早茶真不错").findViewById(R.id.ll_lvItem_Report).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认举报该动态吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(1000);
		assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
		row = row(feed, "陶陶居的早茶真不错");
		assertEquals("1", text(row, R.id.tv_lvitem_friendcircle_report));
		assertFalse(row.findViewById(R.id.ll_lvItem_Report).hasOnClickListeners());
		assertEquals(1, count("bbsReports", "ReportUser_UserId", 1002));
	}
}

package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.solmetro.fragment.NearbySeekFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CityTest {

	/** Launcher to the main screen (the guide was seen on an earlier start). */
	static GoodTasteMainActivity startMain() throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		RuntimeEnvironment.getApplication().getSharedPreferences("guide", Context.MODE_PRIVATE).edit()
				.putBoolean("shown", true).commit();
		StartAppActivity start = Robolectric.buildActivity(StartAppActivity.class).setup().get();
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class,
				Screen.waitForStart(start)).setup().get();
		Screen.settle(1500);
		return main;
	}

	static SelectCityActivity openCities(GoodTasteMainActivity main) throws Exception {
		main.cityText.performClick();
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(104, started.requestCode);
		SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class, started.intent).setup().get();
		Screen.settle(0);
		return select;
	}

	/** Taps a row of the list (0 is the located-city header) and hands the result back to the main screen. */
	static void pick(GoodTasteMainActivity main, SelectCityActivity select, int position) throws Exception {
		View row = select.cityList.getAdapter().getView(position, null, select.cityList);
		select.cityList.performItemClick(row, position, position);
		assertTrue(select.isFinishing());
		shadowOf(main).receiveResult(new Intent(main, SelectCityActivity.class), shadowOf(select).getResultCode(), null);
		Screen.settle(500);
	}

	@Test
	public void pickedCityIsShownKeptAndReadByTheNearbyList() throws Exception {
		GoodTasteMainActivity main = startMain();
		assertEquals("广州", main.cityText.getText().toString());
		SelectCityActivity select = openCities(main);
		// the header shows the city the launch located, above the six cities of the list
		assertEquals("广州", select.headerTitle.getText().toString());
		assertEquals(7, select.cityList.getCount());

		// the index bar jumps to the first city under the touched letter ("S": 上海)
		View bar = select.findViewById(R.id.sgb_selectcity);
		float y = bar.getHeight() * (18.5f / 27);
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		assertEquals(5, select.cityList.getSelectedItemPosition());

		pick(main, select, 1);
		assertEquals("北京", main.cityText.getText().toString());
		// the nearby list reloads, measured from 北京
		assertTrue(nearestKm(main) > 1800);

		// a later visit of the main screen keeps the choice
		GoodTasteMainActivity again = startMain();
		assertEquals("北京", again.cityText.getText().toString());
		assertEquals("北京", RuntimeEnvironment.getApplication().getSharedPreferences("GoodTasteUserInfo", 0)
				.getString("currentCity", ""));
	}

	/** The distance that the nearby list shows for its nearest invitation, in km. */
	static int nearestKm(GoodTasteMainActivity main) {
		for (String text : Screen.texts(NearbySeekFragment.adapter.getView(0, null, (ViewGroup) main.viewPager.getChildAt(0)))) {
			if (text.matches("\\d+km")) {
				return Integer.parseInt(text.substring(0, text.length() - 2));
			}
		}
		return 0;
	}

	/** The device is in 深圳; the city screen's "定位" locates it. */
	static void locateInShenzhen(SelectCityActivity select) throws Exception {
		Location shenzhen = new Location(LocationManager.GPS_PROVIDER);
		shenzhen.setLatitude(22.54);
		shenzhen.setLongitude(114.05);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, shenzhen);
		select.findViewById(R.id.tv_selectcity_loca).performClick();
		assertEquals("定位中", select.headerTitle.getText().toString());
		Screen.settle(1000);
		assertEquals("深圳", select.headerTitle.getText().toString());
	}

	@Test
	public void pickingTheLocatedCityMeasuresFromTheDevice() throws Exception {
		GoodTasteMainActivity main = startMain();
		SelectCityActivity select = openCities(main);
		locateInShenzhen(select);
		pick(main, select, 0);
		assertEquals("深圳", main.cityText.getText().toString());
		int km = nearestKm(main);
		assertTrue(km + "km", km > 50 && km < 150);
	}

	@Test
	public void locatingInAnotherCityOffersToSwitchToIt() throws Exception {
		GoodTasteMainActivity main = startMain();
		SelectCityActivity select = openCities(main);
		locateInShenzhen(select);
		select.findViewById(R.id.ib_selectcityfanhui).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());

		GoodTasteMainActivity again = startMain();
		assertEquals("广州", again.cityText.getText().toString());
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof LocationCityDialog);
		assertEquals("切换到深圳", ((TextView) dialog.findViewById(R.id.tv_dialogloca_ok)).getText().toString());
		assertEquals("继续浏览广州", ((TextView) dialog.findViewById(R.id.tv_dialogloca_cancel)).getText().toString());
		dialog.findViewById(R.id.tv_dialogloca_ok).performClick();
		assertEquals("深圳", again.cityText.getText().toString());
	}

	@Test
	public void locatingWithoutAFixShowsTheFailureAndTheHeaderIsNotACity() throws Exception {
		GoodTasteMainActivity main = startMain();
		SelectCityActivity select = openCities(main);
		select.findViewById(R.id.tv_selectcity_loca).performClick();
		Screen.settle(200);
		assertEquals("定位不成功", ShadowToast.getTextOfLatestToast());
		assertEquals("定位不成功", select.headerTitle.getText().toString());
		View header = select.cityList.getAdapter().getView(0, null, select.cityList);
		select.cityList.performItemClick(header, 0, 0);
		assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
		assertTrue(!select.isFinishing());
	}
}

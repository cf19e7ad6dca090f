package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.CallLog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.solmetro.fragment.NearbySeekFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainScreenTest {

	@Test
	public void launchGoesThroughGuideToMainScreenAndItsTabs() throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		StartAppActivity start = Robolectric.buildActivity(StartAppActivity.class).setup().get();

		// First start: the guide pages come before the main screen.
		Intent guide = Screen.waitForStart(start);
		assertEquals(com.tm.guide.MainActivity.class.getName(), guide.getComponent().getClassName());
		com.tm.guide.MainActivity guideActivity = Robolectric.buildActivity(com.tm.guide.MainActivity.class, guide).setup().get();
		ViewPager pages = (ViewPager) ((ViewGroup) guideActivity.findViewById(android.R.id.content)).getChildAt(0);
		pages.setCurrentItem(pages.getAdapter().getCount() - 1);
		Screen.settle(0);
		Screen.findByText(pages, "开始体验").performClick();

		Intent mainIntent = Screen.waitForStart(start);
		assertEquals(GoodTasteMainActivity.class.getName(), mainIntent.getComponent().getClassName());
		assertEquals("tabItem4", mainIntent.getStringExtra("tabItem"));
		assertTrue(start.isFinishing());
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class, mainIntent).setup().get();
		Screen.settle(2000);

		// Page 0 lists the open invitations of the backend, nearest first.
		assertEquals("筛选", main.titleText.getText().toString());
		assertEquals(10, NearbySeekFragment.adapter.getCount());
		View first = NearbySeekFragment.adapter.getView(0, null, (ViewGroup) main.viewPager.getChildAt(0));
		assertTrue(Screen.texts(first).contains("小美"));

		String[] titles = { "筛选", "发现", "电话", "个人中心" };
		View[] tabs = { main.tabButton4, main.tabButton2, main.tabButton5, main.tabButton3 };
		for (int i = titles.length - 1; i >= 0; i--) {
			tabs[i].performClick();
			Screen.settle(0);
			assertEquals(i, main.viewPager.getCurrentItem());
			assertEquals(titles[i], main.titleText.getText().toString());
		}
	}

	@Test
	public void filterPopupNarrowsTheNearbyListToTheChosenGender() throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(2000);
		assertEquals(10, NearbySeekFragment.adapter.getCount());

		main.titleText.performClick();
		View filter = main.filterPopup.getContentView();
		filter.findViewById(R.id.tv_filter_boy).performClick();
		filter.findViewById(R.id.tv_filter_Ok).performClick();
		assertEquals(1, NearbySeekFragment.adapter.getCount());
		View only = NearbySeekFragment.adapter.getView(0, null, (ViewGroup) main.viewPager.getChildAt(0));
		assertTrue(Screen.texts(only).contains("阿杰"));

		main.titleText.performClick();
		filter = main.filterPopup.getContentView();
		filter.findViewById(R.id.tv_filter_no).performClick();
		filter.findViewById(R.id.tv_filter_Ok).performClick();
		assertEquals(10, NearbySeekFragment.adapter.getCount());
	}
}

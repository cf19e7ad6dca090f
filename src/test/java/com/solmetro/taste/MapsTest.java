package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.solmetro.fragment.NearbySeekFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MapsTest {

	@Test
	public void invitationVenueOnTheMapThenItsRoutes() throws Exception {
		// Main screen, page 0: the nearest invitation (小美 at 陶陶居), its page, its address.
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(2000);
		View first = NearbySeekFragment.adapter.getView(0, null, (ViewGroup) main.viewPager.getChildAt(0));
		first.findViewById(R.id.iv_seekItem_img).performClick();
		PfInfoActivity info = Robolectric.buildActivity(PfInfoActivity.class, Screen.waitForStart(main)).setup().get();
		Screen.settle(1000);
		TextView address = (TextView) info.findViewById(R.id.tv_lvheader_pfinfo_address);
		assertEquals("越秀区/第十甫路", address.getText().toString());
		address.performClick();

		// The venue on the map: its name and address, the user's own position and the venue marked.
		StoreInBaiduMapActivity map = Robolectric.buildActivity(StoreInBaiduMapActivity.class, Screen.waitForStart(info)).setup().get();
		Screen.settle(0);
		assertTrue(Screen.texts(map.getWindow().getDecorView()).containsAll(
				java.util.Arrays.asList("陶陶居", "广州市越秀区第十甫路20号")));
		assertTrue(map.mapView.getOverlays().get(0) instanceof LocationOverlay);
		assertTrue(map.mapView.getOverlays().get(1) instanceof ItemizedOverlay);
		assertEquals("广州市越秀区第十甫路", ShadowToast.getTextOfLatestToast());

		// The routes from the user's position (the city centre) to the venue, 2.6 km to the south-west.
		map.findViewById(R.id.tv_mapchakanluxian).performClick();
		StoreLuxianActivity routes = Robolectric.buildActivity(StoreLuxianActivity.class, Screen.waitForStart(map)).setup().get();
		Screen.settle(0);
		assertEquals("乘坐：直达线路（约2.6公里）\n\t\t\t\t从起点上车，在终点下车", row(routes.routeListOne));
		assertEquals("驾车距离约:2.6km\n从起点向西南驾车2604米，到达终点", row(routes.routeListTwo));
		assertEquals("步行距离约:2.6km\n从起点向西南步行2604米，到达终点", row(routes.routeListThree));

		// The tabs turn the pages and mark the one shown.
		routes.walkingTab.performClick();
		assertEquals(2, routes.routePager.getCurrentItem());
		assertEquals(routes.getResources().getColor(android.R.color.holo_red_light), routes.walkingTab.getCurrentTextColor());
		assertEquals(routes.getResources().getColor(android.R.color.background_dark), routes.publicTab.getCurrentTextColor());

		// The chosen driving route drawn on its own map.
		routes.routeListTwo.performItemClick(routes.routeListTwo.getAdapter().getView(0, null, routes.routeListTwo), 0, 0);
		ShowSelectedRouteActivity shown = Robolectric.buildActivity(ShowSelectedRouteActivity.class, Screen.waitForStart(routes)).setup().get();
		Screen.settle(0);
		assertEquals(1, shown.mapView.getOverlays().size());
		assertTrue(shown.mapView.getOverlays().get(0) == shown.routeOverlay);
	}

	private static String row(ListView list) {
		return Screen.texts(list.getAdapter().getView(0, null, list)).get(0);
	}
}

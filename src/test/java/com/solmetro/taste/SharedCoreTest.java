package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SharedCoreTest {

	@Test
	public void serviceClientReadsTheCityOfAPosition() {
		ShopInfo city = new ServiceClient().getCityByPosition(22.55, 114.03);
		assertEquals("深圳", city.getTitle());
		assertEquals(156, city.getLevel());
	}

	@Test
	public void storeListsArriveAsGzippedBase64NearestFirstAndPageOnPerDevice() {
		ServiceClient client = new ServiceClient();
		List stores = client.getNearbyStores(23.1206, 113.2513, "device-1");
		assertEquals(10, stores.size());
		StoreInfo nearest = (StoreInfo) stores.get(0);
		assertEquals("陶陶居", nearest.getStoreName());
		assertEquals("广州市越秀区第十甫路20号", nearest.getArea());
		assertTrue(((StoreInfo) stores.get(1)).getAvgPrice() > nearest.getAvgPrice());
		assertEquals(0, client.getSurroundingStores(23.1206, 113.2513, "device-1").size());
	}

	@Test
	public void applicationKeepsTheSavedUserAcrossLoads() {
		GoodTasteApplication app = (GoodTasteApplication) RuntimeEnvironment.getApplication();
		app.setUserId(1002);
		app.setUsername("ajie");
		app.setNickname("阿杰");
		app.setUserSex(1);
		app.saveUserPrefs();
		app.setUserId(-1);
		app.setUsername("");
		app.loadUserInfo();
		assertEquals(1002, app.getUserId());
		assertEquals("ajie", app.getUsername());
		assertEquals("阿杰", app.getNickname());
		assertEquals(1, app.getUserSex());
	}
}

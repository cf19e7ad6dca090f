package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LaunchTest {

	@Test
	public void launchScreenShowsSplash() {
		StartAppActivity activity = Robolectric.buildActivity(StartAppActivity.class).setup().get();
		ImageView splash = (ImageView) activity.findViewById(R.id.iv_startapp);
		assertNotNull(splash.getDrawable());
		assertEquals(TestApp.backend.url(), ServerConfig.serviceUrl);
	}
}

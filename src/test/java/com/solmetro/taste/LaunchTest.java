package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.solmetro.config.UpdateConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LaunchTest {

	@Test
	public void laterStartsSkipTheGuide() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("guide", Context.MODE_PRIVATE).edit()
				.putBoolean("shown", true).commit();
		StartAppActivity activity = Robolectric.buildActivity(StartAppActivity.class).setup().get();
		Intent next = Screen.waitForStart(activity);
		assertEquals(GoodTasteMainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void backOnTheGuideStillOpensTheMainScreen() throws Exception {
		StartAppActivity start = Robolectric.buildActivity(StartAppActivity.class).setup().get();
		Intent guide = Screen.waitForStart(start);
		Robolectric.buildActivity(com.tm.guide.MainActivity.class, guide).setup().get().onBackPressed();
		assertEquals(GoodTasteMainActivity.class.getName(), Screen.waitForStart(start).getComponent().getClassName());
		assertTrue(start.isFinishing());
	}

	@Test
	public void tooOldVersionShowsTheUpdateDialogInsteadOfStarting() throws Exception {
		UpdateConfig.minVersionCode = 2;
		try {
			StartAppActivity activity = Robolectric.buildActivity(StartAppActivity.class).setup().get();
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals(UpdateConfig.getUpdateTitle(),
					((TextView) dialog.getWindow().findViewById(R.id.title)).getText().toString());
			Screen.settle(2500);
			assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
		} finally {
			UpdateConfig.minVersionCode = 1;
		}
	}
}

package com.solmetro.taste;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.CallLog;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.solmetro.service.PushSmsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The README's start command: the host's part of starting the app. The backend stand-in runs and the
 * server settings point at it (TestApp), the launcher activity declared in the manifest starts, the
 * main looper runs, and each screen's visible texts are printed. The first start shows the guide;
 * its start button leads to the main screen, whose four tabs are shown in turn. The push service that the
 * app started runs too, and the notifications its pushes raise are printed.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0);
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Activity start = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
		print(start);
		// Android runs the service that the app started; here the host runs the Intent it gave startService.
		Intent pushService = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		while (!pushService.getComponent().getClassName().equals(PushSmsService.class.getName())) {
			pushService = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		}
		Robolectric.buildService(PushSmsService.class, pushService).create().startCommand(0, 1);

		Intent next = Screen.waitForStart(start);
		if (next.getComponent().getClassName().equals(com.tm.guide.MainActivity.class.getName())) {
			Activity guide = Robolectric.buildActivity(com.tm.guide.MainActivity.class, next).setup().get();
			ViewPager pages = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
			pages.setCurrentItem(pages.getAdapter().getCount() - 1);
			Screen.settle(0);
			print(guide);
			Screen.findByText(pages, "开始体验").performClick();
			next = Screen.waitForStart(start);
		}
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class, next).setup().get();
		Screen.settle(2000);
		android.support.v4.app.Fragment[] pages = { main.homeFragment, main.myFragment, main.findFragment,
				main.personCenterFragment };
		for (int page = 0; page < pages.length; page++) {
			main.viewPager.setCurrentItem(page);
			Screen.settle(500);
			System.out.println("== " + main.getClass().getName() + ", page " + page + ": "
					+ Screen.texts((android.view.View) main.titleText.getParent()));
			for (String text : Screen.texts(pages[page].getView())) {
				System.out.println("   " + text);
			}
		}
		// The service polls every ten seconds; the pushes it gets become notifications.
		NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		for (int i = 0; i < 300 && org.robolectric.Shadows.shadowOf(notifications).getAllNotifications().size() < 2; i++) {
			Screen.settle(50);
		}
		for (Notification notification : org.robolectric.Shadows.shadowOf(notifications).getAllNotifications()) {
			System.out.println("== notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
					+ " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		}
	}

	static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getName());
		for (String text : Screen.texts(activity.getWindow().getDecorView())) {
			System.out.println("   " + text);
		}
	}
}

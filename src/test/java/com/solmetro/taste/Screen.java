package com.solmetro.taste;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests and the start example read off a screen, and the waiting a device does by itself.
 */
public class Screen {

	/** Runs the main looper until the activity starts another one (at most ten seconds). */
	public static Intent waitForStart(Activity activity) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(100);
		}
		return null;
	}

	/** Lets background work finish and its results reach the main looper. */
	public static void settle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the visible text views under a view, in layout order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/**
	 * Signs in as a user does: page 3, the account line (tv_gerenzhanghao) opens LoginActivity,
	 * the account and password are typed and confirmed, and its result goes back through the
	 * main screen's onActivityResult, after which page 3 shows the user.
	 */
	public static void signIn(GoodTasteMainActivity main, String account, String password) throws InterruptedException {
		main.tabButton3.performClick();
		settle(0);
		main.personCenterFragment.getView().findViewById(R.id.tv_gerenzhanghao).performClick();
		Intent intent = waitForStart(main);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) login.findViewById(R.id.et_login_username)).setText(account);
		((EditText) login.findViewById(R.id.et_login_password)).setText(password);
		login.findViewById(R.id.tv_login_ok).performClick();
		for (int i = 0; i < 200 && !login.isFinishing(); i++) {
			settle(100);
		}
		shadowOf(main).receiveResult(intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		settle(0);
	}

	/** Signs out as a user does: the settings popup of page 3, "退出登录". */
	public static void signOut(GoodTasteMainActivity main) throws InterruptedException {
		main.tabButton3.performClick();
		settle(0);
		main.settingsImage.performClick();
		settle(0);
		ListView menu = (ListView) main.menuPopup.getContentView();
		View row = findByText(menu, "退出登录");
		menu.performItemClick(row, menu.getPositionForView(row), 0);
		settle(1000);
		org.junit.Assert.assertEquals(-1, main.app.getUserId());
	}

	public static View findByText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findByText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The app on its main screen (the device's call log provided), a second after it started. */
	public static GoodTasteMainActivity mainScreen() throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		settle(1000);
		return main;
	}

	/** The main screen with the account (password 123456) signed in through the app's own log-in. */
	public static GoodTasteMainActivity signedIn(String account) throws Exception {
		GoodTasteMainActivity main = mainScreen();
		signIn(main, account, "123456");
		return main;
	}

	/** A copy of the first row of the backend stand-in's table whose field holds the value. */
	public static JSONObject backendRow(String table, String field, Object value) throws Exception {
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

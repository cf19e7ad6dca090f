package com.solmetro.taste;

import backend.Backend;

/**
 * The app as the tests start it: before the app's own start-up, the backend stand-in runs and the
 * app's server settings point at it, and the device has its IMEI and its address book.
 */
public class TestApp extends GoodTasteApplication {

	static Backend backend;

	@Override
	public void onCreate() {
		if (backend == null) {
			try {
				backend = Backend.start();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		ServerConfig.serviceUrl = backend.url();
		ServerConfig.callServiceUrl = backend.root();
		com.solmetro.classes.ApiClient.serviceUrl = backend.url() + "/";
		org.robolectric.Shadows.shadowOf((android.telephony.TelephonyManager) getSystemService(TELEPHONY_SERVICE))
				.setDeviceId("860000000000001");
		org.robolectric.Robolectric.setupContentProvider(ContactsProvider.class, android.provider.ContactsContract.AUTHORITY);
		// Each start of the app in this JVM is a new process: the database an earlier start left
		// open in FriendDb's static fields is closed, so this start opens its own.
		com.solmetro.classes.FriendDb friends = new com.solmetro.classes.FriendDb(this);
		friends.getReadableDatabase().close();
		friends.getWritableDatabase().close();
		super.onCreate();
	}
}

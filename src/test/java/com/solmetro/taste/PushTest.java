package com.solmetro.taste;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.service.PushSmsService;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PushTest {

	ServiceController<PushSmsService> service;

	/** Stops the service and waits for its poll thread, which makes one more request after the stop. */
	@After
	public void stopService() throws InterruptedException {
		if (service != null) {
			service.destroy();
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread.getClass().getName().equals("com.solmetro.service.PollThread")) {
					thread.join();
				}
			}
		}
	}

	/** The host's part: runs the service Intent that the app handed to startService. */
	void runPushService() {
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		while (!started.getComponent().getClassName().equals(PushSmsService.class.getName())) {
			started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		}
		service = Robolectric.buildService(PushSmsService.class, started).create().startCommand(0, 1);
	}

	/** Waits (at most fifteen seconds, the service polls every ten) for the notification with the id. */
	static Notification waitForNotification(int id) throws Exception {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		for (int i = 0; i < 300 && shadowOf(manager).getNotification(id) == null; i++) {
			Screen.settle(50);
		}
		return shadowOf(manager).getNotification(id);
	}

	/** Page 3, the settings icon, "软件更新". */
	static void checkForUpdate(GoodTasteMainActivity main) throws Exception {
		main.tabButton3.performClick();
		Screen.settle(0);
		main.settingsImage.performClick();
		ListView menu = (ListView) main.menuPopup.getContentView();
		assertEquals("软件更新", Screen.texts(menu.getAdapter().getView(0, null, menu)).get(0));
		menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
		checked();
	}

	/** Waits (at most ten seconds) while the update check's progress dialog shows. */
	static void checked() throws Exception {
		for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() instanceof ProgressDialog
				&& ShadowDialog.getLatestDialog().isShowing(); i++) {
			Screen.settle(100);
		}
	}

	static File downloadedPackage() {
		return new File(Environment.getExternalStorageDirectory() + "/UU/Cache", "UU.apk");
	}

	/** The host's package manager: the downloaded archive is this app, signed with the given key. */
	static void archiveSignedWith(String key) {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		PackageInfo archive = new PackageInfo();
		archive.packageName = "com.solmetro.taste";
		archive.signatures = new Signature[] { new Signature(key) };
		shadowOf(pm).setPackageArchiveInfo(downloadedPackage().getPath(), archive);
		shadowOf(pm).getInternalMutablePackageInfo("com.solmetro.taste").signatures =
				new Signature[] { new Signature("0a0b0c") };
	}

	@Test
	public void softwareUpdateDownloadsTheNewPackageForTheInstaller() throws Exception {
		GoodTasteMainActivity main = CityTest.startMain();
		checkForUpdate(main);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件更新", shadowOf(dialog).getTitle().toString());
		assertEquals("发现新版本,是否更新？\n\n更新内容：\n新增城市选择\n修复推送消息",
				shadowOf(dialog).getMessage().toString());

		archiveSignedWith("0a0b0c");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent install = Screen.waitForStart(main);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(downloadedPackage()), install.getData());
		byte[] served = java.util.Base64.getDecoder().decode(
				TestApp.backend.data.getJSONArray("releases").getJSONObject(0).getString("content"));
		assertArrayEquals(served, Files.readAllBytes(downloadedPackage().toPath()));

		// once the installer has put version 2 in place, the versions agree
		RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.solmetro.taste").versionCode = 2;
		checkForUpdate(main);
		assertEquals("您使用的就是最新版本。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPackageSignedByAnotherKeyIsNotInstalled() throws Exception {
		GoodTasteMainActivity main = CityTest.startMain();
		checkForUpdate(main);
		archiveSignedWith("0d0e0f");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		for (int i = 0; i < 100 && !ShadowToast.showedToast("安装包校验失败"); i++) {
			Screen.settle(100);
		}
		assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void theDevicePollsItsPushesOnceAndEachOpensItsScreen() throws Exception {
		GoodTasteMainActivity main = CityTest.startMain();
		runPushService();
		Notification update = waitForNotification(110);
		Notification system = waitForNotification(106);
		assertNotNull(update);
		assertNotNull(system);
		JSONArray pushes = TestApp.backend.data.getJSONArray("pushes");
		for (int i = 0; i < pushes.length(); i++) {
			if (pushes.getJSONObject(i).getInt("Pushserver_Token_Custom") == -1) {
				assertEquals("1", pushes.getJSONObject(i).getString("Pushserver_Ispush"));
			}
		}

		// the system message opens its page
		assertEquals("系统消息", system.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		Intent page = shadowOf(system.contentIntent).getSavedIntent();
		WebAdvertActivity advert = Robolectric.buildActivity(WebAdvertActivity.class, page).setup().get();
		assertEquals("http://www.foodsite.example/activity/1",
				shadowOf((android.webkit.WebView) advert.findViewById(R.id.wv_webAdvert)).getLastLoadedUrl());

		// the new version's notification opens the main screen, which checks for the update
		assertEquals("发现新版本", update.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		Intent open = shadowOf(update.contentIntent).getSavedIntent();
		assertEquals(GoodTasteMainActivity.class.getName(), open.getComponent().getClassName());
		Robolectric.buildActivity(GoodTasteMainActivity.class, open).setup();
		checked();
		assertEquals("软件更新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	/** The screen the notification with the id opens. */
	static Intent opens(int id) throws Exception {
		Notification notification = waitForNotification(id);
		assertNotNull("notification " + id, notification);
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	@Test
	public void aSignedInUsersPushesReachTheirDeviceOnceAndEachOpensItsScreen() throws Exception {
		GoodTasteMainActivity main = CityTest.startMain();
		Screen.signIn(main, "13800000001", "123456");
		runPushService();

		Intent chat = opens(102);
		assertEquals(FriendTalkActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(1002, chat.getIntExtra(FriendTalkActivity.friendIdKey, 0));
		Intent invitation = opens(101);
		assertEquals(PfInfoActivity.class.getName(), invitation.getComponent().getClassName());
		assertEquals(2, invitation.getIntExtra("friendPf_id", 0));
		assertEquals(ReciGuessMeActivity.class.getName(), opens(110).getComponent().getClassName());
		assertEquals(UnreadMessageActivity.class.getName(), opens(100).getComponent().getClassName());
		assertEquals(GetBaseJfFromActivity.class.getName(), opens(104).getComponent().getClassName());
		assertEquals(UnreadMessageActivity.class.getName(), opens(103).getComponent().getClassName());

		// the forced logout comes last: the user is signed out and told why
		Intent told = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		while (!told.getComponent().getClassName().equals(DialogOfActivity.class.getName())) {
			told = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		DialogOfActivity dialog = Robolectric.buildActivity(DialogOfActivity.class, told).setup().get();
		assertEquals("您的账号已在另一台手机登录",
				((TextView) dialog.findViewById(R.id.tv_dialogof_content)).getText().toString());
		dialog.findViewById(R.id.tv_dialogof_ok).performClick();
		assertTrue(dialog.isFinishing());
		assertEquals(-1, main.app.getUserId());

		JSONArray pushes = TestApp.backend.data.getJSONArray("pushes");
		for (int i = 0; i < pushes.length(); i++) {
			if (pushes.getJSONObject(i).getInt("Pushserver_Token_Custom") == 1001) {
				assertEquals("1", pushes.getJSONObject(i).getString("Pushserver_Ispush"));
			}
		}
	}

	static MyPushMessageActivity openMyPushMessages(GoodTasteMainActivity main) throws Exception {
		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.ll_geren_message1).performClick();
		Intent intent = Screen.waitForStart(main);
		MyPushMessageActivity messages = Robolectric.buildActivity(MyPushMessageActivity.class, intent).setup().get();
		for (int i = 0; i < 100 && messages.adapter == null; i++) {
			Screen.settle(100);
		}
		return messages;
	}

	static java.util.List<String> row(MyPushMessageActivity messages, int position) {
		return Screen.texts(messages.adapter.getView(position, null, messages.listView));
	}

	@Test
	public void myPushMessagesListRefreshAndDelete() throws Exception {
		GoodTasteMainActivity main = CityTest.startMain();
		Screen.signIn(main, "13800000001", "123456");
		MyPushMessageActivity messages = openMyPushMessages(main);
		assertEquals(2, messages.adapter.getCount());
		assertEquals(java.util.Arrays.asList("欢迎使用有友", "2026-01-05", "系统消息"), row(messages, 0));
		assertEquals(java.util.Arrays.asList("阿杰送了你一朵花", "2026-01-06", "赠送礼物"), row(messages, 1));

		// delete the first one
		messages.findViewById(R.id.tv_mypush_delete).performClick();
		assertEquals(android.view.View.VISIBLE, messages.findViewById(R.id.ll_mypush_delete).getVisibility());
		android.view.View first = messages.adapter.getView(0, null, messages.listView);
		messages.listView.performItemClick(first, 0, 0);
		assertTrue(((android.widget.CheckBox) messages.adapter.getView(0, null, messages.listView)
				.findViewById(R.id.cb_lvitem_mypush)).isChecked());
		messages.findViewById(R.id.tv_mypush_delete_ok).performClick();
		for (int i = 0; i < 100 && messages.adapter.getCount() != 1; i++) {
			Screen.settle(100);
		}
		assertEquals(1, messages.adapter.getCount());
		assertEquals("阿杰送了你一朵花", row(messages, 0).get(0));
		JSONArray kept = TestApp.backend.data.getJSONArray("userPushes");
		for (int i = 0; i < kept.length(); i++) {
			assertTrue(kept.getJSONObject(i).getInt("UserPushMessage_UserId") != 1001
					|| kept.getJSONObject(i).getInt("UserPushMessage_Id") == 2);
		}

		// a refresh reads the list again from the stand-in (the loaded list gets a new adapter)
		PushMessageAdapter before = messages.adapter;
		messages.refreshList.doPullRefreshing(true, 0L);
		for (int i = 0; i < 100 && messages.adapter == before; i++) {
			Screen.settle(100);
		}
		assertEquals(1, messages.adapter.getCount());
		assertEquals("阿杰送了你一朵花", row(messages, 0).get(0));
	}

	@Test
	public void myPushMessagesNeedASignedInUser() throws Exception {
		GoodTasteMainActivity main = CityTest.startMain();
		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.ll_geren_message1).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}

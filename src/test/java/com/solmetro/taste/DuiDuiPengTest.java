package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.CallLog;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.classes.FileStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class DuiDuiPengTest {

	static final String TARGET = "求拼桌,一个人吃饭好寂寞";
	static final byte[] CLIP = "#!AMR\nclip".getBytes();

	private ActivityController<GoodTasteMainActivity> controller;

	/** The host's part: the media files the players open (the game's music, the voice clips). */
	@Before
	public void media() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.solmetro.taste/" + R.raw.game_bgm),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		for (String clip : new String[] { "ddp_voice_name1002", "ddp_voic1001", "ddp_voic1002" }) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice(clip)), new ShadowMediaPlayer.MediaInfo(3200, 0));
		}
	}

	static String voice(String name) {
		return new File(FileStorage.getVoiceDir(), name).getAbsolutePath();
	}

	/** The main screen with the user signed in, on page 1 (发现). */
	private GoodTasteMainActivity page1(String account) throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		controller = Robolectric.buildActivity(GoodTasteMainActivity.class).setup();
		Screen.settle(1000);
		GoodTasteMainActivity main = controller.get();
		if (account != null) {
			Screen.signIn(main, account, "123456");
		}
		main.tabButton2.performClick();
		Screen.settle(0);
		return main;
	}

	static View find(GoodTasteMainActivity main, int id) {
		return main.myFragment.getView().findViewById(id);
	}

	/** The screen that the activity started last, built from its Intent. */
	static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		Intent intent = Screen.waitForStart(from);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T next = Robolectric.buildActivity(type, intent).setup().get();
		Screen.settle(1000);
		return next;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Ticks the page-1 box without saved criteria: the settings screen opens. */
	private DDPSetting_NewActivity openSettings(GoodTasteMainActivity main) throws Exception {
		CheckBox box = (CheckBox) find(main, R.id.cb_openddp);
		box.performClick();
		assertFalse(box.isChecked());
		assertEquals("请设置对对碰条件", ShadowToast.getTextOfLatestToast());
		return next(main, DDPSetting_NewActivity.class);
	}

	/** Picks 30-40岁 and the target TARGET in the settings screen. */
	static void pickAgeAndTarget(DDPSetting_NewActivity settings) {
		settings.findViewById(R.id.tv_ddpAge_30To40).performClick();
		settings.findViewById(R.id.civ_selectParent).performClick();
		ListView targets = (ListView) settings.popupWindow.getContentView();
		targets.performItemClick(targets.getAdapter().getView(7, null, targets), 7, 7);
		assertEquals(TARGET, text(settings, R.id.tv_parentContent));
	}

	/** 确定: the criteria go to the stand-in and the screen closes; the main screen shows again. */
	private void save(DDPSetting_NewActivity settings) throws Exception {
		settings.findViewById(R.id.tv_ddpsetting_ok).performClick();
		for (int i = 0; i < 100 && !settings.isFinishing(); i++) {
			Screen.settle(100);
		}
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		controller.pause().resume();
		Screen.settle(0);
	}

	static JSONObject ddpRecord(int userId) throws Exception {
		return TestApp.backend.find("ddp", "NearLyDDP_UserId", userId);
	}

	static java.util.List<String> row(DuiDuiPengResultListActivity list, int position) {
		return Screen.texts(DuiDuiPengResultListActivity.resultAdapter.getView(position, null, list.pullRefreshList));
	}

	static ListView listView(DuiDuiPengResultListActivity list) {
		return (ListView) list.pullRefreshList.getRefreshableView();
	}

	@Test
	public void criteriaSetFromPage1FindTheMatchesAndOneOpens() throws Exception {
		GoodTasteMainActivity main = page1("13800000001");
		DDPSetting_NewActivity settings = openSettings(main);
		assertFalse(ShadowToast.showedToast("请完善资料"));
		assertEquals("请设置对对碰资料", ShadowToast.getTextOfLatestToast());
		pickAgeAndTarget(settings);

		// a photo from the camera: the camera writes it where the screen asked
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		settings.findViewById(R.id.iv_addPhoto).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		File photo = new File(((android.net.Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		photo.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(settings).receiveResult(camera.intent, Activity.RESULT_OK, null);

		// a voice clip held down for more than a second; the microphone's clip lands where the recorder writes
		View talk = settings.findViewById(R.id.ll_ddp_Talk);
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		FileOutputStream clip = new FileOutputStream(voice("ddp_voic1001"));
		clip.write(CLIP);
		clip.close();
		Screen.settle(1500);
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals("3s", text(settings, R.id.tv_talkTime));
		assertEquals("点击播放", text(settings, R.id.tv_talk));

		save(settings);
		JSONObject saved = ddpRecord(1001);
		assertEquals(1, saved.getInt("NearLyDDP_Sex"));
		assertEquals("30-40岁", saved.getString("NearLyDDP_AgeArea"));
		assertEquals(TARGET, saved.getString("NearLyDDP_Target"));
		assertEquals(0, saved.getInt("NearLyDDP_MySex"));
		assertTrue(saved.getString("NearLyDDP_ImgContent").length() > 0);
		assertTrue(Arrays.equals(CLIP, android.util.Base64.decode(saved.getString("NearLyDDP_VoicContent"), 0)));

		// back on page 1 the box is on, and the entry opens the matches: 阿杰 asks for her
		assertTrue(((CheckBox) find(main, R.id.cb_openddp)).isChecked());
		find(main, R.id.ll_duiDuiPeng).performClick();
		DuiDuiPengResultListActivity list = next(main, DuiDuiPengResultListActivity.class);
		assertEquals(1, DuiDuiPengResultListActivity.resultAdapter.getCount());
		assertTrue(row(list, 0).containsAll(Arrays.asList("阿杰", "30-40岁", "2026-01-06 20:00:00", "35")));

		View first = DuiDuiPengResultListActivity.resultAdapter.getView(0, null, list.pullRefreshList);
		listView(list).performItemClick(first, 1, 0);
		DDPInfoActivity info = next(list, DDPInfoActivity.class);
		assertEquals("阿杰", text(info, R.id.tv_ddpinfo_nick));
		assertEquals("35岁", text(info, R.id.tv_ddpinfo_age));
		assertEquals("30-40岁", text(info, R.id.tv_ddpinfo_content));
		assertEquals("3s", text(info, R.id.tv_ddpinfo_play));
		Bitmap picture = ((BitmapDrawable) ((ImageView) info.findViewById(R.id.iv_ddpinfo_pic)).getDrawable()).getBitmap();
		assertEquals(8, picture.getWidth());
	}

	@Test
	public void theSettingsScreenRestoresTheCriteriaSavedOnTheServer() throws Exception {
		GoodTasteMainActivity main = page1("13800000002");
		DDPSetting_NewActivity settings = openSettings(main);
		assertEquals(0, settings.sex);
		assertEquals(2, settings.ageIndex);
		assertEquals(TARGET, text(settings, R.id.tv_parentContent));
		assertEquals("3s", text(settings, R.id.tv_talkTime));
		assertEquals("点击播放", text(settings, R.id.tv_talk));
		Bitmap picture = ((BitmapDrawable) ((ImageView) settings.findViewById(R.id.iv_addPhoto)).getDrawable()).getBitmap();
		assertEquals(8, picture.getWidth());

		// the criteria now stand on this device too: the box opens the matches at once
		settings.findViewById(R.id.iv_setting_back).performClick();
		((CheckBox) find(main, R.id.cb_openddp)).performClick();
		assertEquals(DuiDuiPengResultListActivity.class.getName(),
				Screen.waitForStart(main).getComponent().getClassName());
	}

	@Test
	public void page1AsksForASignedInUserAndTheSwitch() throws Exception {
		GoodTasteMainActivity main = page1(null);
		CheckBox box = (CheckBox) find(main, R.id.cb_openddp);
		box.performClick();
		assertFalse(box.isChecked());
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		find(main, R.id.ll_duiDuiPeng).performClick();
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		Screen.signIn(main, "13800000004", "123456");
		main.tabButton2.performClick();
		find(main, R.id.ll_duiDuiPeng).performClick();
		assertEquals("请打开对对碰按钮", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/** The device's media store, as far as starting the camera asks it: a scanned file keeps its address. */
	public static class MediaScanner extends android.content.ContentProvider {
		@Override
		public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
			android.os.Bundle out = new android.os.Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args,
				String order) {
			return null;
		}

		@Override
		public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
			return null;
		}

		@Override
		public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public int delete(android.net.Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(android.net.Uri uri) {
			return null;
		}
	}
}

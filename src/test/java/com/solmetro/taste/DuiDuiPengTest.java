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

import com.elvario.Enemy;
import com.elvario.EngineView;
import com.elvario.GameState;
import com.elvario.GameWorld;
import com.elvario.SoundManager;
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
		for (String clip : new String[] { "ddp_voice_name1002", "ddp_voic1001", "ddp_voic1004" }) {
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

		// a voice clip: a short press is refused; one held down for more than a second is kept (the
		// microphone's clip lands where the recorder writes)
		View talk = settings.findViewById(R.id.ll_ddp_Talk);
		// a press that the system cancels stops the recording and closes its dialog
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_CANCEL, 10, 10, 0));
		assertFalse(settings.loadingDialog.isShowing());
		Screen.settle(300);
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));
		assertTrue(Screen.texts(ShadowToast.getLatestToast().getView()).contains("时间太短   录音失败"));
		assertEquals(View.GONE, settings.findViewById(R.id.ll_deleteTalk).getVisibility());
		Screen.settle(300);
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		FileOutputStream clip = new FileOutputStream(voice("ddp_voic1001"));
		clip.write(CLIP);
		clip.close();
		Screen.settle(1500);
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals("3s", text(settings, R.id.tv_talkTime));
		assertEquals("点击播放", text(settings, R.id.tv_talk));
		assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_deleteTalk).getVisibility());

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
		for (int i = 0; i < 100 && DuiDuiPengResultListActivity.resultAdapter.getCount() == 0; i++) {
			Screen.settle(100);
		}
		assertEquals(1, DuiDuiPengResultListActivity.resultAdapter.getCount());
		assertTrue(row(list, 0).containsAll(Arrays.asList("阿杰", "30-40岁", "35")));

		View first = DuiDuiPengResultListActivity.resultAdapter.getView(0, null, list.pullRefreshList);
		listView(list).performItemClick(first, 1, 0);
		DDPInfoActivity info = next(list, DDPInfoActivity.class);
		assertEquals("阿杰", text(info, R.id.tv_ddpinfo_nick));
		assertEquals("35岁", text(info, R.id.tv_ddpinfo_age));
		assertEquals("30-40岁", text(info, R.id.tv_ddpinfo_content));
		assertEquals("3s", text(info, R.id.tv_ddpinfo_play));
		assertEquals(8, picture(info, R.id.iv_ddpinfo_pic).getWidth());

		// the picture opens at full size
		info.findViewById(R.id.iv_ddpinfo_pic).performClick();
		ShowOnePicActivity full = next(info, ShowOnePicActivity.class);
		assertEquals(8, picture(full, R.id.tiv_showPhoto).getWidth());

		// reporting the match: the reason typed in the dialog reaches the stand-in
		info.findViewById(R.id.ll_ddpinfo_jubao).performClick();
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.et_dialog_liuyan)).setText("骚扰");
		dialog.findViewById(R.id.bt_dialog_liuyansend).performClick();
		for (int i = 0; i < 50 && !ShadowToast.showedToast("举报成功"); i++) {
			Screen.settle(100);
		}
		JSONObject report = TestApp.backend.data.getJSONArray("userReports").getJSONObject(0);
		assertEquals(1002, report.getInt("ReportAllUsers_Userid"));
		assertEquals(1001, report.getInt("ReportAllUsers_ReportUserid"));
		assertEquals("骚扰", report.getString("ReportAllUsers_Content"));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aMatchWithoutAVoiceClipOpensWithItsNameAgeAndPicture() throws Exception {
		GoodTasteMainActivity main = page1("13800001203");
		DDPSetting_NewActivity settings = openSettings(main);
		settings.findViewById(R.id.tv_ddpSex_girl).performClick();
		settings.findViewById(R.id.tv_ddpAge_23To29).performClick();
		settings.findViewById(R.id.civ_selectParent).performClick();
		ListView targets = (ListView) settings.popupWindow.getContentView();
		targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);
		save(settings);
		find(main, R.id.ll_duiDuiPeng).performClick();
		DuiDuiPengResultListActivity list = next(main, DuiDuiPengResultListActivity.class);
		for (int i = 0; i < 100 && DuiDuiPengResultListActivity.resultAdapter.getCount() == 0; i++) {
			Screen.settle(100);
		}
		assertTrue(row(list, 0).contains("莉莉"));
		listView(list).performItemClick(DuiDuiPengResultListActivity.resultAdapter.getView(0, null, list.pullRefreshList), 1, 0);
		DDPInfoActivity info = next(list, DDPInfoActivity.class);
		assertEquals("莉莉", text(info, R.id.tv_ddpinfo_nick));
		assertEquals("28岁", text(info, R.id.tv_ddpinfo_age));
		assertEquals(8, picture(info, R.id.iv_ddpinfo_pic).getWidth());
		assertEquals(View.GONE, info.findViewById(R.id.ll_ddpinfo_play).getVisibility());
	}

	static Bitmap picture(Activity activity, int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	@Test
	public void matchesFoundOnAPushedUpdateAreNotifiedAndKeptInTheHistory() throws Exception {
		GoodTasteMainActivity main = page1("13800000005");
		DDPSetting_NewActivity settings = openSettings(main);
		pickAgeAndTarget(settings);
		save(settings);

		// the box turns matching off and on at the stand-in; on, it opens the matches
		CheckBox box = (CheckBox) find(main, R.id.cb_openddp);
		box.performClick();
		Screen.settle(500);
		assertEquals(0, ddpRecord(1005).getInt("NearLyDDP_IsOpen"));
		box.performClick();
		Intent matches = Screen.waitForStart(main);
		ActivityController<DuiDuiPengResultListActivity> first = Robolectric.buildActivity(
				DuiDuiPengResultListActivity.class, matches).setup();
		Screen.settle(1000);
		assertEquals(1, ddpRecord(1005).getInt("NearLyDDP_IsOpen"));
		first.get().findViewById(R.id.ib_ddpresult_back).performClick();
		assertTrue(first.get().isFinishing());
		first.pause().stop().destroy();

		// the push "更新对对碰数据": the device sends its place and hears of the matches it has not seen
		runPushService();
		Notification found = PushTest.waitForNotification(105);
		assertNotNull(found);
		assertEquals("对对碰有新发现!", found.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		Intent open = shadowOf(found.contentIntent).getSavedIntent();
		DuiDuiPengResultListActivity list = Robolectric.buildActivity(DuiDuiPengResultListActivity.class, open)
				.setup().get();
		Screen.settle(1000);
		assertEquals(1, DuiDuiPengResultListActivity.resultAdapter.getCount());
		assertTrue(row(list, 0).contains("阿杰"));

		// the settings menu's 查看匹配历史 lists them; one opens, and one is deleted
		list.findViewById(R.id.tv_setting).performClick();
		ListView menu = (ListView) list.popupWindow.getContentView();
		assertEquals("查看匹配历史", Screen.texts(menu.getAdapter().getView(1, null, menu)).get(0));
		menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
		DDPInfoHistoryActivity history = next(list, DDPInfoHistoryActivity.class);
		ListView kept = (ListView) history.findViewById(R.id.lv_ddphistory);
		assertEquals(1, kept.getAdapter().getCount());
		View seen = kept.getAdapter().getView(0, null, kept);
		assertTrue(Screen.texts(seen).containsAll(Arrays.asList("阿杰", "30-40岁", "35岁")));
		kept.performItemClick(seen, 0, 0);
		Intent info = Screen.waitForStart(history);
		assertEquals(DDPInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals(1002, info.getIntExtra("userid", 0));

		history.findViewById(R.id.ib_ddphistory_delete).performClick();
		seen = kept.getAdapter().getView(0, null, kept);
		kept.performItemClick(seen, 0, 0);
		assertTrue(((CheckBox) kept.getAdapter().getView(0, null, kept).findViewById(R.id.cb_lvitem_ddpresult)).isChecked());
		history.findViewById(R.id.tv_ddphistory_delete_ok).performClick();
		assertEquals(0, kept.getAdapter().getCount());
		assertEquals(0, new com.solmetro.classes.DdpHistoryStore(history).getAll().size());
	}

	@Test
	@Config(shadows = DrawnSurface.class)
	public void theListHeaderStartsTheGameAndItsScoreIsSubmitted() throws Exception {
		GoodTasteMainActivity main = page1("13800000004");
		openSettings(main).findViewById(R.id.iv_setting_back).performClick();
		((CheckBox) find(main, R.id.cb_openddp)).performClick();
		DuiDuiPengResultListActivity list = next(main, DuiDuiPengResultListActivity.class);
		EngineView engine = list.engineView;
		assertEquals(View.GONE, engine.getVisibility());

		// the header starts a level (大伟's: a man plays level 1) and shows the game; the host makes its surface
		ListView rows = listView(list);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.ll_header_ddp).performClick();
		assertEquals(View.VISIBLE, engine.getVisibility());
		assertTrue(GameState.isGameRunning());
		assertEquals(1, GameState.getLevel());
		assertTrue(SoundManager.bgmPlayer.isPlaying());
		DrawnSurface surface = (DrawnSurface) org.robolectric.shadow.api.Shadow.extract(engine);
		surface.holder().create();
		try {
			// the player shoots the skull carts; three hits end the game
			java.util.List<Integer> walkers = new java.util.ArrayList<Integer>();
			play(engine, walkers);
			assertTrue(GameState.gameOver);
			int men = GameState.manScore, women = GameState.girlScore;
			// the frame is drawn into the surface: the sky, and the field's pictures on it
			String frame = shadowOf(surface.holder().posted).getDescription();
			assertTrue(frame.startsWith("draw color " + 0xFF00BFFF));
			assertTrue(frame.contains("Bitmap at (0,672)") && frame.contains("Bitmap at (20,0)"));

			// a tap on the result sends the score and starts again
			touch(engine, MotionEvent.ACTION_DOWN, 240, 400);
			touch(engine, MotionEvent.ACTION_UP, 240, 400);
			for (int i = 0; i < 50 && (TestApp.backend.find("gameScores", "NameOfGamescs_Userid", 1004) == null || GameState.gameOver); i++) {
				Screen.settle(100);
			}
			JSONObject score = TestApp.backend.find("gameScores", "NameOfGamescs_Userid", 1004);
			assertEquals(men, score.getInt("NameOfGamescs_MaleNum"));
			assertEquals(women, score.getInt("NameOfGamescs_FemaleNum"));
			assertFalse(GameState.gameOver);

			// the walkers are the players near him, nearest first: 阿杰 (1.0 km) before 莉莉 (1.5 km)
			for (int i = 0; i < 300 && !walkers.contains(1003); i++) {
				watch(walkers);
				Screen.settle(100);
			}
			assertTrue(walkers.toString(), walkers.contains(1002) && walkers.indexOf(1002) < walkers.indexOf(1003));

			// back hides the game and pauses it
			list.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
			assertEquals(View.GONE, engine.getVisibility());
			assertFalse(GameState.isGameRunning());
		} finally {
			surface.holder().destroy();
		}
	}

	/** A touch on the game at a point of its 480 x 780 field. */
	static void touch(EngineView engine, int action, int x, int y) {
		engine.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * GameState.scaleX + 0.5f, y * GameState.scaleY + 0.5f, 0));
	}

	/** The players' walkers on the field, added to the list in the order they come on. */
	static void watch(java.util.List<Integer> walkers) {
		for (Enemy enemy : creatures()) {
			if (!enemy.getGame().isFlag() && !walkers.contains(enemy.getGame().getId())) {
				walkers.add(enemy.getGame().getId());
			}
		}
	}

	static java.util.List<Enemy> creatures() {
		while (true) {
			try {
				return new java.util.ArrayList<Enemy>(GameWorld.creatures);
			} catch (RuntimeException changing) {
				// the game's thread moved them meanwhile
			}
		}
	}

	/**
	 * Plays as a user does: aims at a skull cart where shot and cart meet (the shot speeds up 0.3 a
	 * frame, the cart walks 6 a frame) and fires, once a second, until the game is over.
	 */
	static void play(EngineView engine, java.util.List<Integer> walkers) throws Exception {
		for (int round = 0; round < 120 && !GameState.gameOver; round++) {
			watch(walkers);
			int bestAngle = 0, bestFrames = Integer.MAX_VALUE;
			for (Enemy cart : creatures()) {
				if (!cart.getGame().isFlag() || cart.isDying()) {
					continue;
				}
				for (int angle = -124; angle <= -56; angle++) {
					double a = Math.PI * (360 - angle) / 180;
					double x0 = 248 + Math.cos(a) * 95 + 18, y0 = 688 - Math.sin(a) * 95 + 28;
					for (int n = 1; n < bestFrames && n < 200; n++) {
						double d = 0.3 * n * (n + 1) / 2;
						if (cart.collides((float) (x0 + Math.cos(a) * d - 6 * n), (float) (y0 - Math.sin(a) * d), 16, 16)) {
							bestAngle = angle;
							bestFrames = n;
							break;
						}
					}
				}
			}
			if (bestFrames < Integer.MAX_VALUE) {
				int k = bestAngle + 90;
				int x = 240 + 7 * k + (k < 0 ? -3 : 3);
				touch(engine, MotionEvent.ACTION_DOWN, x, 700);
				touch(engine, MotionEvent.ACTION_UP, x, 700);
			}
			Screen.settle(1050);
		}
	}

	private com.solmetro.service.PushSmsService pushService;

	/** The host's part: runs the service Intent that the app handed to startService. */
	void runPushService() {
		Intent started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
		while (!started.getComponent().getClassName().equals(com.solmetro.service.PushSmsService.class.getName())) {
			started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
		}
		pushService = Robolectric.buildService(com.solmetro.service.PushSmsService.class, started).create()
				.startCommand(0, 1).get();
	}

	/** Stops the push service and waits for its poll thread, which makes one more request after the stop. */
	@org.junit.After
	public void stopPushService() throws InterruptedException {
		if (pushService != null) {
			pushService.onDestroy();
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread.getClass().getName().equals("com.solmetro.service.PollThread")) {
					thread.join();
				}
			}
		}
	}

	@Test
	public void theSettingsScreenRestoresTheCriteriaSavedOnTheServer() throws Exception {
		GoodTasteMainActivity main = page1("13800000004");
		DDPSetting_NewActivity settings = openSettings(main);
		// his profile has no nickname yet: page 1 tells him to complete it
		assertTrue(ShadowToast.showedToast("请完善资料"));
		assertEquals(0, settings.sex);
		assertEquals(1, settings.ageIndex);
		assertEquals("看电影,找个人看一场电影", text(settings, R.id.tv_parentContent));
		assertEquals("3s", text(settings, R.id.tv_talkTime));
		assertEquals("点击播放", text(settings, R.id.tv_talk));
		assertEquals(8, picture(settings, R.id.iv_addPhoto).getWidth());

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

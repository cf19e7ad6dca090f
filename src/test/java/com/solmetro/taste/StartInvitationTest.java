package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.solmetro.service.PushSmsService;
import com.solmetro.fragment.NearbySeekFragment;
import com.solmetro.timewheel.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class StartInvitationTest {

	@Before
	public void device() {
		// The device has its call log and a memory card.
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void strangerInvitationWithTimeVenueAndPhotoShowsOnPageZero() throws Exception {
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, "13800000002", "123456");
		main.tabButton4.performClick();
		Intent startIntent = openStartMenuItem(main);
		StartPleaseFoodStrangerActivity start = Robolectric.buildActivity(StartPleaseFoodStrangerActivity.class, startIntent).setup().get();

		// The time: the day wheel turned on by one, and the dialog's title follows it.
		start.findViewById(R.id.ll_startstranger_selecttime).performClick();
		AlertDialog timeDialog = ShadowAlertDialog.getLatestAlertDialog();
		WheelView dayWheel = (WheelView) timeDialog.findViewById(R.id.day);
		int today = dayWheel.getCurrentValue();
		// one row of the wheel up (its rows are twice its text, 3% of the screen's height)
		drag(dayWheel, -start.getResources().getDisplayMetrics().heightPixels * 3 / 100 * 2);
		Calendar day = Calendar.getInstance();
		int tomorrow = today == day.getActualMaximum(Calendar.DAY_OF_MONTH) ? 1 : today + 1;
		assertEquals(tomorrow, dayWheel.getCurrentValue());
		String date = String.format("%d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, tomorrow);
		assertTrue(shadowOf(timeDialog).getTitle().toString().startsWith(date + " 周"));
		timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(0);
		assertTrue(start.timeView.getText().toString().startsWith(date + " 周"));

		start.findViewById(R.id.cb_startstranger_girl).performClick();
		chooseVenue(start, 0);
		assertEquals("广州酒家", ((android.widget.TextView) start.findViewById(R.id.tv_startstranger_storename)).getText().toString());

		// The picture: one from the gallery, cropped by the system's crop screen.
		start.photoImage.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent pick = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File picture = new File(start.getCacheDir(), "gallery.jpg");
		writePicture(new FileOutputStream(picture), 1024, 768);
		shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		cropAndReturn(start);
		assertTrue(start.hasPhoto);

		start.findViewById(R.id.ll_startstranger_ok).performClick();
		for (int i = 0; i < 50 && !start.isFinishing(); i++) {
			Screen.settle(100);
		}
		assertEquals("发起成功.", ShadowToast.getTextOfLatestToast());

		// The stand-in holds it (a stranger invitation for women, its picture kept as a file) ...
		JSONObject pf = last("pleasefoods");
		assertEquals(1002, pf.getInt("PleaseFood_UserID"));
		assertEquals(0, pf.getInt("PleaseFood_Type"));
		assertEquals(0, pf.getInt("PleaseFood_Sex"));
		assertEquals(date, pf.getString("PleaseFood_Action_Date"));
		assertEquals("广州酒家", pf.getString("PleaseFood_Stores"));
		assertEquals("约饭", pf.getString("PleaseFood_MeetingType"));
		String photo = pf.getString("PleaseFood_BZ");
		assertEquals("pf" + pf.getInt("PleaseFood_ID") + "photo.jpg", photo);
		assertTrue(TestApp.backend.data.getJSONArray("files").toString().contains(photo.replace(".jpg", "")));

		// ... and back on the main screen, page 0 lists it with the poster, the venue and the time.
		shadowOf(main).receiveResult(startIntent, shadowOf(start).getResultCode(), shadowOf(start).getResultIntent());
		Screen.settle(2000);
		View row = null;
		for (int i = 0; i < NearbySeekFragment.adapter.getCount() && row == null; i++) {
			View view = NearbySeekFragment.adapter.getView(i, null, (ViewGroup) main.viewPager.getChildAt(0));
			if (Screen.texts(view).contains("广州酒家")) {
				row = view;
			}
		}
		assertTrue(Screen.texts(row).containsAll(java.util.Arrays.asList("阿杰", "只限女生")));
		assertTrue(Screen.texts(row).toString().contains(date));
		// its picture in place of the venue kind's
		android.widget.ImageView image = (android.widget.ImageView) row.findViewById(R.id.iv_seekItem_img);
		for (int i = 0; i < 50 && shownResource(image) == R.drawable.test1; i++) {
			Screen.settle(100);
		}
		assertTrue(shownResource(image) != R.drawable.test1);
	}

	@Test
	public void invitationNeedsASignedInUserThenTimeWhomAndVenueInTurn() throws Exception {
		GoodTasteMainActivity main = startMain();
		main.findViewById(R.id.iv_goodtaste_add).performClick();
		ListView menu = (ListView) main.startMenuPopup.getContentView();
		menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());

		// a user who has not filled in a profile
		Screen.signIn(main, "13800000003", "123456");
		StartPleaseFoodStrangerActivity start = Robolectric.buildActivity(StartPleaseFoodStrangerActivity.class, openStartMenuItem(main)).setup().get();
		View ok = start.findViewById(R.id.ll_startstranger_ok);
		ok.performClick();
		assertEquals("还没有选择时间", ShadowToast.getTextOfLatestToast());
		start.findViewById(R.id.ll_startstranger_selecttime).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(0);
		ok.performClick();
		assertEquals("请选择想和谁约会.", ShadowToast.getTextOfLatestToast());
		start.findViewById(R.id.cb_startstranger_nosex).performClick();
		ok.performClick();
		assertEquals("还没有选择商铺", ShadowToast.getTextOfLatestToast());
		int invitations = TestApp.backend.data.getJSONArray("pleasefoods").length();
		assertFalse(start.isFinishing());
		assertEquals(invitations, TestApp.backend.data.getJSONArray("pleasefoods").length());

		chooseVenue(start, 0);
		ok.performClick();
		for (int i = 0; i < 50 && !start.isFinishing(); i++) {
			Screen.settle(100);
		}
		assertEquals("发起成功.", ShadowToast.getTextOfLatestToast());
		assertEquals(1003, last("pleasefoods").getInt("PleaseFood_UserID"));
	}

	@Test
	public void photoFromTheCameraIsCroppedAndShown() throws Exception {
		Robolectric.setupContentProvider(PhotosTest.Gallery.class, MediaStore.AUTHORITY);
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, "13800000002", "123456");
		StartPleaseFoodStrangerActivity start = Robolectric.buildActivity(StartPleaseFoodStrangerActivity.class, openStartMenuItem(main)).setup().get();

		start.photoImage.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent camera = shadowOf(start).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera writes its picture to the file of the media store's address it was given.
		writePicture(new FileOutputStream(PhotosTest.Gallery.path((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))), 1024, 768);
		shadowOf(start).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = cropAndReturn(start);
		assertEquals(new File(cacheDir(), "startPF.jpg").getAbsolutePath(), crop.getData().getPath());
		assertTrue(start.hasPhoto);

		// Taken again, the photo can be cleared: the venue kind's picture is back.
		start.photoImage.performClick();
		AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, choices.getListView().getAdapter().getCount());
		shadowOf(choices).clickOnItem(2);
		assertFalse(start.hasPhoto);
	}

	@Test
	public void voiceHeldDownIsKeptPlayedAndSentAndATooShortOneIsDropped() throws Exception {
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, "13800000002", "123456");
		StartPleaseFoodStrangerActivity start = Robolectric.buildActivity(StartPleaseFoodStrangerActivity.class, openStartMenuItem(main)).setup().get();
		View voice = start.findViewById(R.id.ll_startstranger_play);

		// A press that the system cancels stops the recording and closes its dialog.
		touch(voice, MotionEvent.ACTION_DOWN);
		touch(voice, MotionEvent.ACTION_CANCEL);
		assertFalse(start.dialog.isShowing());

		// Let go within a second: the recording is dropped.
		touch(voice, MotionEvent.ACTION_DOWN);
		Screen.settle(400);
		touch(voice, MotionEvent.ACTION_UP);
		assertTrue(Screen.texts(ShadowToast.getLatestToast().getView()).contains("时间太短   录音失败"));
		assertFalse(start.hasVoice);

		// Held down longer: the microphone's clip is kept and its length shown.
		touch(voice, MotionEvent.ACTION_DOWN);
		assertTrue(start.dialog.isShowing());
		Screen.settle(1300);
		byte[] clip = new byte[200];
		System.arraycopy("#!AMR\n".getBytes(), 0, clip, 0, 6);
		Files.write(new File(start.voicePath).toPath(), clip);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(start.voicePath), new ShadowMediaPlayer.MediaInfo(4800, 0));
		touch(voice, MotionEvent.ACTION_UP);
		assertFalse(start.dialog.isShowing());
		assertTrue(start.hasVoice);
		assertEquals("4s", start.playText.getText().toString());

		// A tap on it offers to play it or to clear it; played, it shows its length again when done.
		voice.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("正在播放", start.playText.getText().toString());
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
		assertEquals("4s", start.playText.getText().toString());

		// Sent with the invitation, the clip is kept as a file of the stand-in.
		chooseTimeAnyoneAndVenue(start);
		start.findViewById(R.id.ll_startstranger_ok).performClick();
		for (int i = 0; i < 50 && !start.isFinishing(); i++) {
			Screen.settle(100);
		}
		JSONObject pf = last("pleasefoods");
		assertEquals("pf" + pf.getInt("PleaseFood_ID") + "voice.amr", pf.getString("PleaseFood_Title"));
		JSONObject file = last("files");
		assertEquals("pf" + pf.getInt("PleaseFood_ID") + "voice", file.getString("name"));
		assertEquals(java.util.Base64.getEncoder().encodeToString(clip), file.getString("content"));
	}

	@Test
	public void giftIsPaidWithPointsAndOneBeyondThemAsksToRecharge() throws Exception {
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, "13800000002", "123456");
		StartPleaseFoodStrangerActivity start = Robolectric.buildActivity(StartPleaseFoodStrangerActivity.class, openStartMenuItem(main)).setup().get();
		assertEquals(80, start.tasteApp.getUserPoints());

		// The catalogue's prices on the gifts of the dialog.
		start.findViewById(R.id.ll_startstranger_selectgift).performClick();
		Screen.settle(1000);
		Dialog gifts = ShadowDialog.getLatestDialog();
		assertTrue(gifts instanceof GiftSelectDialog);
		View page = gifts.getWindow().getDecorView();

		// A ring (100 points) is more than the user has: the dialog offers to recharge.
		((View) Screen.findByText(page, "100积分").getParent()).performClick();
		gifts.findViewById(R.id.iv_diaselectgift_zeng).performClick();
		gifts.findViewById(R.id.ll_diaselectgift_ok).performClick();
		AlertDialog recharge = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您的积分不足，无法发起约会，是否充值?", shadowOf(recharge).getMessage().toString());
		recharge.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(0);
		assertEquals(RechargeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(gifts.isShowing());

		// Two bells (10 points each) it has.
		((View) Screen.findByText(page, "10积分").getParent()).performClick();
		gifts.findViewById(R.id.iv_diaselectgift_zeng).performClick();
		gifts.findViewById(R.id.iv_diaselectgift_zeng).performClick();
		assertEquals("总积分 : 20", ((android.widget.TextView) gifts.findViewById(R.id.tv_diaselectgift_showjf)).getText().toString());
		gifts.findViewById(R.id.ll_diaselectgift_ok).performClick();
		assertFalse(gifts.isShowing());
		assertEquals("礼物", start.giftTipView.getText().toString());

		// Sent: the points pay for the gift, which the invitation carries.
		chooseTimeAnyoneAndVenue(start);
		start.findViewById(R.id.ll_startstranger_ok).performClick();
		for (int i = 0; i < 50 && !start.isFinishing(); i++) {
			Screen.settle(100);
		}
		assertEquals(60, TestApp.backend.data.getJSONArray("users").getJSONObject(1).getInt("UserInfo_JF"));
		assertEquals("-20", last("baseJfRecords").getString("FromBaseJf_Money"));
		assertEquals(1002, last("baseJfRecords").getInt("FromBaseJf_UserId"));
		JSONObject gift = last("pleasefoods").getJSONObject("PleaseFood_Gifs");
		assertEquals(1, gift.getInt("GifsID"));
		assertEquals(2, gift.getInt("GifsNum"));
		assertEquals(10, gift.getInt("GifsPrice"));
		for (int i = 0; i < 50 && start.tasteApp.getUserPoints() != 60; i++) {
			Screen.settle(100);
		}
		assertEquals(60, start.tasteApp.getUserPoints());
	}

	@Test
	public void invitationToChosenFriendsIsKeptForThemAndPushedToEach() throws Exception {
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, "13800000001", "123456");
		StartPleaseFoodStrangerActivity start = Robolectric.buildActivity(StartPleaseFoodStrangerActivity.class, openStartMenuItem(main)).setup().get();

		// The friend list as a picker: 大伟 ticked.
		start.findViewById(R.id.ll_startpf_selectfriend).performClick();
		Intent pick = Screen.waitForStart(start);
		FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class, pick).setup().get();
		for (int i = 0; i < 50 && friends.adapter.getCount() == 0; i++) {
			Screen.settle(100);
		}
		View row = friends.adapter.getView(0, null, friends.listView);
		assertEquals("大伟", ((android.widget.TextView) row.findViewById(R.id.tv_friendName)).getText().toString());
		friends.listView.performItemClick(row, 0, 0);
		friends.findViewById(R.id.tv_friendlist_selectok).performClick();
		shadowOf(start).receiveResult(pick, shadowOf(friends).getResultCode(), null);

		start.findViewById(R.id.ll_startstranger_selecttime).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(0);
		chooseVenue(start, 1);
		start.findViewById(R.id.ll_startstranger_ok).performClick();
		for (int i = 0; i < 50 && !start.isFinishing(); i++) {
			Screen.settle(100);
		}
		assertEquals("发起成功.", ShadowToast.getTextOfLatestToast());

		// An invitation to friends (type 1) for one, kept for 大伟, and his device told of it.
		JSONObject pf = last("pleasefoods");
		int id = pf.getInt("PleaseFood_ID");
		assertEquals(1, pf.getInt("PleaseFood_Type"));
		assertEquals(1, pf.getInt("PleaseFood_PepoleNum_Hope"));
		JSONObject invited = last("pleasefoodFriends");
		assertEquals(id, invited.getInt("FriendPleaseFood_PleaseFoodId"));
		assertEquals(1018, invited.getInt("FriendPleaseFood_FriendId"));
		JSONObject push = last("pushes");
		assertEquals(1018, push.getInt("Pushserver_Token_Custom"));
		assertEquals("约饭", push.getString("Pushserver_Type"));
		assertEquals(String.valueOf(id), push.getString("Pushserver_Content"));
	}

	@Test
	public void friendsInvitationFromTheTypeChooserIsAcceptedByTheFriend() throws Exception {
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, "13800000001", "123456");
		// Nothing in the app starts the type chooser: the job starts there.
		SelectPleaseFoodTypeActivity type = Robolectric.buildActivity(SelectPleaseFoodTypeActivity.class).setup().get();
		type.findViewById(R.id.tv_selecttype_friend).performClick();
		StartFriendPleaseFoodActivity invite = Robolectric.buildActivity(StartFriendPleaseFoodActivity.class, Screen.waitForStart(type)).setup().get();

		invite.findViewById(R.id.ll_startfriend_selecttime).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(0);
		String time = invite.timeText.getText().toString();
		assertTrue(time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

		// The venue from the venue picker.
		invite.findViewById(R.id.ll_selectfriend_selectstore).performClick();
		Intent storeIntent = Screen.waitForStart(invite);
		SeleteStoreActivity stores = Robolectric.buildActivity(SeleteStoreActivity.class, storeIntent).setup().get();
		for (int i = 0; i < 50 && stores.storeList.getAdapter().getCount() == 0; i++) {
			Screen.settle(100);
		}
		stores.storeList.performItemClick(stores.storeList.getAdapter().getView(0, null, stores.storeList), 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(invite).receiveResult(storeIntent, shadowOf(stores).getResultCode(), null);
		assertEquals("广州酒家", ((android.widget.TextView) invite.findViewById(R.id.tv_selectfriend_storename)).getText().toString());

		// The friends: 大伟 ticked in the friend picker. 阿杰, made a friend on another device, is in
		// the next row: ticked there, in the row view that scrolling reused, and unticked again.
		JSONArray rels = TestApp.backend.data.getJSONArray("userRels");
		rels.put(new JSONObject().put("MongoUserRel_Userid", 1001).put("MongoUserRel_FriendId", 1002).put("MongoUserRel_GroupId", 0));
		invite.findViewById(R.id.ll_startfriend_selectfriend).performClick();
		Intent pick = Screen.waitForStart(invite);
		SelectFriendActivity friends = Robolectric.buildActivity(SelectFriendActivity.class, pick).setup().get();
		Screen.settle(500);
		View row = friends.friendList.getAdapter().getView(0, null, friends.friendList);
		View name = row.findViewById(R.id.tv_lv_item_friendyaoqingname);
		assertEquals("大伟", ((android.widget.TextView) name).getText().toString());
		name.performClick();
		assertEquals(View.VISIBLE, friends.friendList.getAdapter().getView(0, null, friends.friendList)
				.findViewById(R.id.tv_lv_item_friendyaoqingtongguo).getVisibility());
		View reused = friends.friendList.getAdapter().getView(1, row, friends.friendList);
		reused.findViewById(R.id.tv_lv_item_friendyaoqingname).performClick();
		assertEquals(View.VISIBLE, friends.friendList.getAdapter().getView(1, null, friends.friendList)
				.findViewById(R.id.tv_lv_item_friendyaoqingtongguo).getVisibility());
		assertEquals(View.VISIBLE, friends.friendList.getAdapter().getView(0, null, friends.friendList)
				.findViewById(R.id.tv_lv_item_friendyaoqingtongguo).getVisibility());
		reused.findViewById(R.id.tv_lv_item_friendyaoqingname).performClick();
		rels.remove(rels.length() - 1);
		friends.findViewById(R.id.tv_selectfriendok).performClick();
		shadowOf(invite).receiveResult(pick, shadowOf(friends).getResultCode(), null);
		assertEquals("已选择好友", ((android.widget.TextView) invite.findViewById(R.id.tv_startfriend_selectfriend)).getText().toString());

		invite.titleEdit.setText("老同学聚餐");
		invite.remarkEdit.setText("不见不散");
		invite.findViewById(R.id.tv_startfriend_send).performClick();
		for (int i = 0; i < 50 && !invite.isFinishing(); i++) {
			Screen.settle(100);
		}
		assertEquals("发起成功.", ShadowToast.getTextOfLatestToast());
		JSONObject pf = last("pleasefoods");
		int id = pf.getInt("PleaseFood_ID");
		assertEquals(1, pf.getInt("PleaseFood_Type"));
		assertEquals("老同学聚餐", pf.getString("PleaseFood_Title"));
		assertEquals("不见不散", pf.getString("PleaseFood_BZ"));
		assertEquals("广州酒家", pf.getString("PleaseFood_Stores"));
		assertEquals(time, pf.getString("PleaseFood_Action_Date") + pf.getString("PleaseFood_Action_Time"));
		assertEquals(1018, last("pleasefoodFriends").getInt("FriendPleaseFood_FriendId"));
		assertEquals(String.valueOf(id), last("pushes").getString("Pushserver_Content"));
		assertEquals(1018, last("pushes").getInt("Pushserver_Token_Custom"));

		// 大伟, on his device, finds it among his invitations and accepts it.
		Screen.signOut(main);
		Screen.signIn(main, "13800000018", "123456");
		type = Robolectric.buildActivity(SelectPleaseFoodTypeActivity.class).setup().get();
		type.findViewById(R.id.tv_selecttype_myaddin).performClick();
		MyPleaseFoodInfoListActivity mine = Robolectric.buildActivity(MyPleaseFoodInfoListActivity.class, Screen.waitForStart(type)).setup().get();
		for (int i = 0; i < 50 && mine.listView.getAdapter() == null; i++) {
			Screen.settle(100);
		}
		assertEquals(java.util.Arrays.asList("[未确认, 13800000001, 女, 广州酒家, 朋友向你发起的约饭邀请]"), rows(mine));
		mine.listView.getAdapter().getView(0, null, mine.listView).findViewById(R.id.tv_lvitemmypfeverythingisok).performClick();
		for (int i = 0; i < 50 && rows(mine).get(0).startsWith("[未确认"); i++) {
			Screen.settle(100);
		}
		assertEquals("[已确认, 13800000001, 女, 广州酒家, 朋友向你发起的约饭邀请]", rows(mine).get(0));
		assertEquals(1018, last("answersSure").getInt("AnswerListSure_UserID"));
		assertEquals(id, last("answersSure").getInt("AnswerListSure_BeloneID"));
	}

	@Test
	public void guessWhoIAmSentToAFriendWhoOpensItFromItsNotificationAndAccepts() throws Exception {
		Robolectric.setupContentProvider(PhotosTest.Gallery.class, MediaStore.AUTHORITY);
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, "13800000001", "123456");
		// Nothing in the app starts the type chooser: the job starts there.
		SelectPleaseFoodTypeActivity type = Robolectric.buildActivity(SelectPleaseFoodTypeActivity.class).setup().get();
		type.findViewById(R.id.tv_selecttype_guess).performClick();
		CaicaiwoshishuiActivity guess = Robolectric.buildActivity(CaicaiwoshishuiActivity.class, Screen.waitForStart(type)).setup().get();
		ListView rows = guess.contentList;
		assertEquals("[[选择餐厅], [选择好友], [选择时间], [发送]]", guessRows(rows).toString());

		// The venue from the venue picker, 大伟 from the friend picker, the time from the wheels.
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		Intent storeIntent = Screen.waitForStart(guess);
		SeleteStoreActivity stores = Robolectric.buildActivity(SeleteStoreActivity.class, storeIntent).setup().get();
		for (int i = 0; i < 50 && stores.storeList.getAdapter().getCount() == 0; i++) {
			Screen.settle(100);
		}
		stores.storeList.performItemClick(stores.storeList.getAdapter().getView(0, null, stores.storeList), 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(guess).receiveResult(storeIntent, shadowOf(stores).getResultCode(), null);
		rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 0);
		Intent pick = Screen.waitForStart(guess);
		SelectFriendActivity friends = Robolectric.buildActivity(SelectFriendActivity.class, pick).setup().get();
		Screen.settle(500);
		friends.friendList.getAdapter().getView(0, null, friends.friendList).findViewById(R.id.tv_lv_item_friendyaoqingname).performClick();
		friends.findViewById(R.id.tv_selectfriendok).performClick();
		shadowOf(guess).receiveResult(pick, shadowOf(friends).getResultCode(), null);
		rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(0);

		// What the friend is to guess from: a text, a picture from the gallery, a recorded voice.
		guess.textButton.performClick();
		guess.messageInput.setText("猜猜我是谁？周五晚上见");
		assertEquals("发送", guess.sendButton.getText().toString());
		guess.sendButton.performClick();
		guess.picButton.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent gallery = shadowOf(guess).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		File picture = new File(guess.getCacheDir(), "me.jpg");
		writePicture(new FileOutputStream(picture), 640, 480);
		android.content.ContentValues values = new android.content.ContentValues();
		values.put(MediaStore.Images.Media.DATA, picture.getAbsolutePath());
		Uri shared = guess.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		shadowOf(guess).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(shared));
		// a press that the system cancels stops the recording and closes its dialog
		touch(guess.voiceButton, MotionEvent.ACTION_DOWN);
		touch(guess.voiceButton, MotionEvent.ACTION_CANCEL);
		assertFalse(guess.recordDialog.isShowing());
		touch(guess.voiceButton, MotionEvent.ACTION_DOWN);
		Screen.settle(1300);
		// the microphone's clip, in the file the recorder was given
		byte[] clip = new byte[300];
		System.arraycopy("#!AMR\n".getBytes(), 0, clip, 0, 6);
		File voice = new File(guess.chatSession.getFilePath());
		voice.getParentFile().mkdirs();
		Files.write(voice.toPath(), clip);
		touch(guess.voiceButton, MotionEvent.ACTION_UP);
		java.util.List<String> shown = guessRows(rows);
		assertEquals("[标题]", shown.get(0));
		assertEquals("[标题, 录音]", shown.get(1));
		assertEquals("[标题, 猜猜我是谁？周五晚上见]", shown.get(2));
		assertEquals("[广州酒家]", shown.get(3));
		assertEquals("[已选择好友]", shown.get(4));
		assertTrue(shown.get(5).matches("\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\]"));

		int send = rows.getAdapter().getCount() - 1;
		rows.performItemClick(rows.getAdapter().getView(send, null, rows), send, 0);
		for (int i = 0; i < 100 && !"上传成功.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())); i++) {
			Screen.settle(100);
		}
		assertEquals("上传成功.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		JSONObject pf = last("pleasefoods");
		assertEquals("猜猜我是谁", pf.getString("PleaseFood_Title"));
		assertEquals(1, pf.getInt("PleaseFood_Type"));
		assertEquals(1018, last("pleasefoodFriends").getInt("FriendPleaseFood_FriendId"));

		// 大伟's device: the push raises notification 110, which opens the guess-me page.
		Screen.signOut(main);
		Screen.signIn(main, "13800000018", "123456");
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		while (!started.getComponent().getClassName().equals(PushSmsService.class.getName())) {
			started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		}
		ServiceController<PushSmsService> service = Robolectric.buildService(PushSmsService.class, started).create().startCommand(0, 1);
		Notification notification = PushTest.waitForNotification(110);
		service.destroy();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().equals("com.solmetro.service.PollThread")) {
				thread.join();
			}
		}
		ReciGuessMeActivity received = Robolectric.buildActivity(ReciGuessMeActivity.class,
				shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
		ListView content = (ListView) received.findViewById(R.id.lv_reciguessme_neirong);
		for (int i = 0; i < 50 && (received.text == null || content.getAdapter().getCount() < 4); i++) {
			Screen.settle(100);
		}
		// the picture, the voice (downloaded, as the sender recorded it), the text and the venue
		assertEquals("[[标题], [标题, 点击播放], [标题, 猜猜我是谁？周五晚上见], [广州酒家]]", guessRows(content).toString());
		assertTrue(java.util.Arrays.equals(clip, Files.readAllBytes(new File(received.text).toPath())));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(received.text), new ShadowMediaPlayer.MediaInfo(3000, 0));
		content.getAdapter().getView(1, null, content).findViewById(R.id.tv_lvitem_caicailuyin).performClick();
		assertEquals("[标题, 正在播放]", guessRows(content).get(1));

		received.okButton.performClick();
		for (int i = 0; i < 50 && !"已经确认".equals(received.okButton.getText().toString()); i++) {
			Screen.settle(100);
		}
		assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1018, last("answersSure").getInt("AnswerListSure_UserID"));
		assertEquals(pf.getInt("PleaseFood_ID"), last("answersSure").getInt("AnswerListSure_BeloneID"));
	}

	@Test
	public void myFriendListFromTheTypeChooserOpensAFriendAndAddsOneByNumber() throws Exception {
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, "13800000001", "123456");
		// Nothing in the app starts the type chooser: the job starts there.
		SelectPleaseFoodTypeActivity type = Robolectric.buildActivity(SelectPleaseFoodTypeActivity.class).setup().get();
		type.findViewById(R.id.tv_selecttype_friendlist).performClick();
		MyFriendListActivity friends = Robolectric.buildActivity(MyFriendListActivity.class, Screen.waitForStart(type)).setup().get();
		for (int i = 0; i < 50 && friends.friendListView.getAdapter() == null; i++) {
			Screen.settle(100);
		}
		assertEquals(1, friends.friendListView.getAdapter().getCount());
		View row = friends.friendListView.getAdapter().getView(0, null, friends.friendListView);
		assertEquals("[大伟]", Screen.texts(row).toString());
		friends.friendListView.performItemClick(row, 0, 0);
		Intent infoIntent = Screen.waitForStart(friends);
		assertEquals(FriendInfoActivity.class.getName(), infoIntent.getComponent().getClassName());
		assertEquals(1018, friends.application.getCurrentFriend().getUserId());
		// His page, turned (so made anew), still shows him.
		org.robolectric.android.controller.ActivityController<FriendInfoActivity> info = Robolectric
				.buildActivity(FriendInfoActivity.class, infoIntent).setup().recreate();
		assertEquals("大伟", ((android.widget.TextView) info.get().findViewById(R.id.tv_friendinfo_name)).getText().toString());

		addByNumber(friends, "13800000018");
		assertEquals("你们已经是好友。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		// A number nobody has registered: the app offers to recommend itself by SMS (which the
		// host here can't send).
		addByNumber(friends, "13912345678");
		AlertDialog recommend = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("该号码还没注册账号，是否推荐TA注册(短信提示)？", shadowOf(recommend).getMessage().toString());
		recommend.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screen.settle(0);
		assertFalse(recommend.isShowing());

		// 阿杰 gets a friend request.
		addByNumber(friends, "13800000002");
		for (int i = 0; i < 50 && !"提交成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())); i++) {
			Screen.settle(100);
		}
		assertEquals("提交成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals(1002, last("userPushes").getInt("UserPushMessage_UserId"));
		assertTrue(last("userPushes").getString("UserPushMessage_Content").startsWith("添加好友请求(小美"));

		// Deleted on his page, he is gone from the friend list opened again. The stand-in, shared by
		// this class's tests, gets him back after.
		JSONArray rels = new JSONArray(TestApp.backend.data.getJSONArray("userRels").toString());
		info.get().findViewById(R.id.tv_friendinfo_delete).performClick();
		for (int i = 0; i < 50 && !info.get().isFinishing(); i++) {
			Screen.settle(100);
		}
		info.pause().stop().destroy();
		type.findViewById(R.id.tv_selecttype_friendlist).performClick();
		friends = Robolectric.buildActivity(MyFriendListActivity.class, Screen.waitForStart(type)).setup().get();
		for (int i = 0; i < 50 && friends.friendListView.getAdapter() == null; i++) {
			Screen.settle(100);
		}
		assertEquals(0, friends.friendListView.getAdapter().getCount());
		TestApp.backend.data.put("userRels", rels);
	}

	static java.util.List<String> guessRows(ListView list) {
		java.util.List<String> out = new java.util.ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(Screen.texts(list.getAdapter().getView(i, null, list)).toString());
		}
		return out;
	}

	static void addByNumber(MyFriendListActivity friends, String number) throws Exception {
		friends.findViewById(R.id.tv_friendlist_addfriend).performClick();
		friends.findDialog.phoneInput.setText(number);
		friends.findDialog.okButton.performClick();
		for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Screen.settle(100);
		}
		Screen.settle(1000);
	}

	@Test
	public void myInvitationsAndApplicationsFromTheTypeChooserFilteredAndAnApplicationPassed() throws Exception {
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, "13800000003", "123456");
		// Nothing in the app starts the type chooser: the job starts there.
		SelectPleaseFoodTypeActivity type = Robolectric.buildActivity(SelectPleaseFoodTypeActivity.class).setup().get();
		type.findViewById(R.id.tv_selecttype_myaddin).performClick();
		MyPleaseFoodInfoListActivity mine = Robolectric.buildActivity(MyPleaseFoodInfoListActivity.class, Screen.waitForStart(type)).setup().get();
		for (int i = 0; i < 50 && mine.listView.getAdapter() == null; i++) {
			Screen.settle(100);
		}
		// 莉莉's application to 阿杰's invitation, and 阿杰's to hers (not passed yet).
		assertEquals(java.util.Arrays.asList("[未通过, 13800000002, 男, 陶陶居, 你向陌生人提交的约饭申请]",
				"[通过, 13800000002, 男, 炳胜品味, 我发起的陌生人约饭]"), rows(mine));

		// The filter: the applications to her own invitations.
		mine.findViewById(R.id.tv_mypfinfolistscreen).performClick();
		ListView filter = (ListView) mine.popupWindow.getContentView();
		filter.performItemClick(filter.getAdapter().getView(4, null, filter), 4, 0);
		assertEquals(java.util.Arrays.asList("[通过, 13800000002, 男, 炳胜品味, 我发起的陌生人约饭]"), rows(mine));

		// 阿杰's application passed: the stand-in confirms it.
		mine.listView.getAdapter().getView(0, null, mine.listView).findViewById(R.id.tv_lvitemmypfeverythingisok).performClick();
		for (int i = 0; i < 50 && !"1002".equals(last("answersSure").optString("AnswerListSure_UserID")); i++) {
			Screen.settle(100);
		}
		assertEquals(3, last("answersSure").getInt("AnswerListSure_BeloneID"));
	}

	static java.util.List<String> rows(MyPleaseFoodInfoListActivity mine) {
		java.util.List<String> out = new java.util.ArrayList<String>();
		for (int i = 0; i < mine.listView.getAdapter().getCount(); i++) {
			java.util.List<String> texts = Screen.texts(mine.listView.getAdapter().getView(i, null, mine.listView));
			out.add(texts.subList(texts.size() - 5, texts.size()).toString());
		}
		return out;
	}

	// ---- helpers

	static GoodTasteMainActivity startMain() throws InterruptedException {
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(2000);
		return main;
	}

	/** "+" on the title bar, then "发起约会": the Intent the main screen started. */
	static Intent openStartMenuItem(GoodTasteMainActivity main) throws InterruptedException {
		main.findViewById(R.id.iv_goodtaste_add).performClick();
		ListView menu = (ListView) main.startMenuPopup.getContentView();
		menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
		return Screen.waitForStart(main);
	}

	/** The venue: "约饭" venues of FoodOfLoveActivity, the one at the position chosen ("选定"). */
	static void chooseVenue(Activity start, int position) throws Exception {
		start.findViewById(R.id.ll_startstranger_selectstore).performClick();
		Intent venueIntent = Screen.waitForStart(start);
		FoodOfLoveActivity venue = Robolectric.buildActivity(FoodOfLoveActivity.class, venueIntent).setup().get();
		venue.findViewById(R.id.ll_findfood).performClick();
		Intent listIntent = Screen.waitForStart(venue);
		StoresListActivity stores = Robolectric.buildActivity(StoresListActivity.class, listIntent).setup().get();
		ListView list = ((PullToRefreshListView) stores.findViewById(R.id.prl_storeslist)).getRefreshableView();
		for (int i = 0; i < 50 && list.getAdapter().getCount() == 0; i++) {
			Screen.settle(100);
		}
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(venue).receiveResult(listIntent, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
		shadowOf(start).receiveResult(venueIntent, shadowOf(venue).getResultCode(), shadowOf(venue).getResultIntent());
	}

	static void chooseTimeAnyoneAndVenue(StartPleaseFoodStrangerActivity start) throws Exception {
		start.findViewById(R.id.ll_startstranger_selecttime).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(0);
		start.findViewById(R.id.cb_startstranger_nosex).performClick();
		chooseVenue(start, 0);
	}

	static void touch(View view, int action) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	/** The system's crop screen writes its part of the picture where it was asked to. */
	static Intent cropAndReturn(Activity activity) throws Exception {
		Intent crop = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Uri output = crop.getParcelableExtra("output");
		writePicture(new FileOutputStream(output.getPath()), 800, 600);
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
		return crop;
	}

	static void writePicture(OutputStream out, int width, int height) throws Exception {
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
	}

	static File cacheDir() {
		return new File(com.solmetro.classes.FileStorage.getCacheDir());
	}

	/** A finger put on the view, moved by dy pixels and lifted. */
	static void drag(View view, int dy) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
	}

	static int shownResource(android.widget.ImageView view) {
		return shadowOf(((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
	}

	static JSONObject last(String table) throws Exception {
		JSONArray rows = TestApp.backend.data.getJSONArray(table);
		return rows.getJSONObject(rows.length() - 1);
	}
}

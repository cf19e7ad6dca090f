package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.classes.FileStorage;
import com.solmetro.classes.ViewState;
import com.solmetro.fragment.NearbySeekFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Nearby invitations: page 0's list, an invitation's screen (voice, messages, applying), my
 * applications, the older nearby screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class NearbyTest {

	private GoodTasteMainActivity startMain() throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(2000);
		return main;
	}

	/** Signs in from the personal centre and goes back to page 0. */
	private GoodTasteMainActivity signedIn(String account) throws Exception {
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, account, "123456");
		main.tabButton4.performClick();
		Screen.settle(0);
		return main;
	}

	private static ListView nearbyList(GoodTasteMainActivity main) {
		return ((NearbySeekFragment) main.homeFragment).refreshListView.getRefreshableView();
	}

	/** Page 0's row of the invitation, as the list binds it. */
	private static View row(GoodTasteMainActivity main, int pfId) {
		for (int i = 0; i < NearbySeekFragment.adapter.getCount(); i++) {
			if (((ViewState) NearbySeekFragment.adapter.getItem(i)).getIndex() == pfId) {
				return NearbySeekFragment.adapter.getView(i, null, nearbyList(main));
			}
		}
		return null;
	}

	/** "+" then "我参与的" (my applications). */
	private static MyApplypfListActivity myApplications(GoodTasteMainActivity main) throws Exception {
		main.addImage.performClick();
		ListView menu = (ListView) main.startMenuPopup.getContentView();
		menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 2);
		MyApplypfListActivity applied = Robolectric.buildActivity(MyApplypfListActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Screen.settle(1500);
		return applied;
	}

	/** The position of the first row of my applications that shows the text. */
	private static int position(MyApplypfListActivity applied, String text) {
		int position = 0;
		while (!texts(applied.listView.getAdapter().getView(position, null, applied.listView)).contains(text)) {
			position++;
		}
		return position;
	}

	private static PfInfoActivity open(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(PfInfoActivity.class.getName(), intent.getComponent().getClassName());
		PfInfoActivity info = Robolectric.buildActivity(PfInfoActivity.class, intent).setup().get();
		Screen.settle(2000);
		return info;
	}

	/** A finger drawn over the view from one height to another. */
	private static void swipe(View view, float fromY, float toY) throws InterruptedException {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, toY, 0));
		Screen.settle(300);
	}

	private static void pullDown(GoodTasteMainActivity main) throws Exception {
		nearbyList(main).setSelection(0);
		Screen.settle(0);
		swipe(((NearbySeekFragment) main.homeFragment).refreshListView, 20, 300);
		Screen.settle(2000);
	}

	private static List<String> texts(View view) {
		return Screen.texts(view);
	}

	private static JSONObject record(String table, String field, int value, String field2, int value2) throws Exception {
		JSONArray rows = TestApp.backend.data.getJSONArray(table);
		for (int i = 0; i < rows.length(); i++) {
			if (rows.getJSONObject(i).getInt(field) == value && rows.getJSONObject(i).getInt(field2) == value2) {
				return rows.getJSONObject(i);
			}
		}
		return null;
	}

	@Test
	public void nearbyListLoadsTheNextPageAtItsEndAndTheFirstAgainWhenPulledDown() throws Exception {
		GoodTasteMainActivity main = startMain();
		assertEquals(10, NearbySeekFragment.adapter.getCount());
		// The place is the map search's reverse geocode of the invitation's point: district/street.
		assertTrue(texts(row(main, 1)).containsAll(Arrays.asList("小美", "陶陶居", "2026-12-20 周日 09:30", "2km", "越秀区/第十甫路")));
		assertTrue(texts(row(main, 2)).contains("天河区/体育西路"));

		ListView list = nearbyList(main);
		for (int i = 0; i < 30 && list.getLastVisiblePosition() < 9; i++) {
			swipe(list, list.getHeight() - 5, 5);
		}
		Screen.settle(2000);
		assertEquals(11, NearbySeekFragment.adapter.getCount());
		assertTrue(texts(row(main, 11)).containsAll(Arrays.asList("莉莉", "2026-12-27 周日 18:00", "16km")));

		pullDown(main);
		assertEquals(10, NearbySeekFragment.adapter.getCount());
		assertNull(row(main, 11));

		// The filter popup's kind keeps the invitations of that kind.
		main.titleText.performClick();
		main.filterPopup.getContentView().findViewById(R.id.tv_filter_KTV).performClick();
		main.filterPopup.getContentView().findViewById(R.id.tv_filter_Ok).performClick();
		assertEquals(2, NearbySeekFragment.adapter.getCount());
		assertTrue(row(main, 3) != null && row(main, 7) != null);
		main.titleText.performClick();
		main.filterPopup.getContentView().findViewById(R.id.tv_filter_other).performClick();
		main.filterPopup.getContentView().findViewById(R.id.tv_filter_Ok).performClick();
		assertEquals(10, NearbySeekFragment.adapter.getCount());
	}

	@Test
	public void invitationPlaysItsVoiceAndShowsItsMessagesNewestFirst() throws Exception {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FileStorage.getVoiceDir() + "pf2voice"),
				new ShadowMediaPlayer.MediaInfo(4200, 0));
		GoodTasteMainActivity main = startMain();
		View row = row(main, 2);
		assertTrue(texts(row).containsAll(Arrays.asList("阿杰", "4S", "2个评论", "只限女生")));
		row.findViewById(R.id.ll_ddpinfo_play).performClick();
		assertEquals("正在播放", ((TextView) row.findViewById(R.id.tv_ddpinfo_play)).getText().toString());

		row.findViewById(R.id.tv_more_comment).performClick();
		PfInfoActivity info = open(main);
		assertTrue(texts(info.headerView).containsAll(Arrays.asList("阿杰", "点都德", "2026-12-18 周五 19:00", "4S")));
		assertEquals(2, info.adapter.getCount());
		assertTrue(texts(info.adapter.getView(0, null, info.commentList)).containsAll(Arrays.asList("几点集合？", "小美")));
		assertTrue(texts(info.adapter.getView(1, null, info.commentList)).containsAll(Arrays.asList("我也想去！", "莉莉")));
		info.playLayout.performClick();
		assertEquals("正在播放", info.playView.getText().toString());
		info.playLayout.performClick();
		assertEquals("4s", info.playView.getText().toString());

		// A visitor is asked to sign in before leaving a message.
		info.findViewById(R.id.bt_pfinfoliuyan).performClick();
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		assertFalse(info.dialog.isShowing());
	}

	@Test
	public void signedInUserLeavesAMessageAndChangesIt() throws Exception {
		GoodTasteMainActivity main = signedIn("13800000002");
		row(main, 3).findViewById(R.id.iv_seekItem_img).performClick();
		PfInfoActivity info = open(main);

		info.findViewById(R.id.bt_pfinfoliuyan).performClick();
		((EditText) info.dialog.findViewById(R.id.et_dialog_liuyan)).setText("算我一个");
		info.dialog.findViewById(R.id.bt_dialog_liuyansend).performClick();
		Screen.settle(1500);
		assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
		assertTrue(texts(info.adapter.getView(0, null, info.commentList)).containsAll(Arrays.asList("算我一个", "我的发言")));
		JSONObject message = record("comments", "PFDPList_Belone", 3, "PFDPList_UserId", 1002);
		assertEquals("算我一个", message.getString("PFDPList_Content"));
		assertEquals("阿杰", message.getString("PFDPList_Nick"));

		// Reloaded from the stand-in, the message is the writer's own to change.
		swipe(info.refreshList, 20, 300);
		Screen.settle(1500);
		info.commentList.performItemClick(info.adapter.getView(0, null, info.commentList), 1, 0);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(menu).clickOnItem(0);
		((EditText) info.dialog.findViewById(R.id.et_dialog_liuyan)).setText("改成周六");
		info.dialog.findViewById(R.id.bt_dialog_liuyansend).performClick();
		Screen.settle(1500);
		assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
		assertEquals("改成周六", record("comments", "PFDPList_Belone", 3, "PFDPList_UserId", 1002).getString("PFDPList_Content"));
	}

	@Test
	public void signedInUserAppliesToJoinAndTheListAndInvitationShowIt() throws Exception {
		GoodTasteMainActivity main = signedIn("13800000001");
		assertTrue(texts(row(main, 2)).contains("1人报名"));
		row(main, 2).findViewById(R.id.iv_seekItem_img).performClick();
		PfInfoActivity info = open(main);
		assertEquals("我要报名", info.acceptButton.getText().toString());
		info.acceptButton.performClick();
		Screen.settle(1500);
		assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
		assertTrue(info.isFinishing());
		assertTrue(record("answers", "AnswerList_BeloneID", 2, "AnswerList_UserID", 1001) != null);

		pullDown(main);
		assertTrue(texts(row(main, 2)).contains("2人报名"));

		// My applications list it, not passed yet, and open it as a stranger's invitation.
		MyApplypfListActivity applied = myApplications(main);
		int position = position(applied, "点都德");
		View row = applied.listView.getAdapter().getView(position, null, applied.listView);
		assertTrue(texts(row).containsAll(Arrays.asList("未通过", "阿杰", "只限女生")));
		applied.listView.performItemClick(row, position, position);
		info = open(applied);
		assertTrue(texts(info.headerView).containsAll(Arrays.asList("阿杰", "点都德", "2人报名")));
		assertEquals("陌生人约会信息", ((TextView) info.findViewById(R.id.tv_myStrangerPF)).getText().toString());
		assertEquals("未通过", info.acceptButton.getText().toString());
	}

	@Test
	public void ownInvitationOpensItsOwnScreenAndCannotBeAppliedTo() throws Exception {
		GoodTasteMainActivity main = signedIn("13800000001");
		row(main, 1).findViewById(R.id.iv_seekItem_img).performClick();
		assertEquals(MyStrangerPFInfoActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// The older list of page 3 opens every invitation in the visitor's screen.
		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.ll_gerenseekpf).performClick();
		SeekArroundPFActivity seek = Robolectric.buildActivity(SeekArroundPFActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		Screen.settle(1500);
		View first = seek.listView.getAdapter().getView(0, null, seek.listView);
		assertTrue(texts(first).contains("陶陶居"));
		seek.listView.performItemClick(first, 0, 0);
		PfInfoActivity info = open(seek);
		info.acceptButton.performClick();
		Screen.settle(1000);
		assertEquals("发起人不能申请自己的约饭信息！", ShadowToast.getTextOfLatestToast());
		assertFalse(info.isFinishing());
		assertNull(record("answers", "AnswerList_BeloneID", 1, "AnswerList_UserID", 1001));
	}

	@Test
	public void myApplicationsListAFriendsInvitationThatIsAccepted() throws Exception {
		GoodTasteMainActivity main = signedIn("13800000003");
		MyApplypfListActivity applied = myApplications(main);
		assertEquals(1, applied.listView.getCount());
		View row = applied.listView.getChildAt(0);
		assertTrue(texts(row).containsAll(Arrays.asList("好友约会", "未通过", "阿杰", "陶陶居", "2026-12-25 周五 19:00")));

		applied.listView.performItemClick(row, 0, 0);
		Intent intent = shadowOf(applied).getNextStartedActivityForResult().intent;
		PfInfoActivity info = Robolectric.buildActivity(PfInfoActivity.class, intent).setup().get();
		Screen.settle(2000);
		assertEquals("接受邀请", info.acceptButton.getText().toString());
		info.acceptButton.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(1500);
		assertEquals("已同意", info.acceptButton.getText().toString());
		assertTrue(record("answersSure", "AnswerListSure_BeloneID", 12, "AnswerListSure_UserID", 1003) != null);

		shadowOf(applied).receiveResult(intent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
		assertTrue(texts(applied.listView.getAdapter().getView(0, null, applied.listView)).contains("已通过"));
	}

	@Test
	public void acceptedFriendsInvitationShowsWhoIsInvited() throws Exception {
		GoodTasteMainActivity main = signedIn("13800000001");
		MyApplypfListActivity applied = myApplications(main);
		// Besides the friends' invitation, the list may hold an application made in another test.
		int position = position(applied, "好友约会");
		View row = applied.listView.getAdapter().getView(position, null, applied.listView);
		assertTrue(texts(row).containsAll(Arrays.asList("已通过", "阿杰", "陶陶居")));
		applied.listView.performItemClick(row, position, position);
		PfInfoActivity info = open(applied);
		assertEquals("已同意", info.acceptButton.getText().toString());
		assertEquals("2", info.unreadView.getText().toString());

		info.findViewById(R.id.ll_pfinfo_friendaccess).performClick();
		WatchPfAnswerListActivity watch = Robolectric.buildActivity(WatchPfAnswerListActivity.class,
				shadowOf(info).getNextStartedActivity()).setup().get();
		Screen.settle(1500);
		// Both invited friends: 小美 accepted, 莉莉 whether or not she has accepted yet.
		assertEquals(2, watch.adapter.getCount());
		for (int i = 0; i < 2; i++) {
			AnswerItem2 item = (AnswerItem2) watch.answerList.get(i);
			int userId = item.type == 0 ? item.unpassed.getUserId() : item.passed.getUserId();
			if (userId == 1001) {
				assertTrue(texts(watch.adapter.getView(i, null, watch.refreshListView.getRefreshableView()))
						.containsAll(Arrays.asList("小美", "已通过")));
			} else {
				assertEquals(1003, userId);
			}
		}
	}

	@Test
	public void seekAroundListsMyApplications() throws Exception {
		GoodTasteMainActivity main = signedIn("13800000002");
		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.ll_gerenseekpf).performClick();
		SeekArroundPFActivity seek = Robolectric.buildActivity(SeekArroundPFActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		Screen.settle(1500);
		assertEquals(10, seek.listView.getCount());

		seek.findViewById(R.id.tv_seek_mystrangerpfapply).performClick();
		Intent intent = Screen.waitForStart(seek);
		MyAnswerListActivity answers = Robolectric.buildActivity(MyAnswerListActivity.class, intent).setup().get();
		Screen.settle(1500);
		assertEquals(1, answers.answers.size());
		ListView list = (ListView) answers.findViewById(R.id.lv_myal);
		assertTrue(texts(list.getAdapter().getView(0, null, list)).containsAll(Arrays.asList("炳胜品味", "2026-12-19")));
	}

	@Test
	public void seekFilterReturnsTheChosenSexAndKinds() throws Exception {
		SeekFilterActivity filter = Robolectric.buildActivity(SeekFilterActivity.class).setup().get();
		filter.boyCheckBox.performClick();
		filter.girlCheckBox.performClick();
		assertFalse(filter.boyCheckBox.isChecked());
		filter.foodCheckBox.performClick();
		filter.ktvCheckBox.performClick();
		filter.findViewById(R.id.ll_seekFilter_ok).performClick();
		Intent result = shadowOf(filter).getResultIntent();
		assertEquals(0, result.getIntExtra("PleaseFoodSex", -1));
		assertEquals("约饭,KTV", result.getStringExtra("PleaseFood_MeetingType"));

		// "不限" (no limit) clears the kinds and wins over them.
		filter = Robolectric.buildActivity(SeekFilterActivity.class).setup().get();
		filter.movieCheckBox.performClick();
		filter.unlimitedCheckBox.performClick();
		assertFalse(filter.movieCheckBox.isChecked());
		filter.findViewById(R.id.ll_seekFilter_ok).performClick();
		assertEquals(2, shadowOf(filter).getResultIntent().getIntExtra("PleaseFoodSex", -1));
		assertEquals("", shadowOf(filter).getResultIntent().getStringExtra("PleaseFood_MeetingType"));
	}

	@Test
	public void pfArroundListsNearbyInvitationsAndOpensOne() throws Exception {
		startMain();
		PfArroundActivity around = Robolectric.buildActivity(PfArroundActivity.class).setup().get();
		Screen.settle(1500);
		assertEquals(10, around.listView.getCount());
		View second = around.listView.getAdapter().getView(1, null, around.listView);
		assertTrue(texts(second).containsAll(Arrays.asList("点都德", "下班吃点心")));
		around.listView.performItemClick(second, 1, 1);
		PfInfoActivity info = open(around);
		assertEquals(2, info.pfData.getIndex());
		assertTrue(texts(info.headerView).containsAll(Arrays.asList("点都德", "只限女生")));
	}
}

package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.CallLog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Managing my invitations and their replies: my invitations from "+", from page 3 and in the older
 * list, an invitation's screen with its messages and replies (approve, take back, refuse, the gift),
 * deleting one; the invitations friends sent me, confirmed from page 3. The tests share one backend
 * stand-in, so each works on its own seed rows (seed-myinvitations.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MyInvitationsTest {

	@Test
	public void myInvitationsFromPlusOneWithItsMessagesAndRepliesAnApplicationRefusedTheExpiredOneDeleted() throws Exception {
		GoodTasteMainActivity main = signedIn("13800001201");
		MyStartPFActivity mine = myStartPf(main);
		assertEquals(2, mine.adapter.getCount());
		// Open ones come before expired ones.
		assertTrue(texts(mine.listView, 0).containsAll(Arrays.asList("好友约会", "陶陶居", "2026-12-28 周一 19:00", "2人受邀", "20积分")));
		assertTrue(texts(mine.listView, 1).containsAll(Arrays.asList("点都德", "已过期")));

		// The friends' invitation: its screen, then its replies.
		MyStrangerPFInfoActivity info = open(mine, 0);
		assertTrue(Screen.texts(info.headerView).containsAll(Arrays.asList("阿明", "陶陶居", "2026-12-28 周一 19:00")));
		// Its venue's page from its name.
		info.headerView.findViewById(R.id.tv_lvheader_pfinfo_storename).performClick();
		assertEquals(CantingxinxiActivity.class.getName(), Screen.waitForStart(info).getComponent().getClassName());
		assertEquals("陶陶居", info.app.getMapConfig().getStoreName());
		// Its messages, and one more from me.
		assertEquals(1, info.pfAdapter.getCount());
		assertTrue(texts(info.listView, 1).containsAll(Arrays.asList("小雪", "几点到？")));
		assertEquals(View.GONE, info.replyLayout.getVisibility());
		info.findViewById(R.id.ll_mypfinfo_pinglun).performClick();
		assertEquals(View.VISIBLE, info.replyLayout.getVisibility());
		info.replyInput.setText("七点准时");
		info.findViewById(R.id.tv_replaySend).performClick();
		Screen.settle(1000);
		assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, info.replyLayout.getVisibility());
		assertTrue(texts(info.listView, 1).containsAll(Arrays.asList("我的发言", "七点准时")));
		assertEquals("七点准时", record("comments", "PFDPList_Belone", 1201, "PFDPList_UserId", 1201).getString("PFDPList_Content"));
		ListView list = replies(info);
		assertEquals(Arrays.asList("小雪 未通过", "大伟 已通过"), replies(list));

		// 小雪's application refused.
		status(list, 0).performClick();
		Screen.settle(1000);
		assertEquals(Arrays.asList("大伟 已通过"), replies(list));
		assertNull(record("answers", "AnswerList_BeloneID", 1201, "AnswerList_UserID", 1202));

		// The expired invitation deleted from the list's long-press menu.
		mine.listView.getOnItemLongClickListener().onItemLongClick(mine.listView,
				mine.adapter.getView(1, null, mine.listView), 1, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Screen.settle(1000);
		assertEquals(1, mine.adapter.getCount());
		assertNull(record("pleasefoods", "PleaseFood_ID", 1202));
	}

	@Test
	public void myInvitationsWantASignedInUserAndTheGiftGoesOnceShowingWhyToASecondScreen() throws Exception {
		GoodTasteMainActivity main = startMain();
		startMenu(main, 1);
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		Screen.signIn(main, "13800001201", "123456");

		// The replies of the invitation with a gift, on two screens.
		MyStartPFActivity mine = myStartPf(main);
		ListView first = replies(open(mine, 0)), second = replies(open(mine, 0));
		// (Another test may have refused 小雪's application.)
		int dawei = position(first, "大伟");
		View allot = first.getAdapter().getView(dawei, null, first).findViewById(R.id.tv_lvitem_mysendtofriendpf_allot);
		assertEquals(View.VISIBLE, allot.getVisibility());
		allot.performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否将蛋糕(价值20积分)礼物赠送给他?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(1000);
		assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, first.getAdapter().getView(dawei, null, first).findViewById(R.id.tv_lvitem_mysendtofriendpf_allot).getVisibility());
		assertEquals(120, record("users", "UserInfo_Id", 1203).getInt("UserInfo_JF"));
		assertTrue(record("baseJfRecords", "FromBaseJf_UserId", 1203, "FromBaseJf_AddType", "赠送礼物") != null);

		// The second screen still offers it: the stand-in's reason shows, and nothing more is given.
		second.getAdapter().getView(dawei, null, second).findViewById(R.id.tv_lvitem_mysendtofriendpf_allot).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(1000);
		assertEquals("礼物已赠送", ShadowToast.getTextOfLatestToast());
		assertEquals(120, record("users", "UserInfo_Id", 1203).getInt("UserInfo_JF"));
	}

	@Test
	public void olderListOfMyInvitationsOpensTheConfirmedOnesFromItsLongPressMenu() throws Exception {
		signedIn("13800001201");
		// Nothing in the app starts this older list ("我要约饭"): the job starts there.
		MyPfActivity older = Robolectric.buildActivity(MyPfActivity.class).setup().get();
		for (int i = 0; i < 50 && older.adapterHolder == null; i++) {
			Screen.settle(100);
		}
		int row = position(older.listView, "陶陶居");
		assertTrue(texts(older.listView, row).containsAll(Arrays.asList("2026-12-10 20:00", "2026-12-28 19:00")));
		View view = older.adapterHolder.getView(row, null, older.listView);
		older.listView.getOnItemLongClickListener().onItemLongClick(older.listView, view, row, row);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		PfAnswerlistActivity replies = Robolectric.buildActivity(PfAnswerlistActivity.class,
				Screen.waitForStart(older)).setup().get();
		Screen.settle(1500);
		assertTrue(replies(replies.refreshListView.getRefreshableView()).contains("大伟 已通过"));
	}

	@Test
	public void myInvitationsFromPageThreeApproveTakeBackTellWhereIAmAndDelete() throws Exception {
		GoodTasteMainActivity main = signedIn("13800001204");
		main.personCenterFragment.getView().findViewById(R.id.ll_gerenyue_mystartpf).performClick();
		MyStartedPFActivity started = Robolectric.buildActivity(MyStartedPFActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		for (int i = 0; i < 50 && started.adapter == null; i++) {
			Screen.settle(100);
		}
		assertEquals(2, started.adapter.getCount());
		int park = position(started.listView, "珠江公园");
		assertTrue(texts(started.listView, park).containsAll(Arrays.asList("2026-12-2909:00", "好友")));

		// "查看": its replies, each with an agree button.
		menu(started, park, 2);
		PfAnswerlistActivity replies = Robolectric.buildActivity(PfAnswerlistActivity.class,
				Screen.waitForStart(started)).setup().get();
		Screen.settle(1500);
		ListView list = replies.refreshListView.getRefreshableView();
		assertEquals(Arrays.asList("小雪 同意", "大伟 同意"), replies(list));
		agree(list, 0);
		assertEquals(Arrays.asList("小雪 已同意", "大伟 同意"), replies(list));
		assertTrue(record("answersSure", "AnswerListSure_BeloneID", 1203, "AnswerListSure_UserID", 1202) != null);
		assertNull(record("answers", "AnswerList_BeloneID", 1203, "AnswerList_UserID", 1202));
		// Taken back, then 大伟 agreed.
		status(list, 0).performClick();
		Screen.settle(1000);
		assertEquals(Arrays.asList("小雪 同意", "大伟 同意"), replies(list));
		assertNull(record("answersSure", "AnswerListSure_BeloneID", 1203, "AnswerListSure_UserID", 1202));
		agree(list, 1);
		assertEquals(Arrays.asList("小雪 同意", "大伟 已同意"), replies(list));

		// "我在这里": a text to each confirmed person, after a warning.
		menu(started, park, 4);
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("此操作会发送你的位置到约饭人的手机上。", shadowOf(warning).getMessage().toString());
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(1000);
		assertEquals("发送完成", ShadowToast.getTextOfLatestToast());
		assertTrue(record("pushes", "Pushserver_Token_Custom", 1203, "Pushserver_Content", "我在珠江公园等你。") != null);
		assertNull(record("pushes", "Pushserver_Token_Custom", 1202, "Pushserver_Content", "我在珠江公园等你。"));

		// "删除".
		menu(started, park, 1);
		Screen.settle(1000);
		assertEquals(1, started.adapter.getCount());
		assertNull(record("pleasefoods", "PleaseFood_ID", 1203));
	}

	@Test
	public void invitationFromAFriendIsConfirmedOnPageThreeAndListedAsConfirmed() throws Exception {
		GoodTasteMainActivity main = signedIn("13800001202");
		main.personCenterFragment.getView().findViewById(R.id.ll_gerenyuefanyaoqing).performClick();
		YaoqingPfActivity invites = Robolectric.buildActivity(YaoqingPfActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		for (int i = 0; i < 50 && invites.adapter == null; i++) {
			Screen.settle(100);
		}
		assertEquals(1, invites.adapter.getCount());
		View row = invites.adapter.getView(0, null, invites.listView);
		String text = ((TextView) row.findViewById(R.id.tv_lvitem_yaoqingpfxinxi)).getText().toString();
		assertTrue(text, text.contains("餐厅名称:炳胜品味") && text.contains("行动日期:2026-12-30 18:30")
				&& text.contains("信息备注:生日饭"));

		row.findViewById(R.id.bt_lvitem_yaoqingpfinfook).performClick();
		for (int i = 0; i < 50 && record("answersSure", "AnswerListSure_BeloneID", 1204) == null; i++) {
			Screen.settle(100);
		}
		Screen.settle(300);
		assertEquals(1202, record("answersSure", "AnswerListSure_BeloneID", 1204).getInt("AnswerListSure_UserID"));
		TextView ok = (TextView) invites.adapter.getView(0, null, invites.listView).findViewById(R.id.bt_lvitem_yaoqingpfinfook);
		assertEquals("已确认", ok.getText().toString());

		// The confirmed ones.
		invites.findViewById(R.id.tv_pleasefoodinvit_surelist).performClick();
		MyInvitedPleaseFoodSureActivity sure = Robolectric.buildActivity(MyInvitedPleaseFoodSureActivity.class,
				shadowOf(invites).getNextStartedActivity()).setup().get();
		for (int i = 0; i < 50 && sure.adapter == null; i++) {
			Screen.settle(100);
		}
		assertEquals(1, sure.adapter.getCount());
		assertTrue(texts(sure.listView, 0).containsAll(Arrays.asList("炳胜品味", "2026-12-3018:30", "好友")));
	}

	// ---- helpers

	private static GoodTasteMainActivity startMain() throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(2000);
		return main;
	}

	private static GoodTasteMainActivity signedIn(String account) throws Exception {
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, account, "123456");
		return main;
	}

	/** "+" then the entry of its menu. */
	private static void startMenu(GoodTasteMainActivity main, int entry) {
		main.addImage.performClick();
		ListView menu = (ListView) main.startMenuPopup.getContentView();
		menu.performItemClick(menu.getAdapter().getView(entry, null, menu), entry, entry);
	}

	/** "+" then "我发起的". */
	private static MyStartPFActivity myStartPf(GoodTasteMainActivity main) throws Exception {
		startMenu(main, 1);
		MyStartPFActivity mine = Robolectric.buildActivity(MyStartPFActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		for (int i = 0; i < 50 && (mine.adapter == null || mine.adapter.getCount() == 0); i++) {
			Screen.settle(100);
		}
		return mine;
	}

	/** The screen of one of my invitations, opened from its row. */
	private static MyStrangerPFInfoActivity open(MyStartPFActivity mine, int row) throws Exception {
		mine.listView.performItemClick(mine.adapter.getView(row, null, mine.listView), row, row);
		MyStrangerPFInfoActivity info = Robolectric.buildActivity(MyStrangerPFInfoActivity.class,
				shadowOf(mine).getNextStartedActivity()).setup().get();
		Screen.settle(1500);
		return info;
	}

	/** The replies of the invitation on its screen ("名单"). */
	private static ListView replies(MyStrangerPFInfoActivity info) throws Exception {
		info.findViewById(R.id.bt_pfinfoshenqing).performClick();
		PfAnswerlistActivity replies = Robolectric.buildActivity(PfAnswerlistActivity.class,
				shadowOf(info).getNextStartedActivity()).setup().get();
		Screen.settle(1500);
		return replies.refreshListView.getRefreshableView();
	}

	/** A row of my invitations on page 3 clicked, then the entry of its menu. */
	private static void menu(MyStartedPFActivity started, int row, int entry) {
		started.listView.performItemClick(started.adapter.getView(row, null, started.listView), row, row);
		ListView menu = (ListView) started.popupWindow.getContentView();
		menu.performItemClick(menu.getAdapter().getView(entry, null, menu), entry, entry);
	}

	/** A reply's agree button, confirmed. */
	private static void agree(ListView list, int position) throws Exception {
		list.getAdapter().getView(position, null, list).findViewById(R.id.tv_lv_item_tongyi).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(1000);
	}

	private static List<String> texts(ListView list, int position) {
		return Screen.texts(list.getAdapter().getView(position, null, list));
	}

	/** The position of the first row that shows the text. */
	private static int position(ListView list, String text) {
		int position = 0;
		while (!texts(list, position).contains(text)) {
			position++;
		}
		return position;
	}

	/** Each reply's name and state. */
	private static List<String> replies(ListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView state = (TextView) row.findViewById(status(list, i).getVisibility() == View.VISIBLE
					? R.id.tv_lvitem_mysendtofriendpf_pass : R.id.tv_lv_item_tongyi);
			out.add(((TextView) row.findViewById(R.id.tv_lvitem_username)).getText() + " " + state.getText());
		}
		return out;
	}

	/** A reply's state, as its row shows it. */
	private static TextView status(ListView list, int position) {
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_lvitem_mysendtofriendpf_pass);
	}

	/** The stand-in's row whose fields hold the values (a field and value, or two). */
	private static JSONObject record(String table, Object... fieldsAndValues) throws Exception {
		JSONArray rows = TestApp.backend.data.getJSONArray(table);
		for (int i = 0; i < rows.length(); i++) {
			boolean match = true;
			for (int f = 0; f < fieldsAndValues.length; f += 2) {
				match &= String.valueOf(fieldsAndValues[f + 1]).equals(rows.getJSONObject(i).optString((String) fieldsAndValues[f]));
			}
			if (match) {
				return rows.getJSONObject(i);
			}
		}
		return null;
	}
}

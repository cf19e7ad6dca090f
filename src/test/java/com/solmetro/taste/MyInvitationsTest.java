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
 * Managing my invitations and their replies: my invitations from "+" and from page 3, an invitation's
 * screen and its replies (approve, take back, refuse), deleting one; the invitations friends sent me,
 * accepted from page 3. The tests share one backend stand-in, so each works on its own rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MyInvitationsTest {

	@Test
	public void myInvitationsFromPlusOneGivesItsGiftAndRefusesAnApplicationTheExpiredOneIsDeleted() throws Exception {
		GoodTasteMainActivity main = signedIn("13800001201");
		MyStartPFActivity mine = myStartPf(main);
		assertEquals(2, mine.adapter.getCount());
		// Open ones come before expired ones.
		assertTrue(texts(mine.listView, 0).containsAll(Arrays.asList("好友约会", "陶陶居", "2026-12-28 周一 19:00", "2人受邀", "20积分")));
		assertTrue(texts(mine.listView, 1).containsAll(Arrays.asList("点都德", "已过期")));

		// The friends' invitation: its screen, then its replies.
		mine.listView.performItemClick(mine.adapter.getView(0, null, mine.listView), 0, 0);
		MyStrangerPFInfoActivity info = Robolectric.buildActivity(MyStrangerPFInfoActivity.class,
				shadowOf(mine).getNextStartedActivity()).setup().get();
		Screen.settle(1500);
		assertTrue(Screen.texts(info.headerView).containsAll(Arrays.asList("阿明", "陶陶居", "2026-12-28 周一 19:00")));
		info.findViewById(R.id.bt_pfinfoshenqing).performClick();
		PfAnswerlistActivity replies = Robolectric.buildActivity(PfAnswerlistActivity.class,
				shadowOf(info).getNextStartedActivity()).setup().get();
		Screen.settle(1500);
		ListView list = replies.refreshListView.getRefreshableView();
		assertEquals(Arrays.asList("小雪 未通过", "大伟 已通过"), replies(list));

		// The gift to 大伟, who is in.
		View allot = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_lvitem_mysendtofriendpf_allot);
		assertEquals(View.VISIBLE, allot.getVisibility());
		allot.performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否将蛋糕(价值20积分)礼物赠送给他?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(1000);
		assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.tv_lvitem_mysendtofriendpf_allot).getVisibility());
		assertEquals(120, record("users", "UserInfo_Id", 1203).getInt("UserInfo_JF"));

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

	// ---- helpers

	private static GoodTasteMainActivity signedIn(String account) throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(2000);
		Screen.signIn(main, account, "123456");
		return main;
	}

	/** "+" then "我发起的". */
	private static MyStartPFActivity myStartPf(GoodTasteMainActivity main) throws Exception {
		main.addImage.performClick();
		ListView menu = (ListView) main.startMenuPopup.getContentView();
		menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
		MyStartPFActivity mine = Robolectric.buildActivity(MyStartPFActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		for (int i = 0; i < 50 && (mine.adapter == null || mine.adapter.getCount() == 0); i++) {
			Screen.settle(100);
		}
		return mine;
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
			out.add(((TextView) row.findViewById(R.id.tv_lvitem_username)).getText() + " " + status(list, i).getText());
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

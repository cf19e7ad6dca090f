package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solmetro.classes.Product;
import com.solmetro.service.PushSmsService;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Friend-circle posts: page 1's 有友圈 feed (likes, reports), publishing with a photo, a post's
 * replies, my posts, and the notices of new comments. The tests share one backend stand-in, so each
 * finds its posts by their text and counts only what it adds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class YouYouQuanTest {

	/** The main screen, signed in, on a device located in 广州 (23.13, 113.30). */
	static GoodTasteMainActivity signedIn(String account) throws Exception {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(23.13);
		here.setLongitude(113.30);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		GoodTasteMainActivity main = CityTest.startMain();
		if (account != null) {
			Screen.signIn(main, account, "123456");
		}
		return main;
	}

	/** Page 1, "有友圈". */
	static YouYouQuanActivity openFeed(GoodTasteMainActivity main) throws Exception {
		main.tabButton2.performClick();
		Screen.settle(0);
		main.myFragment.getView().findViewById(R.id.ll_youYouQuan).performClick();
		Intent intent = Screen.waitForStart(main);
		assertEquals(YouYouQuanActivity.class.getName(), intent.getComponent().getClassName());
		YouYouQuanActivity feed = Robolectric.buildActivity(YouYouQuanActivity.class, intent).setup().get();
		Screen.settle(2000);
		return feed;
	}

	/** The feed's position of the post with the text, or -1. */
	static int position(YouYouQuanActivity feed, String content) {
		for (int i = 0; i < feed.adapter.getCount(); i++) {
			if (((Product) feed.adapter.getItem(i)).getColor().equals(content)) {
				return i;
			}
		}
		return -1;
	}

	/** The feed's row of the post with the text, as the list binds it. */
	static View row(YouYouQuanActivity feed, String content) {
		ListView list = feed.refreshList.getRefreshableView();
		return feed.adapter.getView(position(feed, content), null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The stand-in's rows of a table whose field equals the value. */
	static int count(String table, String field, Object value) throws Exception {
		JSONArray rows = TestApp.backend.data.has(table) ? TestApp.backend.data.getJSONArray(table) : new JSONArray();
		int n = 0;
		for (int i = 0; i < rows.length(); i++) {
			if (String.valueOf(rows.getJSONObject(i).opt(field)).equals(String.valueOf(value))) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void feedListsPostsNewestFirstWithDistancesAndTakesLikesAndReports() throws Exception {
		YouYouQuanActivity feed = openFeed(signedIn("13800000002"));
		int lili = position(feed, "周末有人一起去白云山吗？"), xiaomei = position(feed, "陶陶居的早茶真不错");
		assertTrue(lili >= 0 && lili < xiaomei);
		View row = row(feed, "周末有人一起去白云山吗？");
		assertEquals("莉莉", text(row, R.id.tv_friendName));
		assertEquals("7.78km", text(row, R.id.tv_publishdiatance));
		assertEquals("1", text(row, R.id.tv_lvItem_Replay));
		assertEquals("1", text(row, R.id.tv_lvitem_friendcircle_zan));

		// a like counts at once and in the stand-in; a second tap takes it back
		row.findViewById(R.id.ll_lvitem_friendcircle_zan).performClick();
		Screen.settle(1000);
		assertEquals("2", text(row(feed, "周末有人一起去白云山吗？"), R.id.tv_lvitem_friendcircle_zan));
		assertEquals(1, count("bbsLikes", "NearlyBBsGood_Userid", 1002));
		row.findViewById(R.id.ll_lvitem_friendcircle_zan).performClick();
		Screen.settle(1000);
		assertEquals("1", text(row(feed, "周末有人一起去白云山吗？"), R.id.tv_lvitem_friendcircle_zan));
		assertEquals(0, count("bbsLikes", "NearlyBBsGood_Userid", 1002));

		// a report asks first; once made, the post's report button takes no more taps
		row(feed, "陶陶居的早茶真不错").findViewById(R.id.ll_lvItem_Report).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认举报该动态吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(1000);
		assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
		row = row(feed, "陶陶居的早茶真不错");
		assertEquals("1", text(row, R.id.tv_lvitem_friendcircle_report));
		assertFalse(row.findViewById(R.id.ll_lvItem_Report).hasOnClickListeners());
		assertEquals(1, count("bbsReports", "ReportUser_UserId", 1002));
	}

	/** "发布" opens the editor for its result (100). */
	static ActivityController<EditDynamicActivity> openEditor(YouYouQuanActivity feed) {
		feed.findViewById(R.id.tv_publishDynamic).performClick();
		ShadowActivity.IntentForResult started = shadowOf(feed).getNextStartedActivityForResult();
		assertEquals(100, started.requestCode);
		return Robolectric.buildActivity(EditDynamicActivity.class, started.intent).setup();
	}

	@Test
	public void aPostWithTextAndACameraPhotoLeadsTheFeed() throws Exception {
		YouYouQuanActivity feed = openFeed(signedIn("13800000002"));
		ActivityController<EditDynamicActivity> controller = openEditor(feed);
		EditDynamicActivity editor = controller.get();
		((EditText) editor.findViewById(R.id.et_dynamicContent)).setText("江边的晚霞");

		// the grid's last cell adds a photo; the device's camera writes it where the app asked
		Robolectric.setupContentProvider(PhotosTest.Gallery.class, MediaStore.AUTHORITY);
		GridView grid = editor.photoGrid;
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		picker.getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
		Intent camera = shadowOf(editor).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		FileOutputStream out = new FileOutputStream(PhotosTest.Gallery.path((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
		Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		controller.pause().stop();
		shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
		controller.restart().start().resume();
		Screen.settle(1000);
		assertEquals(2, grid.getAdapter().getCount());

		editor.findViewById(R.id.tv_selectimg_send).performClick();
		for (int i = 0; i < 50 && !editor.isFinishing(); i++) {
			Screen.settle(100);
		}
		assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
		JSONObject post = TestApp.backend.find("bbs", "NearlyBBS_Content", "江边的晚霞");
		assertEquals(1002, post.getInt("NearlyBBS_UserId"));
		assertEquals("阿杰", post.getString("NearlyBBS_Nick"));
		String picture = post.getJSONArray("NearlyBBS_ImgName").getString(0);
		assertNotNull(TestApp.backend.find("files", "name", picture));

		// back in the feed, the new post comes first with its picture, loaded from the stand-in
		shadowOf(feed).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		Screen.settle(2000);
		assertEquals(0, position(feed, "江边的晚霞"));
		ViewGroup pictures = (ViewGroup) row(feed, "江边的晚霞").findViewById(R.id.ll_dynamicImg);
		assertEquals(1, pictures.getChildCount());
		View shown = ((ViewGroup) pictures.getChildAt(0)).getChildAt(0);
		Screen.settle(1000);
		assertEquals(60, ((BitmapDrawable) ((ImageView) shown).getDrawable()).getBitmap().getWidth());

		// the next post starts with no photo
		GridView next = openEditor(feed).get().photoGrid;
		assertEquals(1, next.getAdapter().getCount());
	}

	@Test
	public void aGuestIsAskedToSignInAndAnEmptyPostIsNotSent() throws Exception {
		GoodTasteMainActivity main = signedIn(null);
		YouYouQuanActivity feed = openFeed(main);
		feed.findViewById(R.id.tv_publishDynamic).performClick();
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(feed).getNextStartedActivity());

		Screen.signIn(main, "13800000001", "123456");
		int posts = TestApp.backend.data.getJSONArray("bbs").length();
		EditDynamicActivity editor = openEditor(openFeed(main)).get();
		((EditText) editor.findViewById(R.id.et_dynamicContent)).setText("  ");
		editor.findViewById(R.id.tv_selectimg_send).performClick();
		Screen.settle(500);
		assertEquals("内容为空，无法发送", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());
		assertEquals(posts, TestApp.backend.data.getJSONArray("bbs").length());
	}

	@Test
	public void withoutALocationTheFeedShowsThePostsItKept() throws Exception {
		GoodTasteMainActivity main = signedIn(null);
		YouYouQuanActivity feed = openFeed(main);
		int posts = feed.adapter.getCount();
		feed.finish();

		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
		feed = openFeed(main);
		assertEquals("定位不成功，将加载上一次定位的结果.", ShadowToast.getTextOfLatestToast());
		assertEquals(posts, feed.adapter.getCount());
		assertEquals("1", text(row(feed, "陶陶居的早茶真不错"), R.id.tv_lvItem_Replay));
	}

	/** A post's "回复" opens its replies for their result (101). */
	static MoreReplayBBsActivity openReplies(YouYouQuanActivity feed, String content) throws Exception {
		row(feed, content).findViewById(R.id.ll_lvItem_Replay).performClick();
		ShadowActivity.IntentForResult started = shadowOf(feed).getNextStartedActivityForResult();
		assertEquals(101, started.requestCode);
		MoreReplayBBsActivity replies = Robolectric.buildActivity(MoreReplayBBsActivity.class, started.intent).setup().get();
		Screen.settle(1500);
		return replies;
	}

	/** The texts of the replies the page shows, one line each. */
	static List<String> replies(MoreReplayBBsActivity page) {
		List<String> out = new java.util.ArrayList<String>();
		ViewGroup list = (ViewGroup) page.findViewById(R.id.lv_commentList);
		for (int i = 0; i < list.getChildCount(); i++) {
			out.add(String.join(" ", Screen.texts(list.getChildAt(i))));
		}
		return out;
	}

	static void send(MoreReplayBBsActivity page, String text) throws Exception {
		page.replyEdit.setText(text);
		page.findViewById(R.id.tv_replaySend).performClick();
		Screen.settle(1500);
	}

	@Test
	public void aCommentShowsUnderThePostAndInTheFeedsCount() throws Exception {
		YouYouQuanActivity feed = openFeed(signedIn("13800000002"));
		MoreReplayBBsActivity page = openReplies(feed, "陶陶居的早茶真不错");
		assertEquals("评论", page.titleText.getText().toString());
		assertEquals(Arrays.asList("莉莉:看起来很好吃 6km内 12-14"), replies(page));

		assertEquals(View.VISIBLE, page.addReplyLayout.getVisibility());
		send(page, "下次带上我");
		List<String> shown = replies(page);
		assertEquals(2, shown.size());
		assertTrue(shown.get(1), shown.get(1).startsWith("阿杰:下次带上我 0.1km内 "));
		assertEquals("2", ((TextView) page.findViewById(R.id.tv_lvItem_Replay)).getText().toString());
		assertEquals(1, count("bbsReplies", "ReplayBBs_Content", "下次带上我"));

		page.findViewById(R.id.iv_morereplay_fanhui).performClick();
		assertTrue(page.isFinishing());
		shadowOf(feed).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
		assertEquals("2", text(row(feed, "陶陶居的早茶真不错"), R.id.tv_lvItem_Replay));
	}

	@Test
	public void aReplyToACommentNamesItsWriterAndOwnRepliesCanBeDeleted() throws Exception {
		YouYouQuanActivity feed = openFeed(signedIn("13800000004"));
		MoreReplayBBsActivity page = openReplies(feed, "周末有人一起去白云山吗？");
		assertEquals("0", ((TextView) page.findViewById(R.id.tv_lvitem_friendcircle_report)).getText().toString());
		ViewGroup list = (ViewGroup) page.findViewById(R.id.lv_commentList);
		list.getChildAt(0).findViewById(R.id.ll_reply).performClick();
		assertEquals("回复:阿杰", page.replyEdit.getHint().toString());
		send(page, "几点出发？");
		int mine = replies(page).size() - 1;
		assertTrue(replies(page).get(mine).contains("回复阿杰:几点出发？"));
		JSONObject reply = TestApp.backend.find("bbsReplies", "ReplayBBs_Content", "几点出发？");
		assertEquals(1002, reply.getInt("ReplayBBs_TargetUserid"));
		assertEquals(1, reply.getInt("ReplayBBs_IsReplyUser"));

		// a tap on one's own reply offers to delete it
		list.getChildAt(mine).findViewById(R.id.ll_reply).performClick();
		ListView menu = (ListView) page.popupWindow.getContentView();
		menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
		Screen.settle(1000);
		assertEquals(mine, replies(page).size());
		assertNull(TestApp.backend.find("bbsReplies", "ReplayBBs_Content", "几点出发？"));
	}

	/** The list's header: the user's picture and the bar of new comments. */
	static View header(YouYouQuanActivity feed) {
		ListView list = feed.refreshList.getRefreshableView();
		return list.getAdapter().getView(0, null, list);
	}

	@Test
	public void myPostsListOnlyMineAndDeleteOne() throws Exception {
		YouYouQuanActivity feed = openFeed(signedIn("13800000003"));
		header(feed).findViewById(R.id.iv_myImage).performClick();
		Intent intent = shadowOf(feed).getNextStartedActivity();
		assertEquals(1003, intent.getIntExtra("currentUserId", 0));
		MyNearlyBBSListActivity mine = Robolectric.buildActivity(MyNearlyBBSListActivity.class, intent).setup().get();
		Screen.settle(2000);
		assertEquals("我的动态", ((TextView) mine.findViewById(R.id.tv_youYouQuan_title)).getText().toString());
		ListView list = mine.refreshList.getRefreshableView();
		assertEquals(2, mine.adapter.getCount());
		View first = mine.adapter.getView(0, null, list), second = mine.adapter.getView(1, null, list);
		assertEquals("周末有人一起去白云山吗？", text(first, R.id.tv_dynamicContent));
		assertEquals("珠江夜游，风很舒服", text(second, R.id.tv_dynamicContent));
		assertEquals(View.GONE, second.findViewById(R.id.ll_publishdiatance).getVisibility());

		// on one's own post the report button deletes it, once confirmed
		assertEquals("删除", text(second, R.id.tv_lvitem_friendcircle_report));
		second.findViewById(R.id.ll_lvItem_Report).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认删除该动态吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(1000);
		assertEquals(1, mine.adapter.getCount());
		assertNull(TestApp.backend.find("bbs", "_id", "bbs3"));
	}

	@Test
	public void aCommentOnMyPostArrivesAsANewMessageThatOpensThePost() throws Exception {
		GoodTasteMainActivity main = signedIn("13800000003");
		YouYouQuanActivity feed = openFeed(main);
		View bar = header(feed).findViewById(R.id.ll_newMessage);
		assertEquals(View.GONE, bar.getVisibility());

		// the device fetches its pushes: 阿杰's comment on 莉莉's post comes in
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		while (!started.getComponent().getClassName().equals(PushSmsService.class.getName())) {
			started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		}
		ServiceController<PushSmsService> service = Robolectric.buildService(PushSmsService.class, started).create().startCommand(0, 1);
		for (int i = 0; i < 300 && bar.getVisibility() != View.VISIBLE; i++) {
			Screen.settle(50);
		}
		service.destroy();
		assertEquals("1条新消息", ((TextView) bar.findViewById(R.id.tv_messageText)).getText().toString());
		assertEquals(View.VISIBLE, main.myFragment.getView().findViewById(R.id.tv_unreadnumber).getVisibility());

		bar.performClick();
		BBSNewMessageActivity messages = Robolectric.buildActivity(BBSNewMessageActivity.class,
				Screen.waitForStart(feed)).setup().get();
		ListView list = (ListView) messages.findViewById(R.id.lv_newMessage);
		assertEquals(1, list.getAdapter().getCount());
		View message = list.getAdapter().getView(0, null, list);
		List<String> texts = Screen.texts(message);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("阿杰", "算我一个", "周末有人一起去白云山吗？")));

		// the message opens the post with its replies
		list.performItemClick(message, 0, 0);
		Intent post = Screen.waitForStart(messages);
		assertEquals("bbs2", post.getStringExtra("bbsId"));
		MoreReplayBBsActivity page = Robolectric.buildActivity(MoreReplayBBsActivity.class, post).setup().get();
		Screen.settle(1500);
		assertEquals("周末有人一起去白云山吗？", ((TextView) page.findViewById(R.id.tv_dynamicContent)).getText().toString());
		assertTrue(replies(page).get(0).startsWith("阿杰:算我一个 "));

		// read now, the bar is gone
		feed = openFeed(main);
		assertEquals(View.GONE, header(feed).findViewById(R.id.ll_newMessage).getVisibility());
	}

	/**
	 * Outside the old MainActivity's tabs nothing starts the older discover screen: it is started as
	 * the manifest declares it, with no tab bar to hide, and its 有友圈 opens the feed too.
	 */
	@Test
	public void theOlderDiscoverScreenOpensTheFeed() throws Exception {
		FriendCircle_NewActivity discover = Robolectric.buildActivity(FriendCircle_NewActivity.class).setup().get();
		discover.findViewById(R.id.ll_youYouQuan).performClick();
		assertEquals(YouYouQuanActivity.class.getName(),
				shadowOf(discover).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * Runs a one-to-one chat screen. onCreate picks the conversation partner from the friendId intent
 * extra, the application's current list id or the application's current friend, then builds views,
 * face pages and the recording dialog, and calls loadMessages to read that partner's rows from the
 * local friendchat table into the shared messages list shown by ChatMessageAdapter. onResume
 * rebuilds the same list from the database each time, sets the background and marks messages read;
 * onDestroy marks them read again, closes the cursor and sets the application's current list id to
 * -1. The static instance points at the last resumed screen, and a new screen finishes any earlier
 * one. Helper listener classes get this activity and use its package-private fields such as
 * messages, imagePath, messageInput and dialog.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.receiver.SyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 聊天主界面
 * 
 */
public class FriendTalkActivity extends Activity implements OnClickListener,
		SyncTask {
	/**
	 * Set in onResume and cleared in onDestroy only while it still points to that activity, so it
	 * holds the last resumed chat screen or null.
	 */
	static FriendTalkActivity instance;// 单例

	/** 日期格式化器 */
	public static SimpleDateFormat fullDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	static int pageSize = 15;

	static int modeVoice = 1;

	static int typeText = 0;
	static int typeImage = 1;
	static int typeVoiceMessage = 2;

	static int typeNone = 0;
	static float level = 0;
	/**
	 * Static value that updateVolumeIcon reads to pick the recording dialog's volume frame.
	 */
	static double amplitude = 0;

	/**
	 * Intent extra names read in onCreate: a true ShowType extra makes the friendId extra choose
	 * the conversation.
	 */
	public static String showTypeKey = "ShowType";

	public static String friendIdKey = "friendId";
	static boolean isLoading = false;

	/**
	 * Tokens searched for in message text by buildFaceSpans and setFaceText; each name joined with
	 * the size argument must match a static field of DrawableIds holding a drawable resource id,
	 * otherwise that face is skipped.
	 */
	public static final String[] faceNames = { "face_chi", "face_congming",
			"face_daku", "face_daxiao", "face_dese", "face_haixiu",
			"face_jingkong", "face_jingya", "face_kelian", "face_leng",
			"face_liuhan", "face_memeda", "face_tanqi", "face_tuxue",
			"face_wasai", "face_weiqu", "face_yiwen", "face_yun", "face_zan",
			"face_zhize", "face_baichi", "face_beiqifu", "face_bu",
			"face_changge", "face_chaoweiqu", "face_chouyan", "face_ciya",
			"face_congbai", "face_dai", "face_diyi", "face_gandong",
			"face_guangbo", "face_guilian", "face_huachi", "face_jianxiao",
			"face_kuanxiao", "face_kun", "face_meiyan", "face_outu",
			"face_xiaosi", "face_xingxing", "face_zhua" };

	/**
	 * Returns a copy of text in which every occurrence of each face token is covered by an
	 * ImageSpan of its bitmap; the token characters stay in the text under the images. Each face
	 * name is handled on its own pass, and its bitmap is decoded once and shared by all its spans.
	 */
	@SuppressWarnings("deprecation")
	public static SpannableStringBuilder buildFaceSpans(Context context,
			String text, String size) {
		SpannableStringBuilder ret = new SpannableStringBuilder(text);

		for (int i = 0; i < faceNames.length; i++) {
			int start = 0;
			int length = 0;
			Bitmap customFace = null;
			int result = 0;

			if (text.contains(faceNames[i])) {
				try {
					// Reflection reads a static field named face name plus size; get(null) works
					// only because the field is static, and its string form is parsed as the
					// resource id.
					Field local = DrawableIds.class.getDeclaredField(faceNames[i] + size);

					result = Integer.parseInt(local.get(null).toString());

					customFace = BitmapFactory.decodeResource(
							context.getResources(), result);
					ImageSpan span = new ImageSpan(context, customFace);

					// Example: in "a face_zan b face_zan" the first match starts at 2 and length
					// becomes its end, 10; remain is " b face_zan", where indexOf gives 3, so next
					// is 3 + 10 = 13 and the end is 21, leaving an empty remain that stops the
					// loop.
					start = text.indexOf(faceNames[i]);
					length = start + faceNames[i].length();
					ret.setSpan(span, start, length,
							Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

					// remain always starts at the last match end, which is held in length, so
					// adding length to an index inside remain maps it back to a position in text.
					String remain = text.substring(length);

					while (remain.contains(faceNames[i])) {
						int next = remain.indexOf(faceNames[i]) + length;

						span = new ImageSpan(context, customFace);
						length = next + faceNames[i].length();
						ret.setSpan(span, next, length,
								Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

						remain = text.substring(length);
					}

				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}

		return ret;
	}

	/**
	 * Decodes the file through CaicaiwoshishuiActivity.decodeBitmap with 600 by 600 bounds,
	 * compresses it as JPEG at quality 100 into memory and returns the bytes as Base64 with
	 * DEFAULT flags, which insert line breaks into the output.
	 */
	public static String encodeImageBase64(String path, int removeCon) {
		Bitmap bitmap = null;
		ByteArrayOutputStream baos = null;
		bitmap = CaicaiwoshishuiActivity.decodeBitmap(path, 600, 600);
		// A failed decode is logged as low memory and gives null, so callers must handle a null
		// result.
		if (bitmap == null) {
			Log.i("Error", "内存不足");
			return null;
		}
		baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// The compressed bytes are already in baos, so the bitmap is released at once and must not
		// be used after this point.
		bitmap.recycle();
		bitmap = null;
		return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
	}

	/**
	 * Can return null when no chat screen is resumed or the last one has been destroyed.
	 */
	public static FriendTalkActivity getInstance() {
		return instance;
	}

	EditText messageInput;// 消息输入框

	/**
	 * Set in onActivityResult right before a ChatMessageSender thread is started for a picked or
	 * captured image.
	 */
	String imagePath;// 图片路径

	private ImageView talkButton;// 切换输入模式
	private TextView talkView;// 说话
	private TextView titleView;// 标题

	/**
	 * Parses and reformats stored message times for the list labels; stored values have '/' turned
	 * into '-' before parsing.
	 */
	@SuppressWarnings("deprecation")
	SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy-MM-dd HH:mm");

	private ImageButton backButton;
	private ImageView sendButton;

	private ImageView backgroundView;
	private ImageView moreButton;
	private ImageView dialogImage;

	View loadingHeader;
	private LinearLayout loadingLayout;

	ProgressDialog progressDialog;// 进度条弹框

	MediaPlayer mediaPlayer;// 多媒体播放器

	com.solmetro.classes.AudioRecorder settings;
	private boolean paused = false;

	com.solmetro.classes.ImageLoader voiceHelper;

	@SuppressWarnings("unused")
	private FaceInsertListener faceListener;

	/**
	 * Used as the fromid filter in every friendchat query; id 1 is the built-in example group,
	 * which gets a fixed contact and a welcome entry.
	 */
	int currentFriendId = 0;// 当前朋友Id
	String draft = "";

	boolean fromIntent = false;// 是否来自意图

	/**
	 * Owned bitmap for the chat background; the old one is recycled before each replacement in
	 * onResume and again in onDestroy.
	 */
	private Bitmap background = null;// 背景图片bitMap

	/**
	 * Readable database opened from dbHelper in initViews and used for the friendchat queries.
	 */
	SQLiteDatabase database;// 本地消息数据库

	private boolean voiceMode = false;// 声音模式

	@SuppressWarnings("unused")
	private int firstVisible = -1;

	private ClipboardManager clipboard = null;// 剪贴板管理器
	com.solmetro.classes.ChatMessage2 contactStore;

	String pendingText = "";
	String pendingPath = "";
	boolean canSend = true;
	String searchText = "";

	Handler handler = new TalkHandler(this);

	/**
	 * Each startRecord call runs this same runnable on a new thread.
	 */
	@SuppressWarnings("deprecation")
	private Runnable recordRunnable = new ProgressTimer(this);
	private Uri photoUri;

	LinearLayout imageSelectPanel;// 图片选择面板
	ViewPager facePager;// 表情Pager

	private Thread recordThread;

	ListView messageList;

	ChatLongClickListener sendTask;

	GoodTasteApplication app;
	ChatMessageAdapter chatAdapter;

	/**
	 * Left open after loadMessages so loadMoreMessages can continue from its position; closed in
	 * onDestroy.
	 */
	private Cursor messageCursor;

	/**
	 * Recording dialog built in initRecordDialog; its dialogImage shows the volume frame.
	 */
	Dialog dialog;// 消息框

	/**
	 * 显示消息框
	 */
	void showMessagePopup(View anchor, com.solmetro.classes.ListItem message) {
		// Builds a bottom popup with copy, repeat and delete actions; every action view carries
		// the message as its tag, so the shared clickListener knows which message to act on.
		// Height is 30% of screen height, e.g. 1920 px gives 576, and width is the full screen.
		popupWindow = new PopupWindow(FriendTalkActivity.this);
		View indexPage = this.getLayoutInflater().inflate(
				R.layout.layout_popu_friendtalk, null);
		popupWindow.setContentView(indexPage);
		View copyView = indexPage.findViewById(R.id.tv_copy);
		View repeatView = indexPage.findViewById(R.id.tv_repeat);
		View deleteView = indexPage.findViewById(R.id.tv_delete);
		// Avatar holds the Content_Type column (see loadMessages): voice items ("amr") hide copy
		// and repeat, image items ("jpg") hide only copy.
		if ("amr".equalsIgnoreCase(message.getAvatar())) {
			repeatView.setVisibility(View.GONE);
			copyView.setVisibility(View.GONE);
		} else if ("jpg".equalsIgnoreCase(message.getAvatar())) {
			copyView.setVisibility(View.GONE);
		}
		copyView.setTag(message);
		repeatView.setTag(message);
		deleteView.setTag(message);
		copyView.setOnClickListener(clickListener);
		repeatView.setOnClickListener(clickListener);
		deleteView.setOnClickListener(clickListener);
		popupWindow.setHeight((int) (app.getScreenHeight() * 0.3));
		popupWindow.setWidth(app.getScreenWidth());
		popupWindow.setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(R.color.app_maincolor)));
		// Together with the background drawable, these let a tap outside the popup or the back key
		// close it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Same span building as buildFaceSpans, but takes the context from the TextView and sets the
	 * result on it instead of returning it.
	 */
	@SuppressWarnings("deprecation")
	public static void setFaceText(TextView textView, String str, String size) {
		SpannableStringBuilder ret = new SpannableStringBuilder(str);
		Context context = textView.getContext();

		for (int i = 0; i < faceNames.length; i++) {
			int start = 0;
			int length = 0;
			Bitmap customFace = null;
			int result = 0;

			if (str.contains(faceNames[i])) {
				try {
					Field local = DrawableIds.class.getDeclaredField(faceNames[i] + size);

					result = Integer.parseInt(local.get(null).toString());

					customFace = BitmapFactory.decodeResource(
							context.getResources(), result);
					ImageSpan span = new ImageSpan(context, customFace);

					start = str.indexOf(faceNames[i]);
					length = start + faceNames[i].length();
					ret.setSpan(span, start, length,
							Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

					String remain = str.substring(length);

					while (remain.contains(faceNames[i])) {
						int next = remain.indexOf(faceNames[i]) + length;

						span = new ImageSpan(context, customFace);
						length = next + faceNames[i].length();
						ret.setSpan(span, next, length,
								Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

						remain = str.substring(length);
					}

				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}

		textView.setText(ret);
	}

	PopupWindow popupWindow;

	private OnClickListener clickListener;

	/**
	 * Only asks for confirmation; DeleteItemListener does the deletion for the given item and
	 * CancelDialogListener2 handles cancel.
	 */
	void confirmDeleteMessage(com.solmetro.classes.ListItem listItem) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认删除该条消息吗？");
		builder.setTitle("删除提示");
		builder.setPositiveButton("确认", new DeleteItemListener(this, listItem));
		builder.setNegativeButton("取消", new CancelDialogListener2(this));
		builder.create().show();
	}

	/**
	 * Attaches a 700 ms translate of 30 px upward, then sets the view GONE within the same call.
	 */
	private void slideOutView(View v) {
		TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F,
				0.0F, -30.0F);
		v.setAnimation(animation);
		animation.setDuration(700);
		animation.startNow();

		v.setVisibility(View.GONE);
	}

	/**
	 * Works only with mounted external storage. The cache file is named from the friend id
	 * (Integer's hash code is its own value, so id 42 gives "42") and a yyyy-MM-dd HH-mm-ss time
	 * stamp, and the camera is started with request code 101.
	 */
	final void takePhoto() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			final Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			File out = ServerConfig.getCacheFile(String.valueOf(Integer
					.valueOf(this.currentFriendId).hashCode()),
					new SimpleDateFormat("yyyy-MM-dd HH-mm-ss")
							.format(new Date()));
			// Kept in a field because the camera result carries no path; onActivityResult for 101
			// reads this Uri's path.
			photoUri = Uri.fromFile(out);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			this.startActivityForResult(intent, 101);
		} else {
			Toast.makeText(getApplicationContext(), "请确认已经插入SD卡",
					Toast.LENGTH_LONG).show();
		}
	}

	/** 保存最近联系人 */
	final void saveRecentContact(com.solmetro.classes.ListItem listItem) {
		// Updates or inserts one recentcontacts row keyed by the logged-in user id and the
		// friend's user id; the query only checks whether that row exists. Friend fields fill the
		// columns (level for group, url for name, date for custom id, address for image, title for
		// tel), and the message text and its time fill content, date and sort. The two key columns
		// are added only when inserting.
		com.solmetro.classes.RecentContactsDbHelper dbHelper = new com.solmetro.classes.RecentContactsDbHelper(
				getApplicationContext());
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		SQLiteDatabase db2 = dbHelper.getReadableDatabase();
		ContentValues values = new ContentValues();
		Cursor c = db2.query(
				"recentcontacts",
				new String[] {
						"RecentContacts_Friend_ID",
						"RecentContacts_Group_ID",
						"RecentContacts_User_ID",
						"RecentContacts_Friend_Name",
						"RecentContacts_CustomId",
						"RecentContacts_img" },
				"RecentContacts_User_ID=? and RecentContacts_Friend_ID=?",
				new String[] { app.getUserId() + "", friend.getUserId()
						+ "" }, null, null,
				"RecentContacts_DateAndTime",
				null);
		values.put("RecentContacts_Group_ID", friend.getLevel());
		values.put("RecentContacts_Friend_Name", friend.getUrl());
		values.put("RecentContacts_CustomId", friend.getDate());
		values.put("RecentContacts_img", friend.getAddress());
		values.put("RecentContacts_Tel", friend.getTitle());
		values.put("RecentContacts_Content", listItem.getTitle());
		values.put("RecentContacts_DateAndTime", listItem.getRemark());
		values.put("RecentContacts_Sort", listItem.getRemark());

		if (c.getCount() > 0) {
			db.update(
					"recentcontacts",
					values,
					"RecentContacts_User_ID=? and RecentContacts_Friend_ID=?",
					new String[] { String.valueOf(app.getUserId()),
							String.valueOf(friend.getUserId()) });
		} else {
			values.put("RecentContacts_User_ID", app.getUserId());
			values.put("RecentContacts_Friend_ID", friend.getUserId());
			db.insert("recentcontacts", null, values);
		}

		// db and db2 come from the same helper, so closing the helper after the cursor covers
		// both.
		c.close();
		dbHelper.close();
	}

	/**
	 * Reads every friendchat row for this conversation ordered by dateandTime into messages,
	 * walking the cursor to its end. isCommsg 1 marks the friend's messages and gives them the
	 * friend's name; all others get "我".
	 */
	private void loadMessages() {
		String[] sqlClause = new String[] { String.valueOf(this.currentFriendId) };
		messageCursor = database.query("friendchat", new String[] {
				"_id",
				"Content_Type",
				"content",
				"dateandTime",
				"isCommsg" },
				"fromid=?", sqlClause, null, null,
				"dateandTime", null);
		messages.clear();
		while (messageCursor.moveToNext()) {
			com.solmetro.classes.ListItem message = new com.solmetro.classes.ListItem();
			message.setPosition(messageCursor
					.getInt(messageCursor
							.getColumnIndex("_id")));
			message.setAvatar(messageCursor
					.getString(messageCursor
							.getColumnIndex("Content_Type")));
			message.setTitle(messageCursor
					.getString(messageCursor
							.getColumnIndex("content")));
			message.setStatus(messageCursor
					.getInt(messageCursor
							.getColumnIndex("isCommsg")));
			message.setRemark(messageCursor
					.getString(messageCursor
							.getColumnIndex("dateandTime")));

			if (message.getStatus() == 1) {
				message.setNickname(friend.getName());
			} else {
				message.setNickname("我");
			}

			// Label rule: the stored time is reformatted as "yy-MM-dd HH:mm" and split at the
			// space; 0 days ago shows "HH:mm", 1 day shows "昨天 HH:mm", and older shows "MM-dd
			// HH:mm" because substring(3) drops "yy-". A parse failure leaves the label empty,
			// while Remark keeps the raw stored value.
			String timeShow = "";

			Date sendTime = null;
			String[] items = null;
			try {
				sendTime = this.shortDateFormat.parse(
						message.getRemark().replace("/", "-"));
				items = this.shortDateFormat.format(sendTime).split(" ");
			} catch (Exception e) {
				e.printStackTrace();
			}

			if ((sendTime != null) && (items != null)) {
				int info = this.app.daysBetween(sendTime, new Date());

				// 今天 时间（点：分）
				if (info == 0) {
					timeShow = timeShow + items[1];
				} else if (info == 1) {// 昨天 时：分
					timeShow = timeShow + "昨天 " + items[1];
				} else {
					// 月-日 时：分
					timeShow = timeShow + items[0].substring(3) + " "
							+ items[1];
				}
			}
			message.setExtra(timeShow);
			this.messages.add(message);
		}

		// Called after the rows are added so the welcome entry ends up at index 0.
		addWelcomeMessage();

		chatAdapter = new ChatMessageAdapter(this, this, messages);
		messageList.setAdapter(this.chatAdapter);

		// Rows are ordered by time, so selecting the position equal to the list size aims the list
		// at its newest end.
		firstVisible = messages.size();
		messageList.setSelection(firstVisible);
	}

	/**
	 * Only for conversation 1: puts a fixed text entry at index 0 with status 1, so it shows as
	 * coming from the group, with the label "刚刚". Each rebuild of messages calls it again, so the
	 * entry stays first.
	 */
	private void addWelcomeMessage() {
		if (currentFriendId == 1) {
			com.solmetro.classes.ListItem message = new com.solmetro.classes.ListItem();
			message.setPosition(0);
			message.setAvatar("text");
			message.setTitle(this.getResources().getString(R.string.uuteamwelcome));
			message.setStatus(1);
			message.setRemark("2014-01-01");
			message.setExtra("刚刚");
			messages.add(0, message);
		}
	}

	/**
	 * Inflates four face layouts, attaches the one FaceInsertListener to every cell of each table
	 * and pages the four views through BannerPagerAdapter. Each table child must be a TableRow and
	 * each row child an ImageView, or the casts throw.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void initFacePages() {
		faceListener = new FaceInsertListener(this);
		List viewList = new ArrayList();

		// 表情页面
		View faces1 = getLayoutInflater()
				.inflate(R.layout.layout_face1, null);
		View faces2 = getLayoutInflater()
				.inflate(R.layout.layout_face2, null);
		View faces3 = getLayoutInflater()
				.inflate(R.layout.layout_face3, null);
		View faces4 = getLayoutInflater()
				.inflate(R.layout.layout_face4, null);
		TableLayout table1 = (TableLayout) faces1
				.findViewById(R.id.tl_face1);
		TableLayout table2 = (TableLayout) faces2
				.findViewById(R.id.tl_face2);
		TableLayout table3 = (TableLayout) faces3
				.findViewById(R.id.tl_face3);
		TableLayout table4 = (TableLayout) faces4
				.findViewById(R.id.tl_face4);

		int row1 = table1.getChildCount();
		for (int rowIndex = 0; rowIndex < row1; rowIndex++) {
			TableRow row = (TableRow) table1.getChildAt(rowIndex);

			int col = row.getChildCount();
			for (int columnIndex = 0; columnIndex < col; columnIndex++) {
				ImageView image = (ImageView) row.getChildAt(columnIndex);
				image.setOnClickListener(faceListener);
			}
		}

		int row2 = table2.getChildCount();
		for (int rowIndex = 0; rowIndex < row2; rowIndex++) {
			TableRow row = (TableRow) table2.getChildAt(rowIndex);

			int col = row.getChildCount();
			for (int columnIndex = 0; columnIndex < col; columnIndex++) {
				ImageView image = (ImageView) row.getChildAt(columnIndex);
				image.setOnClickListener(faceListener);
			}
		}
		int row3 = table3.getChildCount();
		for (int rowIndex = 0; rowIndex < row3; rowIndex++) {
			TableRow row = (TableRow) table3.getChildAt(rowIndex);

			int col = row.getChildCount();
			for (int columnIndex = 0; columnIndex < col; columnIndex++) {
				ImageView image = (ImageView) row.getChildAt(columnIndex);
				image.setOnClickListener(faceListener);
			}
		}
		int row4 = table4.getChildCount();
		for (int rowIndex = 0; rowIndex < row4; rowIndex++) {
			TableRow row = (TableRow) table4.getChildAt(rowIndex);

			int col = row.getChildCount();
			for (int columnIndex = 0; columnIndex < col; columnIndex++) {
				ImageView image = (ImageView) row.getChildAt(columnIndex);
				image.setOnClickListener(faceListener);
			}
		}

		viewList.add(faces1);
		viewList.add(faces2);
		viewList.add(faces3);
		viewList.add(faces4);
		BannerPagerAdapter pageAdapter = new BannerPagerAdapter(viewList);

		facePager.setAdapter(pageAdapter);
	}

	/**
	 * Must run after friend is set, because the title comes from friend.getUrl(), and before
	 * loadMessages, which needs messageList and database. It also creates dbHelper, which onResume
	 * and onDestroy use.
	 */
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_friendinfofanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		backButton.setOnClickListener(this);

		// 消息列表
		messageList = (ListView) findViewById(R.id.lv_friendtalk_xiaoxi);
		// 发送按钮
		sendButton = (ImageView) findViewById(R.id.iv_send);

		messageInput = (EditText) findViewById(R.id.et_sendmessage);

		titleView = (TextView) findViewById(R.id.tv_friendtalk_title);

		talkView = (TextView) findViewById(R.id.tv_talk);

		talkButton = (ImageView) findViewById(R.id.iv_talk);

		// Inflated here but not added to the list; removeListHeader takes it off when it is
		// attached.
		loadingHeader = this.getLayoutInflater().inflate(
				R.layout.lvheader_friendtalk_loading, null);

		loadingLayout = (LinearLayout) loadingHeader
				.findViewById(R.id.ll_loadding);

		// Press-and-hold voice recording on the talk view is handled by
		// FriendTalkRecordTouchListener.
		talkView.setOnTouchListener(new FriendTalkRecordTouchListener(this));

		talkButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		messageInput.setOnClickListener(this);

		messageInput.addTextChangedListener(new InputWatcher(this));

		moreButton = (ImageView) findViewById(R.id.iv_friendinfo_more);

		imageSelectPanel = (LinearLayout) findViewById(R.id.ll_imgselect);
		facePager = (ViewPager) findViewById(R.id.vp_faceselect);
		backgroundView = (ImageView) findViewById(R.id.iv_friendtalk_background);

		moreButton.setOnClickListener(new ChatInfoClickListener2(this));
		titleView.setText(friend.getUrl());

		dbHelper = new com.solmetro.classes.FriendChatDb(this);
		database = dbHelper.getReadableDatabase();
		voiceHelper = new com.solmetro.classes.ImageLoader(this);
	}

	/**
	 * 初始化消息框
	 */
	private void initRecordDialog() {
		// Full-screen dialog with no title, using my_dialog; updateVolumeIcon sets its
		// dialogImage.
		this.dialog = new Dialog(this, R.style.DialogStyle);
		// The feature must be requested before setContentView.
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.dialog.setContentView(R.layout.my_dialog);
		this.dialogImage = ((ImageView) this.dialog
				.findViewById(R.id.dialog_img));
	}

	/**
	 * Appends up to 20 more rows from messageCursor's current position, using the same nickname
	 * and label rules as loadMessages, then refreshes the adapter. With 5 rows left, one call adds
	 * 5 and later calls add none.
	 */
	public void loadMoreMessages()
	{
		int index = 0;
		// The count is tested first, so once 20 rows are taken moveToNext is not called and the
		// cursor does not skip a row.
		while ((index < 20) && (this.messageCursor.moveToNext())) {
			index++;
			com.solmetro.classes.ListItem msg = new com.solmetro.classes.ListItem();
			msg.setPosition(this.messageCursor.getInt(this.messageCursor.getColumnIndex("_id")));
			msg.setAvatar(this.messageCursor.getString(this.messageCursor.getColumnIndex("Content_Type")));
			msg.setTitle(this.messageCursor.getString(this.messageCursor.getColumnIndex("content")));
			msg.setStatus(this.messageCursor.getInt(this.messageCursor.getColumnIndex("isCommsg")));
			msg.setRemark(this.messageCursor.getString(this.messageCursor.getColumnIndex("dateandTime")));

			if (msg.getStatus() == 1) {
				msg.setNickname(this.friend.getName());
			} else {
				msg.setNickname("我");
			}

			String show = "";

			Date dateAndTime = null;
			String[] items = null;
			try {
				dateAndTime = this.shortDateFormat.parse(
						msg.getRemark().replace("/", "-"));
				items = this.shortDateFormat.format(dateAndTime).split(" ");
			} catch (Exception e) {
				e.printStackTrace();
			}

			if ((dateAndTime != null) && (items != null)) {
				int info = this.app.daysBetween(dateAndTime, new Date());

				// 今天 时间（点：分）
				if (info == 0) {
					show = show + items[1];
				} else if (info == 1) {// 昨天 时：分
					show = show + "昨天 " + items[1];
				} else {
					// 月-日 时：分
					show = show + items[0].substring(3) + " " + items[1];
				}
			}
			msg.setExtra(show);
			this.messages.add(msg);
		}
		this.chatAdapter.notifyDataSetChanged();
	}

	/**
	 * Returns the live list that the adapter shows; changes appear after
	 * chatAdapter.notifyDataSetChanged.
	 */
	public List getMessages() {
		return messages;
	}

	/**
	 * ListItem entries shared with ChatMessageAdapter; created in onCreate and cleared and
	 * refilled by loadMessages and onResume.
	 */
	@SuppressWarnings("rawtypes")
	List messages;

	public ChatMessageAdapter getChatAdapter() {
		return chatAdapter;
	}

	public ListView getMessageList() {
		return messageList;
	}

	/** 移除消息列表的头部（加载更多时显示的“加载中”） */
	void removeListHeader(View header) {
		messageList.removeHeaderView(header);
	}

	/**
	 * Shows a toast centred on screen: the voice_to_short icon over white 14 sp text on record_bg.
	 */
	void showShortVoiceToast() {
		// Centered custom toast.
		Toast toast = new Toast(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(20, 20, 20, 20);

		ImageView icon = new ImageView(this);
		icon.setImageResource(R.drawable.voice_to_short);

		TextView text = new TextView(this);
		text.setText("时间太短   录音失败");
		text.setTextSize(14.0F);
		text.setTextColor(0xFFFFFFFF);

		layout.addView(icon);
		layout.addView(text);
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundResource(R.drawable.record_bg);

		toast.setView(layout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Each call starts a fresh thread on the same runnable; recordThread keeps only the latest
	 * one.
	 */
	void startRecord() {
		recordThread = new Thread(recordRunnable);
		recordThread.start();
	}

	/**
	 * Maps amplitude to one of fourteen frames by ranges whose bounds double at the low end. For
	 * example, 900 falls in 800 to 1600 and shows frame 04, any value of 28000 or more shows frame
	 * 14, and anything below 200 (negatives included) shows frame 01. It sets an image on a view,
	 * so it must run on the UI thread.
	 */
	void updateVolumeIcon() {
		if (amplitude < 200.0D) {
			this.dialogImage.setImageResource(R.drawable.record_animate_01);
		} else if ((amplitude >= 200.0D) && (amplitude < 400.0D)) {
			this.dialogImage.setImageResource(R.drawable.record_animate_02);
		} else if ((amplitude >= 400.0D) && (amplitude < 800.0D)) {
			this.dialogImage.setImageResource(R.drawable.record_animate_03);
		} else if ((amplitude >= 800.0D) && (amplitude < 1600.0D)) {
			this.dialogImage.setImageResource(R.drawable.record_animate_04);
		} else if ((amplitude >= 1600.0D) && (amplitude < 3200.0D)) {
			this.dialogImage.setImageResource(R.drawable.record_animate_05);
		} else if ((amplitude >= 3200.0D) && (amplitude < 5000.0D)) {
			this.dialogImage.setImageResource(R.drawable.record_animate_06);
		} else if ((amplitude >= 5000.0D) && (amplitude < 7000.0D)) {
			this.dialogImage.setImageResource(R.drawable.record_animate_07);
		} else if ((amplitude >= 7000.0D) && (amplitude < 10000.0D)) {
			this.dialogImage.setImageResource(R.drawable.record_animate_08);
		} else if ((amplitude >= 10000.0D) && (amplitude < 14000.0D)) {
			this.dialogImage.setImageResource(R.drawable.record_animate_09);
		} else if ((amplitude >= 14000.0D) && (amplitude < 17000.0D)) {
			this.dialogImage.setImageResource(R.drawable.record_animate_10);
		} else if ((amplitude >= 17000.0D) && (amplitude < 20000.0D)) {
			this.dialogImage.setImageResource(R.drawable.record_animate_11);
		} else if ((amplitude >= 20000.0D) && (amplitude < 24000.0D)) {
			this.dialogImage.setImageResource(R.drawable.record_animate_12);
		} else if ((amplitude >= 24000.0D) && (amplitude < 28000.0D)) {
			this.dialogImage.setImageResource(R.drawable.record_animate_13);
		} else if (amplitude >= 28000.0D) {
			this.dialogImage.setImageResource(R.drawable.record_animate_14);
		}
	}

	/**
	 * Removes my/voice.amr under the external storage root if it exists; the result of delete is
	 * ignored.
	 */
	void deleteVoiceFile() {
		File SDcardDir = Environment.getExternalStorageDirectory();
		File recFile = new File(SDcardDir, "my/voice.amr");
		if (recFile.exists()) {
			recFile.delete();
		}
	}

	/**
	 * Handles three request codes: 100 from the gallery, 101 from takePhoto's camera intent and
	 * 103 from the forward screen; any other code or a result other than OK does nothing here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 100 is the gallery pick. The "_data" column holds the file path.
		// Sending runs on a new thread with the current input text.
		if ((100 == requestCode) && (resultCode == Activity.RESULT_OK) && (data != null)) {
			Uri selectedImageUri = data.getData();
			String[] filePathColumn = { "_data" };

			Cursor cursor = getContentResolver().query(selectedImageUri,
					filePathColumn, null, null, null);

			String path = null;
			// The provider may give a null cursor, no row or no _data column; in each of these
			// cases path stays null and nothing is sent.
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						int columnIndex = cursor
								.getColumnIndex(filePathColumn[0]);

						if (columnIndex >= 0) {
							path = cursor.getString(columnIndex);
						}
					}
				} finally {
					cursor.close();
				}
			}
			if (path != null) {
				imagePath = path;
				new Thread(new ChatMessageSender(FriendTalkActivity.this,
						messageInput.getText().toString(), ".jpg"))
						.start();
			}
		}
		// The camera wrote the photo to photoUri, so data is not read. The path goes through
		// EditDynamicActivity.fixOrientation, whose return value becomes imagePath, and a sender
		// thread starts with the current input text.
		if ((101 == requestCode) && (resultCode == Activity.RESULT_OK)) {
			imagePath = photoUri.getPath();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inJustDecodeBounds fills in only width and height without allocating pixels.
			options.inJustDecodeBounds = true;

			// 获取这个图片的宽和高
			BitmapFactory.decodeFile(imagePath, options);
			int sh = options.outHeight / options.outWidth * 500;

			imagePath = com.solmetro.taste.EditDynamicActivity
					.fixOrientation(imagePath);
			String message = messageInput.getText().toString();
			new Thread(new com.solmetro.taste.ChatMessageSender(this, message, ".jpg")).start();
		}

		if ((103 == requestCode) && (resultCode == Activity.RESULT_OK)) {
			// 103 is the forward screen.
			Toast.makeText(this, "转发成功", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Each press closes one open panel, the face pager first and then the image panel, and the
	 * screen finishes only when neither is shown.
	 */
	@Override
	public void onBackPressed() {
		if (this.facePager.isShown())
			this.facePager.setVisibility(View.GONE);
		else if (this.imageSelectPanel.isShown())
			this.imageSelectPanel.setVisibility(View.GONE);
		else
			super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// The iv_send case sends nothing: it resets pendingText, pendingPath and canSend, closes
		// the image panel and swaps between the face pager and the soft keyboard.
		switch (v.getId()) {
		case R.id.ib_friendinfofanhui:// 返回
			finish();
			break;
		case R.id.et_sendmessage:// 编辑消息框
			if (facePager.isShown())
				facePager.setVisibility(View.GONE);
			if (imageSelectPanel.isShown())
				imageSelectPanel.setVisibility(View.GONE);
			break;
		case R.id.iv_send:
			pendingText = "";
			pendingPath = "";
			canSend = true;

			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

			if (imageSelectPanel.isShown())
				imageSelectPanel.setVisibility(View.GONE);

			// 切换表情面板与软键盘
			if (facePager.isShown()) {
				facePager.setVisibility(View.GONE);
				imm.showSoftInput(messageInput, InputMethodManager.SHOW_FORCED);
			} else {
				facePager.setVisibility(View.VISIBLE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			break;
		case R.id.iv_talk:// 切换输入模式
			// Voice mode replaces the text field and send button with the hold-to-talk view; the
			// button icon shows the mode a tap switches to.
			voiceMode = !voiceMode;
			if (voiceMode) {
				this.talkButton
						.setImageResource(R.drawable.friendtalk_edit);
				this.talkView.setVisibility(View.VISIBLE);
				this.messageInput.setVisibility(View.GONE);
				this.sendButton.setVisibility(View.GONE);

			} else {
				this.talkButton
						.setImageResource(R.drawable.friendtalk_voice);
				this.talkView.setVisibility(View.GONE);
				this.messageInput.setVisibility(View.VISIBLE);
				this.sendButton.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	/**
	 * requestWindowFeature must come before setContentView, or Android throws. When the user is
	 * not logged in (id -1), notification 102 is cancelled and the screen finishes before any
	 * views or database are set up. Otherwise the friend is resolved, then views, face pages, the
	 * dialog and messages are set up in that order.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.app = ((GoodTasteApplication) this.getApplication());

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_friend_talk);

		// Keeps a single chat screen: the earlier one, recorded in its onResume, is finished
		// before this one records itself.
		if (instance != null) {
			instance.finish();
		}

		if (this.app.getUserId() == -1) {
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			manager.cancel(102);
			com.solmetro.classes.ToastUtil.showToast(this, "请登录");
			finish();
		} else {
			sendTask = new ChatLongClickListener(this);
			clickListener = new ChatClickListener(this);

			this.findViewById(R.id.iv_face).setOnClickListener(
					this.clickListener);
			this.findViewById(R.id.ll_camera).setOnClickListener(
					this.clickListener);
			this.findViewById(R.id.ll_photo).setOnClickListener(
					this.clickListener);
			this.findViewById(R.id.tv_send).setOnClickListener(
					this.clickListener);

			this.friendDao = new com.solmetro.classes.FriendDb(this);

			fromIntent = this.getIntent().getBooleanExtra(showTypeKey, false);

			// Without the ShowType extra, the application's current list id picks the FriendDb
			// row, and an isFriend extra of 0 switches to the application's current friend. With
			// it, the friendId extra is used and stored as the current list id.
			if (!fromIntent) {
				this.currentFriendId = this.app.getCurrentListId();
				friend = friendDao.getFriend(currentFriendId,
						this.app.getUserId());
				if (this.getIntent().getIntExtra("isFriend", -1) == 0) {
					friend = this.app.getCurrentFriend();
					if (friend != null)
						this.currentFriendId = friend.getUserId();
				}
			} else if (fromIntent) {
				this.currentFriendId = getIntent()
						.getIntExtra(friendIdKey, 0);

				friend = friendDao.getFriend(currentFriendId,
						this.app.getUserId());

				this.app.setCurrentListId(currentFriendId);
			}

			// Conversation 1 always uses this fixed contact, even if the database returned a row.
			if (this.currentFriendId == 1) {
				this.friend = new com.solmetro.classes.Contact();
				this.friend.setDate("00001");
				this.friend.setAddress("UUTEAM");// 图片
				this.friend.setStatus(0);
				this.friend.setUserId(1);
				this.friend.setUrl("示例小组");
				this.friend.setLevel(0);
				this.friend.setName("示例小组");
				this.friend.setTitle("");// 电话
				this.friend.setId(this.app.getUserId());
				this.friend.setContent("");
			}

			// Fallback when no row was found; the application's current friend must be set here.
			if (this.friend == null) {
				this.friend = this.app.getCurrentFriend();
				this.currentFriendId = this.friend.getUserId();
			}
			// the chat's friend is the app's current friend, which the chat info screen reads
			this.app.setCurrentFriend(this.friend);
			// Created before initViews and loadMessages, which fills it through the adapter.
			messages = new ArrayList();
			initViews();
			initFacePages();
			initRecordDialog();
			loadMessages();
		}
	}

	@Override
	protected void onDestroy() {
		// 未登录时 onCreate 直接结束，这些对象尚未创建
		if (voiceHelper != null) {
			voiceHelper.clearMemoryCache();
		}
		// A newer screen may already have set itself in its onResume, so instance is cleared only
		// if it is still this one.
		if (instance == this) {
			instance = null;
		}
		if (this.background != null) {
			this.background.recycle();
		}
		System.gc();
		if (dbHelper != null) {
			dbHelper.markRead(this.app.getCurrentListId(),
					this.app.getUserId());
		}
		if (messageCursor != null) {
			messageCursor.close();
		}
		this.app.setCurrentListId(-1);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// onResume sets the flag back to true; firstVisible keeps the scroll position.
		this.app.setForeground(false);
		firstVisible = messageList.getFirstVisiblePosition();
		super.onPause();
	}

	/**
	 * Looked up once and cached for later calls.
	 */
	final ClipboardManager getClipboard() {
		if (this.clipboard == null)
			this.clipboard = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
		return this.clipboard;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		this.app.setForeground(true);
		instance = this;
		// Clears notification 102 only when the application's selected friend is this
		// conversation, then clears the selection.
		if ((this.app.getSelectedFriend() != null)
				&& (this.app.getSelectedFriend().getUserId() == this.app
						.getCurrentListId())) {
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			manager.cancel(102);
			this.app.setSelectedFriend(null);
		}

		String backgroundImg = this.friendDao.getBackground(this.currentFriendId,
				this.app.getUserId());
		dbHelper.markRead(this.friend.getUserId(),
				this.app.getUserId());
		// A null or empty stored path falls back to the default friendtalk_background resource; in
		// both branches the old bitmap is recycled before the new one is loaded.
		if ((backgroundImg != null) && (!backgroundImg.equals(""))) {
			if (this.background != null)
				this.background.recycle();
			this.background = ChatUtil.loadImageFromFile(
					this.backgroundView, backgroundImg);
		} else {
			if (this.background != null)
				this.background.recycle();
			this.background = ChatUtil.loadImageFromResource(
					this.backgroundView, R.drawable.friendtalk_background);
		}
		// The list is rebuilt from the database on every resume, plus the welcome entry for
		// conversation id 1, and replaces whatever loadMessages or loadMoreMessages had added.
		this.messages.clear();
		String[] sqlClause = new String[] { String.valueOf(this.currentFriendId) };
		Cursor temp = database.query("friendchat", new String[] { "_id",
				"Content_Type", "content", "dateandTime", "isCommsg" },
				"fromid=?", sqlClause, null, null, "dateandTime", null);

		while (temp.moveToNext()) {
			com.solmetro.classes.ListItem message = new com.solmetro.classes.ListItem();
			message.setPosition(temp.getInt(temp.getColumnIndex("_id")));
			message.setAvatar(temp.getString(temp.getColumnIndex("Content_Type")));
			message.setTitle(temp.getString(temp.getColumnIndex("content")));
			message.setStatus(temp.getInt(temp.getColumnIndex("isCommsg")));
			message.setRemark(temp.getString(temp.getColumnIndex("dateandTime")));

			if (message.getStatus() == 1) {
				message.setNickname(this.friend.getName());
			} else {
				message.setNickname("我");
			}

			String timeShow = "";

			Date dateAndTime = null;
			String[] items = null;
			try {
				dateAndTime = this.shortDateFormat.parse(
						message.getRemark().replace("/", "-"));
				items = this.shortDateFormat.format(dateAndTime).split(" ");
			} catch (Exception e) {
				e.printStackTrace();
			}

			if ((dateAndTime != null) && (items != null)) {
				int info = this.app.daysBetween(dateAndTime, new Date());

				// 今天 时间（点：分）
				if (info == 0) {
					timeShow = timeShow + items[1];
				} else if (info == 1) {// 昨天 时：分
					timeShow = timeShow + "昨天 " + items[1];
				} else {
					// 月-日 时：分
					timeShow = timeShow + items[0].substring(3) + " "
							+ items[1];
				}
			}
			message.setExtra(timeShow);
			this.messages.add(message);
			this.messageList.setSelection(this.messages.size());
		}
		// This temporary cursor is closed at once, unlike messageCursor, which stays open.
		temp.close();
		addWelcomeMessage();
		this.chatAdapter.notifyDataSetChanged();
		super.onResume();
	}

	/**
	 * Created in initViews; null on the not-logged-in path, which is why onDestroy checks it.
	 */
	com.solmetro.classes.FriendChatDb dbHelper;
	/**
	 * Created in onCreate; supplies the friend row and the stored background path.
	 */
	private com.solmetro.classes.FriendDb friendDao;
	/**
	 * Conversation partner; it must be non-null once onCreate ends, because nicknames, the title
	 * and recent-contact values read it.
	 */
	com.solmetro.classes.Contact friend;

	/**
	 * SyncTask callback; its body is empty here.
	 */
	@Override
	public void start2() {
	}

	/**
	 * SyncTask query answered with the paused field.
	 */
	@Override
	public boolean isRunning() {
		return paused;
	}
}

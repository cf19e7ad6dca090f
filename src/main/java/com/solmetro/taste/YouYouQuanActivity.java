/*
 * Shows a pull-to-refresh feed of posts whose images, emoji and replies are laid out by the
 * helpers here, while input goes to separate listener, task and adapter classes that work on this
 * activity's fields. onCreate builds the views and face pages, starts the Baidu location client
 * and triggers the first refresh. The list starts from posts stored in the local database and is
 * reloaded on pull or after a publish or detail screen returns. A callback registered with the
 * application in initViews must be removed again in onDestroy, which also clears both image caches
 * and recycles the header bitmap.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.lee.pullrefresh.ui.MTextView;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class YouYouQuanActivity extends FragmentActivity {
	/**
	 * Shared static formatters for full and shortened timestamps; SimpleDateFormat is not
	 * thread-safe, so they should only be used from one thread at a time.
	 */
	public static SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy-MM-dd HH:mm");
	GoodTasteApplication app;
	View.OnClickListener clickListener;
	com.solmetro.classes.ImageLoader thumbLoader, imageLoader;
	LocationClient locationClient;
	PullToRefreshListView refreshList;
	private ListView listView;

	private TextView publishButton, sendButton;
	private ImageView backButton, faceButton;
	int offset = 0;
	List dataList;
	boolean hasCompleted = false;
	private BaiduLocationReceiver locationListener;
	private LocationClientOption locationOption = new LocationClientOption();
	boolean isLocating = false;

	com.solmetro.classes.Product imageGroupTag;
	com.solmetro.classes.UserInfo dynamicHelper;
	/**
	 * Handler bound to this activity; onDestroy sets it to null, so posting through it after
	 * destruction fails.
	 */
	Handler uiHandler = new YouYouQuanHandler(this);

	private LinearLayout newMessageBar;
	private com.solmetro.classes.UnreadMessageDbHelper messageManager;
	DynamicListAdapter adapter;
	PopupWindow mainPopup;
	PopupWindow savePopup;

	private com.solmetro.classes.BbsDatabaseHelper friendDataHelper;
	private com.solmetro.classes.IntCallback appEventListener;
	/**
	 * Comparator used to order comments; it holds a reference to this activity.
	 */
	Comparator commentComparator = new CommentComparator(this);
	LinearLayout replyBox;
	EditText replyInput;
	ViewPager faceViewPager;
	private EmojiClickListener faceClickListener = new EmojiClickListener(this);

	/**
	 * Creates the database helper on first use and returns the same instance after that, so
	 * callers must go through this method rather than the field.
	 */
	final com.solmetro.classes.BbsDatabaseHelper getDataHelper() {
		if (friendDataHelper == null) {
			friendDataHelper = new com.solmetro.classes.BbsDatabaseHelper(this);
		}

		return friendDataHelper;
	}

	/**
	 * Request 100 always forces a full refresh from the top. Request 101 refreshes only when the
	 * result carries isChangeBBS set to true; otherwise the existing rows are just redrawn, which
	 * picks up in-place edits without reloading.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && resultCode == RESULT_OK) {
			refreshList.doPullRefreshing(true, 0);
		}
		if (requestCode == 101 && resultCode == RESULT_OK) {
			boolean isChangeBBS = data.getBooleanExtra("isChangeBBS", false);
			if (isChangeBBS) {
				refreshList.doPullRefreshing(true, 0);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Order matters: initViews must run before initFaceViews because it looks up faceViewPager,
	 * and the refresh listener must be set before doPullRefreshing so that the first refresh
	 * reaches it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app = GoodTasteApplication.getInstance();
		// The map manager lives on the application object, so it is created and initialised only
		// once, however many times this activity is opened.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(getApplicationContext());
			app.mapManager.init(new MapInitListener());
		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_youyouquan);

		imageLoader = new com.solmetro.classes.ImageLoader(this);
		thumbLoader = new com.solmetro.classes.ImageLoader(this, 1);
		messageManager = new com.solmetro.classes.UnreadMessageDbHelper(this);

		initViews();
		initFaceViews();

		locationListener = new BaiduLocationReceiver(this);
		locationClient = new LocationClient(this);
		locationClient.setLocOption(locationOption);
		locationClient.registerLocationListener(locationListener);

		this.mainPopup = new PopupWindow(this);
		refreshList.setOnRefreshListener(new RefreshListener(this));

		refreshList.doPullRefreshing(true, 0);
	}

	/**
	 * Drops references held by this activity and unregisters the application callback, so the
	 * long-lived application object no longer points back here.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		thumbLoader.clearMemoryCache();
		imageLoader.clearMemoryCache();
		imageLoader = null;
		thumbLoader = null;

		this.locationClient = null;
		this.clickListener = null;
		this.mainPopup = null;
		this.uiHandler = null;
		this.locationListener = null;
		// Removes the same callback object that initViews added with addPendingMessage; it has to
		// happen before the field is set to null.
		app.getPendingMessages().remove(this.appEventListener);
		this.appEventListener = null;

		// headerBitmap is decoded in initViews and owned by this activity; it is recycled here
		// because the header view is gone.
		if (this.headerBitmap != null) {
			this.headerBitmap.recycle();
		}

		System.gc();
	}

	private Bitmap headerBitmap;

	/**
	 * Wires every button, the header and the list to one shared clickListener, which tells the
	 * sources apart by view. The header is added before setAdapter, which older ListView versions
	 * require.
	 */
	private void initViews() {
		this.clickListener = new ActivityClickListener2(this);
		this.longClickListener = new ImageLongClickListener(this);
		faceViewPager = (ViewPager) findViewById(R.id.vp_faceselect);
		replyBox = (LinearLayout) findViewById(R.id.ll_addReplay);
		sendButton = (TextView) findViewById(R.id.tv_replaySend);
		replyInput = (EditText) findViewById(R.id.et_replayContent);
		faceButton = (ImageView) findViewById(R.id.iv_face);

		backButton = (ImageView) findViewById(R.id.iv_youYouQuan_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		publishButton = (TextView) findViewById(R.id.tv_publishDynamic);
		refreshList = (PullToRefreshListView) findViewById(R.id.prl_dynamicList);
		// Loading more happens by scrolling to the end, not by pulling up; hasMoreData starts
		// false until a load reports more pages.
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(true);
		refreshList.setHasMoreData(false);
		listView = refreshList.getRefreshableView();
		listView.setDividerHeight(0);

		LayoutInflater inflater = this.getLayoutInflater();
		View headerView = inflater.inflate(R.layout.header_youyouquan, null);
		newMessageBar = (LinearLayout) headerView.findViewById(R.id.ll_newMessage);
		// The returned bitmap is kept in a field only so onDestroy can recycle it.
		headerBitmap = ChatUtil.loadImageFromResource((ImageView) headerView.findViewById(R.id.iv_header_title), R.drawable.youyouquan_header);
		ImageView ivMyImage = (ImageView) headerView.findViewById(R.id.iv_myImage);
		TextView tvMyNickName = (TextView) headerView.findViewById(R.id.tv_nick);
		tvMyNickName.setText(app.getNickname());
		ivMyImage.setOnClickListener(clickListener);

		faceButton.setOnClickListener(clickListener);
		imageLoader.displayCachedImage(app.getUserPicUrl(), ivMyImage, false);
		listView.addHeaderView(headerView);

		// The list is filled from the local database before the adapter is attached, so stored
		// posts show at once while the network refresh runs.
		dataList = new ArrayList<com.solmetro.classes.Product>();
		this.getDataHelper().loadNearlyBbs(dataList);
		adapter = new DynamicListAdapter(this);
		listView.setAdapter(adapter);

		backButton.setOnClickListener(clickListener);
		publishButton.setOnClickListener(clickListener);
		sendButton.setOnClickListener(clickListener);
		replyInput.setOnClickListener(clickListener);
		listView.setOnItemClickListener(new DropdownItemClickListener(this));
		// Registered with the application so it can notify this screen; removed in onDestroy.
		this.appEventListener = new ResumeCallback(this);
		app.addPendingMessage(this.appEventListener);
	}

	/**
	 * The image URL is stored as the save button's tag so the shared click listener knows what to
	 * save. The popup is 30% of the screen height and the full width, so on a 1280-pixel-high
	 * screen it is 384 pixels tall; focusable plus outside-touchable lets a tap elsewhere close
	 * it.
	 */
	void showSavePopup(View parentView, String url) {
		savePopup = new PopupWindow(this);
		View view = getLayoutInflater().inflate(R.layout.layout_popu_save_img, null);
		savePopup.setContentView(view);
		view.findViewById(R.id.tv_save).setTag(url);
		view.findViewById(R.id.tv_save).setOnClickListener(clickListener);
		savePopup.setHeight((int) (GoodTasteApplication.getInstance().getScreenHeight() * 0.3));
		savePopup.setWidth(app.getScreenWidth());
		savePopup.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.app_maincolor)));
		savePopup.setOutsideTouchable(true);
		savePopup.setFocusable(true);
		savePopup.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
	}

	private ImageLongClickListener longClickListener;

	/**
	 * Rebuilds the image rows of one post inside layout, whose tag must hold the post's Product.
	 * The cell size scales 150 pixels at a 720-pixel screen width: on a 1080-pixel screen each
	 * cell is 225 pixels. At most three rows are built, so 10 images give ceil(10/3)=4, capped to
	 * 3 rows, and only 9 are shown. An empty list leaves the layout cleared with no rows.
	 */
	void fillImageGrid(LinearLayout layout, List imageArray) {
		com.solmetro.classes.Product product = (com.solmetro.classes.Product) layout.getTag();
		int imageLength = imageArray.size();
		int itemSize = (int) (GoodTasteApplication.getInstance().getScreenWidth() / 720.0 * 150.0);
		ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemSize, itemSize);
		LinearLayout rowLayout;
		layout.removeAllViews();
		int imageIndex = 0;
		boolean hasBorder = true;

		layout.setGravity(Gravity.LEFT);
		// four images are shown as a 2x2 grid, everything else three per row
		int perRowLength = 3;
		if (imageLength == 4) {
			perRowLength = 2;
		}
		// a single image is shown larger with its own aspect ratio
		if (imageLength == 1) {
			hasBorder = false;
			scaleType = ImageView.ScaleType.FIT_XY;
			lp.width = (int) (itemSize * 2.5);
			lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		}
		int rowLength = 3;
		if (Math.ceil((double) imageLength / perRowLength) <= 3) {
			rowLength = (int) Math.ceil((double) imageLength / perRowLength);
		}

		for (int i = 0; i < rowLength; i++) {
			rowLayout = new LinearLayout(this);
			rowLayout.setGravity(Gravity.LEFT);
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			for (int j = 0; j < perRowLength; j++) {
				// imageLength counts down the images still to place, so the last row stops early
				// instead of adding empty cells.
				if (imageLength <= 0) {
					break;
				}
				ImageView picView = new ImageView(this);
				picView.setBackgroundColor(Color.parseColor("#e2e2e3"));
				String imageUrl;
				if (imageIndex < imageArray.size()) {
					// The tag carries the image's position and its post so the click and
					// long-click listeners can open the right picture; id -1 marks these views for
					// the shared click listener.
					Object[] tag = new Object[] { imageIndex, product };
					imageUrl = (String) imageArray.get(imageIndex++);
					picView.setTag(tag);
					picView.setId(-1);
					picView.setOnClickListener(clickListener);
					picView.setOnLongClickListener(longClickListener);

					// A cached thumbnail is shown at once on white; otherwise the grey placeholder
					// stays until LoadPictureTask fills the view.
					if (!thumbLoader.showCachedImage(imageUrl, picView, hasBorder)) {
						new LoadPictureTask(this, imageUrl, picView).execute();
					} else {
						picView.setBackgroundColor(Color.parseColor("#ffffff"));
					}
				}
				lp.setMargins(2, 2, 2, 2);
				picView.setLayoutParams(lp);
				picView.setScaleType(scaleType);
				if (imageLength == 1 && j == 0 && i == 0) {
					picView.setAdjustViewBounds(true);
				}
				imageLength--;
				rowLayout.addView(picView);
			}
			layout.addView(rowLayout);
		}
	}

	/**
	 * Colours the author name and, when present, the replied-to name, then replaces each emoji
	 * code with its small bitmap. The reply name starts two characters after the author name: with
	 * nameLength 3 and replyNamelength 4 it covers characters 5 to 8.
	 */
	public static void applyEmojiSpans(MTextView mTextView, String text, int nameLength, int replyNamelength) {
		Context context = mTextView.getContext();
		SpannableStringBuilder span = new SpannableStringBuilder(text);
		span.setSpan(new ForegroundColorSpan(Color.parseColor("#47A0AE")), 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (replyNamelength != 0) {
			span.setSpan(new ForegroundColorSpan(Color.parseColor("#47A0AE")), nameLength + 2, nameLength + replyNamelength + 2,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}

		// Each face code is checked against the whole text; a code that appears several times is
		// decoded once and then spanned at every occurrence.
		for (int i = 0; i < FriendTalkActivity.faceNames.length; i++) {
			if (text.contains(FriendTalkActivity.faceNames[i])) {
				try {
					// the small emoji drawable is looked up by its field name
					Field field = DrawableIds.class.getDeclaredField(FriendTalkActivity.faceNames[i] + "_xs");
					int value = Integer.parseInt(field.get(null).toString());
					Bitmap b = BitmapFactory.decodeResource(context.getResources(), value);
					ImageSpan imageSpan = new ImageSpan(context, b);
					int startIndex = text.indexOf(FriendTalkActivity.faceNames[i]);
					int endIndex = startIndex + FriendTalkActivity.faceNames[i].length();
					span.setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					// Later occurrences are found in the remainder after the previous match and
					// shifted back by endIndex, so the span positions refer to the full text.
					String rt = text.substring(endIndex);
					while (rt.contains(FriendTalkActivity.faceNames[i])) {
						startIndex = rt.indexOf(FriendTalkActivity.faceNames[i]) + endIndex;
						endIndex = startIndex + FriendTalkActivity.faceNames[i].length();
						ImageSpan is = new ImageSpan(context, b);
						span.setSpan(is, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
						rt = text.substring(endIndex);
					}
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		mTextView.setMText(span);
	}

	/**
	 * The event word is placed into both title and message and passed with the post id to
	 * ReportOrDeleteListener, so one dialog serves whichever action the caller names.
	 */
	void showDeleteDialog(String id, String event) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认" + event + "该动态吗？");
		builder.setTitle(event + "提示");
		builder.setPositiveButton("确认", new ReportOrDeleteListener(this, event, id));
		builder.setNegativeButton("取消", new DismissListener(this));
		builder.create().show();
	}

	/**
	 * Each of the four emoji pages holds a TableLayout whose children must all be TableRows of
	 * ImageViews; every cell gets the same click listener, and the pages are shown in
	 * faceViewPager in order one to four.
	 */
	private void initFaceViews() {
		this.faceClickListener = new EmojiClickListener(this);
		List<View> views = new ArrayList<View>();
		View facePage1 = this.getLayoutInflater().inflate(R.layout.layout_face1, null);
		View facePage2 = this.getLayoutInflater().inflate(R.layout.layout_face2, null);
		View facePage3 = this.getLayoutInflater().inflate(R.layout.layout_face3, null);
		View facePage4 = this.getLayoutInflater().inflate(R.layout.layout_face4, null);
		TableLayout layout1 = (TableLayout) facePage1.findViewById(R.id.tl_face1);
		TableLayout layout2 = (TableLayout) facePage2.findViewById(R.id.tl_face2);
		TableLayout layout3 = (TableLayout) facePage3.findViewById(R.id.tl_face3);
		TableLayout layout4 = (TableLayout) facePage4.findViewById(R.id.tl_face4);
		int layout1Num = layout1.getChildCount();
		for (int i = 0; i < layout1Num; i++) {
			TableRow tableRow = (TableRow) layout1.getChildAt(i);
			int rowNum = tableRow.getChildCount();
			for (int j = 0; j < rowNum; j++) {
				ImageView imageView = (ImageView) tableRow.getChildAt(j);
				imageView.setOnClickListener(this.faceClickListener);
			}
		}
		int layout2Num = layout2.getChildCount();
		for (int i = 0; i < layout2Num; i++) {
			TableRow tableRow = (TableRow) layout2.getChildAt(i);
			int rowNum = tableRow.getChildCount();
			for (int j = 0; j < rowNum; j++) {
				ImageView imageView = (ImageView) tableRow.getChildAt(j);
				imageView.setOnClickListener(this.faceClickListener);
			}
		}
		int layout3Num = layout3.getChildCount();
		for (int i = 0; i < layout3Num; i++) {
			TableRow tableRow = (TableRow) layout3.getChildAt(i);
			int rowNum = tableRow.getChildCount();
			for (int j = 0; j < rowNum; j++) {
				ImageView imageView = (ImageView) tableRow.getChildAt(j);
				imageView.setOnClickListener(this.faceClickListener);
			}
		}
		int layout4Num = layout4.getChildCount();
		for (int i = 0; i < layout4Num; i++) {
			TableRow tableRow = (TableRow) layout4.getChildAt(i);
			int rowNum = tableRow.getChildCount();
			for (int j = 0; j < rowNum; j++) {
				ImageView imageView = (ImageView) tableRow.getChildAt(j);
				imageView.setOnClickListener(this.faceClickListener);
			}
		}
		views.add(facePage1);
		views.add(facePage2);
		views.add(facePage3);
		views.add(facePage4);
		BannerPagerAdapter adapter = new BannerPagerAdapter(views);
		faceViewPager.setAdapter(adapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open reply box, and only finishes the activity when the box is
		// already gone. Back is consumed here; other keys go to the default handling.
		if (keyCode == event.KEYCODE_BACK) {
			if (this.replyBox.getVisibility() == View.GONE) {
				this.finish();
			} else {
				this.replyBox.setVisibility(View.GONE);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs on every resume, so the unread bar is brought up to date when the user comes back from
	 * another screen. When the count is above zero, the bar shows the count and the picture of the
	 * first stored message; otherwise it is hidden.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		int unreadCount = this.messageManager.countBbsUnread(1, app.getUserId());
		if (unreadCount > 0) {
			newMessageBar.setVisibility(View.VISIBLE);
			com.solmetro.classes.ArticleComment message = (com.solmetro.classes.ArticleComment) this.messageManager.getBbsMessages(
					1, app.getUserId()).get(0);
			ImageView messageImage = (ImageView) newMessageBar.findViewById(R.id.iv_messageUserImg);
			TextView messageText = (TextView) newMessageBar.findViewById(R.id.tv_messageText);
			messageText.setText(unreadCount + "条新消息");
			imageLoader.displayCachedImage(message.commentUrl, messageImage, false);
			newMessageBar.setOnClickListener(clickListener);
		} else {
			newMessageBar.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}

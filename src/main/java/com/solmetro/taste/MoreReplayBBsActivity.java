/*
 * Shows one post with its author details, picture grid, like and report counts and comment list,
 * plus a reply bar with an emoji pager. onCreate picks the mode from the showType extra. In mode 0
 * the post, its image URLs and its comments come from the application object and initViews binds
 * them at once. In mode 1 only a bbsId is read and initViews starts a LoadReplaysThread for it.
 * bindData is the one method that pushes bbsInfo into the views, and showImages and showComments
 * rebuild their containers from scratch on each call. Most clickable views share one
 * MoreReplayClickListener, with the post, its getTitle() value or an image index stored as view
 * tags next to it.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lee.pullrefresh.ui.MTextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MoreReplayBBsActivity extends FragmentActivity {

	private TextView nameText;
	private TextView contentText;
	private TextView replyCountText;
	private TextView zanCountText;
	private TextView reportText;
	private TextView timeText;
	private TextView ageText;
	private TextView commentOnText;
	private TextView sendReplyText;
	TextView titleText;
	
	private LinearLayout imageContainer;
	private LinearLayout commentListLayout;
	private LinearLayout replyLayout, reportLayout, zanLayout, shareLayout;
	LinearLayout addReplyLayout;
	
	private ImageView sexImage;
	private ImageView dynamicImage;
	private ImageView backButton;
	private ImageView faceImage;
	private ImageView zanImage;
	private ImageView reportImage;
	private ImageView commentTopImage;
	
	private RelativeLayout rootLayout;
	
	EditText replyEdit;
	ScrollView contentScroll;
	ProgressBar loadingBar;	
	ViewPager faceViewPager;
	PopupWindow popupWindow;
	
	/**
	 * Post being shown. In mode 0 onCreate takes it from the application object, and initViews
	 * reads it straight away, so it must be set before initViews runs.
	 */
	com.solmetro.classes.Product bbsInfo;
	/**
	 * The pattern yy-MM-dd HH:mm is used for both post and comment times. Formatting a parsed date
	 * and splitting on the space gives a date piece whose substring(3) drops the two-digit year
	 * and its dash, leaving MM-dd.
	 */
	private SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy-MM-dd HH:mm");
	
	SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	GoodTasteApplication tasteApp;
	private com.solmetro.classes.FaceClickListener replyController;
	/**
	 * Image URLs for the post grid. It is only set in mode 0, and bindData skips the grid while it
	 * is null.
	 */
	List dynamicImages;
	boolean hintCleared = false;
	/**
	 * bindData sets dataLoaded and initViews clears it at its end. finishWithResult returns
	 * bbsChanged as isChangeBBS only while dataLoaded is true.
	 */
	boolean dataLoaded = false, bbsChanged = false;
	private Date initTime;
	@SuppressWarnings("rawtypes")
	List comments;
	private String bbsId = "";
	/**
	 * A value of 0 shows the post handed over through the application object, and 1 loads it by
	 * bbsId. Read from the showType extra in onCreate.
	 */
	private int showType = 0;
	/**
	 * Lets bindData clear the reply hint and open the reply bar once. Mode 1 turns it off in
	 * onCreate, so that step never runs there.
	 */
	private boolean firstBind = true;
	private boolean pendingFlag = false;
	com.solmetro.classes.UserInfo currentComment;
	private com.solmetro.classes.ImageLoader imageLoader;
	Comparator commentComparator = new ReplyDateComparator(this);
	Handler uiHandler = new MoreReplayBBsHandler(this);
	private View.OnClickListener clickListener;

	/**
	 * 初始化组件
	 */
	private void initViews() {
		// Must exist before bindData runs, because bindData hands this one listener to the back
		// button, send button, emoji icon, reply box and action layouts.
		clickListener = new MoreReplayClickListener(this);
		titleText = (TextView) findViewById(R.id.tv_morereplay_Title);
		contentScroll = (ScrollView)findViewById(R.id.sv_scrollView);
		faceViewPager = (ViewPager) findViewById(R.id.vp_faceselect);
		faceImage = (ImageView)findViewById(R.id.iv_face);
		rootLayout = (RelativeLayout)findViewById(R.id.rl_moreReplay);
		backButton = (ImageView) findViewById(R.id.iv_morereplay_fanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		nameText = (TextView) findViewById(R.id.tv_friendName);
		contentText = (TextView) findViewById(R.id.tv_dynamicContent);
		timeText = (TextView) findViewById(R.id.tv_publishTime);
		commentOnText =  (TextView) findViewById(R.id.tv_commentOn);
		commentListLayout = (LinearLayout) findViewById(R.id.lv_commentList);
		imageContainer = (LinearLayout) findViewById(R.id.ll_dynamicImg);
		dynamicImage = (ImageView) findViewById(R.id.iv_friendDynamic_Img);
		zanImage = (ImageView)findViewById(R.id.iv_lvitem_friendcircle_zan);
		reportImage = (ImageView)findViewById(R.id.iv_lvitem_friendcircle_report);
		zanCountText = (TextView)findViewById(R.id.tv_lvitem_friendcircle_zan);
		reportText = (TextView)findViewById(R.id.tv_lvitem_friendcircle_report);
		sexImage = (ImageView)findViewById(R.id.iv_sex);
		ageText = (TextView)findViewById(R.id.tv_age);
		replyLayout = (LinearLayout)findViewById(R.id.ll_lvItem_Replay);
		reportLayout = (LinearLayout)findViewById(R.id.ll_lvItem_Report);
		zanLayout = (LinearLayout)findViewById(R.id.ll_lvitem_friendcircle_zan);
		shareLayout = (LinearLayout) findViewById(R.id.ll_lvItem_Share);
		replyCountText= (TextView)findViewById(R.id.tv_lvItem_Replay);
		commentTopImage= (ImageView)findViewById(R.id.iv_commentTop);
		sendReplyText = (TextView)findViewById(R.id.tv_replaySend);
		addReplyLayout =(LinearLayout)findViewById(R.id.ll_addReplay);
		replyEdit= (EditText)findViewById(R.id.et_replayContent);
		sendReplyText = (TextView)findViewById(R.id.tv_replaySend);

		loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
		
		rootLayout.setVisibility(View.VISIBLE);
		commentOnText.setVisibility(View.GONE);
		
		// Mode 0 binds at once. When the post's getSales() count, which is shown as the reply
		// count, is nonzero, it also fetches comments in the background with the spinner visible
		// and a loading text in the title. Mode 1 has nothing to bind yet, so it only shows the
		// spinner and loads by bbsId.
		if (showType == 0) {
			loadingBar.setVisibility(View.GONE);
			if (bbsInfo.getSales() != 0) {
				bindData();
				loadingBar.setVisibility(View.VISIBLE);
				titleText.setText("正在加载评论...");
				Thread loadReplysThread = new LoadReplaysThread(this, bbsInfo.getTitle());
				loadReplysThread.start();
			} else {
				bindData();
			}
		} else if (1 == showType) {
			loadingBar.setVisibility(View.VISIBLE);
			Thread loadReplysThread = new LoadReplaysThread(this, bbsId);
			loadReplysThread.start();
		}
		// Created after the mode branch. onCreate passes it to ChatUtil.setupFacePager only after
		// initViews returns.
		replyController = new com.solmetro.classes.FaceClickListener(this, replyEdit);
		// Clears the flag that bindData has just set in mode 0, so finishing straight away sets no
		// result. It becomes true again only if bindData runs once more.
		dataLoaded = false;
	}
 
	/**
	 * Rebuilds root as rows of square image cells. Rows hold three cells, or two when there are
	 * exactly four images, and a single image gets one triple-width cell with wrap_content height
	 * (-2). Rows are capped at three: five images give rows of 3 and 2, four give 2 and 2, and ten
	 * give ceil(10/3)=4 rows capped to 3, so nine are shown. Each cell is tagged with its index
	 * and with the post read from root's tag.
	 */
	private void showImages(LinearLayout root, List urls) {
		final com.solmetro.classes.Product bbsInfo = (com.solmetro.classes.Product)root.getTag();
		final com.solmetro.classes.ImageLoader loader = new com.solmetro.classes.ImageLoader(this, 1);
		
		int length = urls.size();
		
		// Scales 150 px on a 720-px-wide screen to the real width, so a 1080-px screen gives
		// 225-px cells.
		int imageWidth = (int)((double)GoodTasteApplication.getInstance().getScreenWidth() / 720.0 *  150.0);
		ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
		
		// A single LayoutParams instance is shared by every cell in the grid.
		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(imageWidth, imageWidth);
		
		root.removeAllViews();
		int column = 3;
		int index = 0;
		if (length == 4) {
			column = 2;
		} 
		if (length == 1) {
			params.width = (int)((double)imageWidth * 3);
			params.height = -2;
		}
		int rowCount =  (int)Math.ceil((double)length / (double)column) > 3 ?  3 : (int)Math.ceil((double)length / (double)column);  
		for(int i = 0; i < rowCount; i++) {
			LinearLayout row = new LinearLayout(this);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setPadding(2, 2, 2, 2);
			// length counts down the images still to place, so the last row stops early once it
			// reaches zero.
			for (int j = 0; j < column && length > 0; j++) {
				ImageView imageView = new ImageView(this);
				if (index < urls.size()) {
					Object[] data = new Object[2];
					data[0] = index ++;
					data[1] = bbsInfo;
					String url = (String)urls.get(index - 1);
					imageView.setTag(data);
					imageView.setId(-1);
					imageView.setOnClickListener(clickListener);
					// Starts an ImageLoadTask only when the loader cannot show a cached bitmap for
					// the URL.
					if(!loader.showCachedImage(url, imageView, true)) { 
						ImageLoadTask imageLoadTask = new ImageLoadTask(MoreReplayBBsActivity.this, url, imageView);
						imageLoadTask.execute(new Void[0]);
					}
				}   
				imageView.setScaleType(scaleType);
				imageView.setPadding(2, 2, 2, 2);
				imageView.setLayoutParams(params);
				if (1 == length && j == 0 && i == 0) {
					imageView.setAdjustViewBounds(true);
				}
				row.addView(imageView);
				length--;
			}
			root.addView(row);
		}
	}

	@SuppressWarnings({ "rawtypes", "deprecation" })
	private void showComments(final LinearLayout root, List comments, final int parentId) {
		root.removeAllViews();
		for (int i = 0; i < comments.size(); i++) {
			com.solmetro.classes.UserInfo comment = (com.solmetro.classes.UserInfo)comments.get(i);
			final View view = LayoutInflater.from(this).inflate(R.layout.ll_item_commentlist, null);
			LinearLayout commentLayout = (LinearLayout)view.findViewById(R.id.ll_reply);
			TextView fromPersonText = (TextView)view.findViewById(R.id.tv_replyFromPerson);
			TextView replyText = (TextView)view.findViewById(R.id.tv_reply);
			TextView toPersonText = (TextView)view.findViewById(R.id.tv_replyToPerson);
			MTextView contentText = (MTextView)view.findViewById(R.id.tv_replyContent);
			TextView distanceText =  (TextView)view.findViewById(R.id.tv_replyPersonDistance);
			TextView timeText =  (TextView)view.findViewById(R.id.tv_replyTime);
			commentLayout.setTag(comment);
			if (comment.getIndex() == tasteApp.getUserId()) {
				commentLayout.setOnClickListener(new LayoutClickListener(MoreReplayBBsActivity.this, commentLayout));
			} else {
				commentLayout.setOnClickListener(clickListener);
			}

			int fromNameLength = comment.getUrl().length();
			int toNameLength = 0;
			fromPersonText.setVisibility(View.GONE);
			fromPersonText.setText(comment.getUrl()+":");
			String content = "" + fromPersonText.getText().toString();
			if ((parentId != comment.getLevel()) || comment.getRank() == 1) {
				toPersonText.setText(comment.getRemark() + ":");
				fromPersonText.setText(fromPersonText.getText().toString().replace(":", ""));
				toNameLength = comment.getRemark().length();
				String pos = content.replace(":", "");
				content = pos + "回复" + comment.getRemark() + ":";
			}
			content = content +  comment.getNickname();
			YouYouQuanActivity.applyEmojiSpans(contentText, content, fromNameLength, toNameLength);
			// A null or empty description falls through to the branches below. The user's own
			// comment then shows a fixed nearby text, and any other comment shows 未知.
			if (!"".equals(comment.getDescription())  && comment.getDescription() != null) {
				String text = comment.getDescription();
				String s = "";
				// Only numeric descriptions are bucketed; anything else leaves s empty and the
				// label blank. For example, 50 gives 0.1, 250 gives 0.3, 650 gives 0.8 and exactly
				// 1000 gives 1.
				boolean isNum = text.matches("\\d+(.\\d+)?");
				if (isNum) {
					double data = Double.parseDouble(comment.getDescription());
					if (data <= (double)1000) {
						s = "1";
					}
					if (data < (double)800) {
						s = "0.8";
					}  
					if (data < (double)500) {
						s = "0.5";
					}
					if (data < (double)300) {
						s = "0.3";
					}
					if (data < (double)100) {
						s = "0.1";
					}
					// Above 1000 the value is divided by 1000 and rounded down to one decimal, or
					// to none above 2000. So 1500 gives 1.5 and 2500 gives 2.
					if (data > (double)1000) {
						int scale = 1;
						if (data > (double)2000) {
							scale = 0;
						}
						s = new BigDecimal(data / 1000.0).setScale(scale, BigDecimal.ROUND_DOWN) + "";
					}

				}
				if (!"".equals(s)) {
					s = s + "km内";
				}
				distanceText.setText(s);
			} else if (comment.getIndex() == tasteApp.getUserId()) {
				distanceText.setText("0.1km以内");
			} else {
				distanceText.setText("未知");
			}
			String time = "";
			try {
				// Joins the comment's date, with slashes turned into dashes, and its time. The
				// same day shows only HH:mm, one day earlier adds the 昨天 prefix, and older dates
				// show MM-dd. A parse failure leaves the label empty.
				Date date = shortDateFormat.parse(comment.getName().replace("/", "-") + " "  
						+ comment.getAvatar());
				String dateString = shortDateFormat.format(date);
				String [] pieces = dateString.split(" ");
				
				int dayDiff = tasteApp.daysBetween(date, new Date());
				if (dayDiff == 0) {
					time = time +  pieces[1];
				} else if (dayDiff == 1) {
					time = time +  "昨天 " + pieces[1];
				} else {
					time = time +  pieces[0].substring(3);
				}
					
			} catch (Exception e) { 
				e.printStackTrace();
			}
			timeText.setText(time);
			timeText.setVisibility(View.VISIBLE);  
			root.addView(view);
		}
	}

	/**
	 * text is the action word placed in both the message and the title. It is passed with id to
	 * ReportOrDeleteListener2 when the user confirms.
	 */
	void showConfirmDialog(final String id, final String text) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MoreReplayBBsActivity.this);
		builder.setMessage("确认" + text + "该动态吗？");  
		builder.setTitle(text + "提示");   
		builder.setPositiveButton("确认", new ReportOrDeleteListener2(this, text, id)); 
		builder.setNegativeButton("取消", new DismissDialogListener4(this));  
		builder.create().show();
	}
	
	/**
	 * 绑定数据
	 */ 
	@SuppressWarnings("deprecation")
	final void bindData() {
		dataLoaded = true;
		backButton.setOnClickListener(clickListener);
		sendReplyText.setOnClickListener(clickListener);
		faceImage.setOnClickListener(clickListener);
		replyEdit.setOnClickListener(clickListener);
		shareLayout.setTag(bbsInfo);
		shareLayout.setOnClickListener(clickListener);
		zanLayout.setTag(bbsInfo.getTitle());
		zanLayout.setOnClickListener(clickListener);	
		// For the user's own post, the report action becomes delete and the layout is tagged with
		// getTitle(); its listener is attached further down. For other posts the layout keeps an
		// empty tag, the text holds getTitle() and the getQuantity() count is shown.
		if (bbsInfo.getType() == tasteApp.getUserId()) {
			reportText.setText("删除");
			reportText.setTextColor(Color.parseColor("#999999"));
			reportImage.setImageResource(R.drawable.friendcircle_delete);
			reportLayout.setTag(bbsInfo.getTitle());
		} else {
			reportLayout.setTag("");
			reportText.setTag(bbsInfo.getTitle()); 
			reportText.setText(bbsInfo.getQuantity() + "");
			// A getHeight() of 1 shows the reported drawable in red and removes the click
			// listener.
			if (bbsInfo.getHeight() == 1) {
				reportLayout.setOnClickListener(null);
				reportImage.setImageResource(R.drawable.friendcircle_reported);
				reportText.setTextColor(Color.parseColor("#E72A19"));
			} else {
				reportLayout.setOnClickListener(clickListener);
				reportImage.setImageResource(R.drawable.friendcircle_report);
				reportText.setTextColor(Color.parseColor("#999999"));
			}
		}
		replyCountText.setText(bbsInfo.getSales() + "");
		replyLayout.setTag(bbsInfo);
		replyLayout.setOnClickListener(clickListener);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Age comes from getNotes() read as yyyy-MM-dd. A parse failure leaves the age label
		// unchanged.
		try {  
			Date date = dateFormat.parse(bbsInfo.getNotes().replace("/", "-"));
			int age  = tasteApp.computeAge(date);		
			ageText.setText(age + "");
			date = shortDateFormat.parse(bbsInfo.getDescription().replace("/", "-"));
		} catch (Exception e) {
			e.printStackTrace();
		} 
		Date date = null;
		String[] pieces = null;
		// Applies the same day, 昨天 or MM-dd rule as showComments to the post time in
		// getDescription(). The time stays empty if parsing fails.
		try {
			date = shortDateFormat.parse(bbsInfo.getDescription().replace("/", "-"));
			String dateString = shortDateFormat.format(date);
			pieces = dateString.split(" ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String time = "";
		if (date != null && pieces != null) {
			int dayDiff = tasteApp.daysBetween(date, new Date());
			if (dayDiff == 0) {
				time = time +  pieces[1];
			} else if (dayDiff == 1) {
				time = time +  "昨天 " + pieces[1];
			} else {
				time = time +  pieces[0].substring(3);
			}
		}
		timeText.setText(time);
		imageLoader.displayCachedImage(bbsInfo.getLabel(), dynamicImage, false);
		dynamicImage.setOnClickListener(clickListener);
		dynamicImage.setTag(bbsInfo.getBrand());
		nameText.setText(bbsInfo.getBrand());  
		if ("".equals(bbsInfo.getColor())) {
			contentText.setVisibility(View.GONE);
		} else {
			contentText.setVisibility(View.VISIBLE);
			contentText.setText(bbsInfo.getColor());
		}
		// showImages reads the post back from this tag, so the tag must be set before that call.
		imageContainer.setTag(bbsInfo);
		if (dynamicImages != null) {
			showImages(imageContainer, dynamicImages);
		}  
		// Comments are drawn with the post's getType() as parentId, so any comment whose
		// getLevel() differs is shown in the reply-to form.
		if (comments != null && comments.size() > 0) {
			commentListLayout.setVisibility(View.VISIBLE);
			commentTopImage.setVisibility(View.VISIBLE);
			showComments(commentListLayout, comments, bbsInfo.getType());
		} else {
			commentListLayout.setVisibility(View.GONE);
			commentTopImage.setVisibility(View.GONE);
		}
		if (firstBind) { 
			hintCleared = true;
			replyEdit.setHint("");
			addReplyLayout.setVisibility(View.VISIBLE);
			faceViewPager.setVisibility(View.GONE);
			firstBind = false;
		}
		if (bbsInfo.getStock() == 1) { 
			sexImage.setImageResource(R.drawable.fujinpf_boy);
		} else {
			sexImage.setImageResource(R.drawable.fujinpf_girl);
		}
		zanCountText.setText(bbsInfo.getPrice() + "");
		// Re-applies the report listener for all three cases. For the user's own post, this is the
		// only place it is attached.
		if (bbsInfo.getType() == tasteApp.getUserId()) {
			reportLayout.setOnClickListener(clickListener);
		} else if(bbsInfo.getHeight() == 1){
			reportLayout.setOnClickListener(null);
			reportImage.setImageResource(R.drawable.friendcircle_reported);
			reportText.setTextColor(Color.parseColor("#E72A19")); 
		}else{
			reportLayout.setOnClickListener(clickListener);
			reportImage.setImageResource(R.drawable.friendcircle_report);
			reportText.setTextColor(Color.parseColor("#999999"));
		}
		// A getWidth() of 1 selects the liked drawable and a red count.
		if(bbsInfo.getWidth() == 1) {  
			zanImage.setImageResource(R.drawable.friendcircle_zaned);
			zanCountText.setTextColor(Color.parseColor("#E72A19")); 
		}else{
			zanImage.setImageResource(R.drawable.friendcircle_zan);
			zanCountText.setTextColor(Color.parseColor("#999999"));
		} 
	}
  
	/**
	 * Shows a one-item popup list anchored under view, reusing the PopupWindow from onCreate.
	 * Height is 0.05546875 of the screen height per item, so a 1280-px screen gives 71 px. Width
	 * is a fifth of the display width. The chosen item goes to ReplyItemClickListener2 along with
	 * the anchor view.
	 */
	final void showDeletePopup(View view) {
		String[] items = {"删除"};
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.popu_gerenshezhi,items);
		final ListView listView = new ListView(this);
		listView.setAdapter(adapter);
		popupWindow.setHeight((int)( tasteApp.getScreenHeight() * 0.05546875 * items.length));
		Display display = getWindowManager().getDefaultDisplay();
		popupWindow.setWidth((int)(display.getWidth() * 0.2));
		popupWindow.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.actionbar_dropdown_item)));
		popupWindow.setOutsideTouchable(true); 
		popupWindow.setFocusable(true);
		popupWindow.setContentView(listView);
		popupWindow.showAsDropDown(view, 0, 0);
		listView.setOnItemClickListener(new ReplyItemClickListener2(MoreReplayBBsActivity.this, view));
	}

	/**
	 * Only a bound screen reports RESULT_OK with isChangeBBS; otherwise the caller gets the
	 * default result.
	 */
	final void finishWithResult() {
		if (dataLoaded) {
			Intent data = new Intent();
			data.putExtra("isChangeBBS", bbsChanged);
			setResult(Activity.RESULT_OK, data);
		}
		finish();
	}
   
	/** 监听输入框所在窗口的布局变化 */
	void listenKeyboardLayout(View view) {
		// Each call registers another listener, built around view, on the reply box's view tree.
		// Nothing here removes it.
		replyEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToViewListener(this, view));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView for the window feature to apply.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_morereplaybbs);
		
		tasteApp = (GoodTasteApplication)getApplication();
		showType = getIntent().getIntExtra("showType", 0);
		// Mode 0 takes the post, its image URLs and its comments from the application object. Mode
		// 1 keeps only the id and switches off the first-bind step.
		if (showType == 0) {
			bbsInfo = tasteApp.getUserSettings();
			dynamicImages = bbsInfo.getItems();
			comments = bbsInfo.getReviews();
		} else if (showType == 1) {
			firstBind = false;
			bbsId = getIntent().getStringExtra("bbsId");
		}
		// Both must exist before initViews, because bindData uses imageLoader and showDeletePopup
		// reuses this popup.
		popupWindow = new PopupWindow(this);
		imageLoader = new com.solmetro.classes.ImageLoader(this);
		try {
			initTime = shortDateFormat.parse(shortDateFormat.format(new Date()));
		} catch (Exception e) {  
			e.printStackTrace();
		}
		initViews(); 
		// Needs replyController, which initViews creates, so this call must stay after it.
		ChatUtil.setupFacePager(MoreReplayBBsActivity.this, faceViewPager, replyController);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the memory cache of the loader created in onCreate.
		imageLoader.clearMemoryCache();
		System.gc(); 
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed. Mode 0 goes through finishWithResult so the caller can learn of
		// changes, and mode 1 just finishes.
		if (keyCode ==  KeyEvent.KEYCODE_BACK) {
			if (showType == 0) {
				finishWithResult();
			} else {
				finish();
			}
			return true;
		} 
		return super.onKeyDown(keyCode, event);
	}
	
}

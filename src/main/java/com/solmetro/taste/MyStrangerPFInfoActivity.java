package com.solmetro.taste;

import android.app.ProgressDialog;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.solmetro.classes.FaceClickListener;
import com.solmetro.classes.FileStorage;
import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.UserProfile2;
import com.solmetro.classes.ViewState;
import com.solmetro.receiver.SyncTask;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我发起的约会详情：显示自己发起的一条约会和它的留言。
 * The item is handed over through app.getProfileInfo(), the same slot PfInfoActivity reads.
 */
public class MyStrangerPFInfoActivity extends FragmentActivity implements SyncTask {

	// 地址解析，PfInfoActivity 也共用这一个
	private static MKSearch mapSearch = null;

	GoodTasteApplication app;
	ViewState pfInfo;
	Handler handler;
	ImageLoader imageLoader;
	ProgressDialog progressDialog = null;
	// 约会所在的商铺，点击预订、商铺名或地址时才加载
	StoreInfo storeInfo = null;

	// 留言列表
	PullToRefreshListView refreshList;
	ListView listView;
	List<UserProfile2> items;
	MessageListAdapter pfAdapter;
	// 留言对话框
	CommentDialog pfLoader;
	// 正在修改的留言；refreshing 为 true 时提交的是修改而不是新增
	UserProfile2 emojiPanel;
	boolean refreshing = false;

	// 回复区域
	LinearLayout replyLayout;
	EditText replyInput;
	private TextView replySendView;
	// 表情
	ViewPager facePager;
	private ImageView faceButton;
	private FaceClickListener faceSelector;

	private ImageView backView;
	private Button answerButton;
	private LinearLayout orderLayout, commentLayout;
	private StrangerClickListener2 clickListener;

	// 头部的约会信息
	View headerView = null;
	private TextView storeNameView, timeView, sexNeedView, userNameView;
	private TextView ageView, payView, peopleNumView, distanceView;
	private ImageView userImgView, coverView, sexView;
	private LinearLayout sexBgLayout, playLayout;
	TextView addressText;
	// 语音
	TextView playText;
	MediaPlayer player = null;
	int nameMaxLength = 8;//地点名称显示的最大长度

	private boolean loading = false;

	/**
	 * The search is created on first use and kept for the whole process.
	 */
	public static MKSearch getMapSearch() {
		if (mapSearch == null) {
			mapSearch = new MKSearch();
		}
		return mapSearch;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		// The map manager is shared through the application; showLocation hands it to the search.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(this.getApplicationContext());
			app.mapManager.init(new MapInitListener());
		}
		// Must run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_stranger_pfinfo);
		imageLoader = new ImageLoader(this);
		pfInfo = app.getProfileInfo();
		handler = new StrangerInfoHandler(this);
		// initViews assigns replyInput and facePager, so it comes before the face setup.
		initViews();
		faceSelector = new FaceClickListener(this, replyInput);
		ChatUtil.setupFacePager(this, facePager, faceSelector);
		if (pfInfo != null) {
			new FetchPfInfoThread(this, pfInfo.getIndex() + "").start();
		}
	}

	private void initViews() {
		clickListener = new StrangerClickListener2(this);
		backView = (ImageView) findViewById(R.id.iv_pfinfofanhui);
		GoodTasteApplication.applyButtonStyle(backView);
		answerButton = (Button) findViewById(R.id.bt_pfinfoshenqing);
		orderLayout = (LinearLayout) findViewById(R.id.ll_mypfinfo_order);
		commentLayout = (LinearLayout) findViewById(R.id.ll_mypfinfo_pinglun);
		replyLayout = (LinearLayout) findViewById(R.id.ll_addReplay);
		replyInput = (EditText) findViewById(R.id.et_replayContent);
		replySendView = (TextView) findViewById(R.id.tv_replaySend);
		facePager = (ViewPager) findViewById(R.id.vp_faceselect);
		faceButton = (ImageView) findViewById(R.id.iv_face);

		refreshList = (PullToRefreshListView) findViewById(R.id.plv_pfinfoliuyan);
		listView = refreshList.getRefreshableView();
		listView.setDivider(null);
		// 约会信息作为列表的头部
		headerView = LayoutInflater.from(this).inflate(
				R.layout.lv_item_fujinpf_new, null, true);
		// Without pfInfo the header is still added, but it stays unbound.
		if (pfInfo != null) {
			bindHeader(headerView);
		}
		listView.addHeaderView(headerView);
		items = new ArrayList<UserProfile2>();
		pfAdapter = new MessageListAdapter(this, items);
		listView.setAdapter(pfAdapter);

		backView.setOnClickListener(clickListener);
		answerButton.setOnClickListener(clickListener);
		orderLayout.setOnClickListener(clickListener);
		commentLayout.setOnClickListener(clickListener);
		replySendView.setOnClickListener(clickListener);
		replyInput.setOnClickListener(clickListener);
		faceButton.setOnClickListener(clickListener);

		pfLoader = new CommentDialog(this);
		pfLoader.setCallback(new CommentSubmitCallback(this));
		refreshList.setOnRefreshListener(new StrangerRefreshListener(this));
		refreshList.setHasMoreData(false);
		// 进入界面即加载留言
		refreshList.doPullRefreshing(true, 0L);
	}

	final void bindHeader(View view) {
		// Scales the name limit with screen width, e.g. 720 gives 11.
		nameMaxLength = app.getScreenWidth() * 11 / 720;
		sexNeedView = (TextView) view.findViewById(R.id.tv_lvheader_pfinfo_sexneed);
		storeNameView = (TextView) view.findViewById(R.id.tv_lvheader_pfinfo_storename);
		timeView = (TextView) view.findViewById(R.id.tv_lvheader_pfinfo_actiontime);
		userNameView = (TextView) view.findViewById(R.id.tv_seekItem_userName);
		playText = (TextView) view.findViewById(R.id.tv_ddpinfo_play);
		playLayout = (LinearLayout) view.findViewById(R.id.ll_ddpinfo_play);
		coverView = (ImageView) view.findViewById(R.id.iv_seekItem_img);
		userImgView = (ImageView) view.findViewById(R.id.iv_seekItem_userImg);
		sexBgLayout = (LinearLayout) view.findViewById(R.id.ll_gvitem_sexbg);
		sexView = (ImageView) view.findViewById(R.id.iv_gvitem_sextype);
		ageView = (TextView) view.findViewById(R.id.tv_gvitem_age);
		payView = (TextView) view.findViewById(R.id.tv_pay);
		peopleNumView = (TextView) view.findViewById(R.id.tv_PleaseFoodPepoleNum);
		addressText = (TextView) view.findViewById(R.id.tv_lvheader_pfinfo_address);
		distanceView = (TextView) view.findViewById(R.id.tv_lvheader_pfinfo_distance);

		userNameView.setText(pfInfo.getUrl());
		// Columns 0 is female only and 1 is male only. Any other value is unrestricted.
		if (pfInfo.getColumns() == 0) {
			sexNeedView.setText("只限女生");
		} else if (pfInfo.getColumns() == 1) {
			sexNeedView.setText("只限男生");
		} else {
			sexNeedView.setText("不限性别");
		}
		timeView.setText(pfInfo.getLabel() + " " + pfInfo.getNickname() + " " + pfInfo.getTag());
		// 商铺名称过长时截断
		if (pfInfo.getDesc().length() > nameMaxLength)
			storeNameView.setText(pfInfo.getDesc().substring(0, nameMaxLength) + "...");
		else
			storeNameView.setText(pfInfo.getDesc());
		storeNameView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		storeNameView.setOnClickListener(clickListener);
		addressText.setOnClickListener(clickListener);

		// 封面按固定宽高比显示
		coverView.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutSizeListener2(this, coverView));
		if (pfInfo.getHint() != null && !pfInfo.getHint().equals("") && !pfInfo.getHint().equals("null") && pfInfo.getHint().contains(".jpg")) {
			imageLoader.loadImage(pfInfo.getHint().replace(".jpg", ""), coverView, false);
		} else {
			int resId = "约饭".equals(pfInfo.getCaption()) ? R.drawable.test1 : "KTV".equals(pfInfo.getCaption()) ? R.drawable.test2 : "看电影".equals(pfInfo.getCaption()) ? R.drawable.test3 : "运动健身".equals(pfInfo.getCaption()) ? R.drawable.test4 : R.drawable.test1;
			coverView.setImageResource(resId);
		}

		// 发起人头像，点击查看资料
		if (pfInfo.getVideoUrl() != null && !pfInfo.getVideoUrl().equals("")) {
			imageLoader.loadImage(pfInfo.getVideoUrl(), userImgView, false);
		} else {
			userImgView.setImageResource(R.drawable.usertouxiang_img);
		}
		userImgView.setOnClickListener(new OpenPersonDetailListener(this));
		if (pfInfo.getQuality() == 1) {
			sexBgLayout.setBackgroundResource(R.drawable.roundbackgseeksex1);
			sexView.setImageResource(R.drawable.fujinpf_boy);
		} else {
			sexBgLayout.setBackgroundResource(R.drawable.roundbackgseeksex0);
			sexView.setImageResource(R.drawable.fujinpf_girl);
		}
		ageView.setText("" + ChatUtil.getAgeFromBirthday(pfInfo.getImageUrl()));
		if (pfInfo.getMode() == 1) {
			payView.setText("我请客");
		} else {
			payView.setText("AA");
		}
		peopleNumView.setText("" + pfInfo.getCurrent() + "人报名");

		// The local voice file is named after code without ".amr". When it is not on disk yet,
		// VoiceDownloadRunnable fetches it and posts code 5, which calls initPlayVoice.
		String voiceFileName = pfInfo.getCode().replace(".amr", "");
		String localVoiceFileName = FileStorage.getVoiceDir() + voiceFileName;
		File localVoiceFile = new File(localVoiceFileName);
		if (localVoiceFile.exists()) {
			pfInfo.setAuthor(localVoiceFileName);
			try {
				MediaPlayer mediaPlayer = new MediaPlayer();
				mediaPlayer.setDataSource(localVoiceFileName);
				mediaPlayer.prepare();
				pfInfo.setOrder(String.valueOf(mediaPlayer.getDuration() / 1000));
				mediaPlayer.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			initPlayVoice();
		} else {
			new Thread(new VoiceDownloadRunnable(this, localVoiceFileName, voiceFileName)).start();
		}

		distanceView.setText(ChatUtil.getDistanceTextFromStrings(pfInfo.getNote(), pfInfo.getSummary()));
		// note and summary must parse as numbers, or parseDouble throws NumberFormatException.
		showLocation(Double.parseDouble(pfInfo.getNote()), Double.parseDouble(pfInfo.getSummary()));
	}

	/**
	 * The play label and its click handler are set only once the voice length is known.
	 */
	final void initPlayVoice() {
		if (pfInfo.getOrder() != null) {
			playText.setText(pfInfo.getOrder() + "s");
			playLayout.setOnClickListener(new VoicePlayClickListener(this));
		}
	}

	public void showLocation(double latitude, double longitude) {
		// MapSearchListener2 writes the district and street into addressText.
		getMapSearch().init(app.mapManager, new MapSearchListener2(this));
		// GeoPoint takes microdegrees, e.g. 39.9 becomes 39900000.
		GeoPoint gp = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
		getMapSearch().reverseGeocode(gp);
	}

	@Override
	public void start2() {
	}

	@Override
	public boolean isRunning() {
		return loading;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first hides the reply box and face pager, and finishes only when the reply box is
		// already hidden.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (replyLayout.getVisibility() == View.GONE)
				finish();
			else {
				replyLayout.setVisibility(View.GONE);
				facePager.setVisibility(View.GONE);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared current item so later screens don't pick up this one.
		app.setProfileInfo((ViewState) null);
		imageLoader.clearMemoryCache();
	}
}

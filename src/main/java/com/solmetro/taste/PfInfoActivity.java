/*
 * Shows the detail page of one invitation (meal, KTV, film or sport) from the profile object the
 * application holds. The header shows the organiser's photo, sex, age, place, time, gift and voice
 * clip, and a pull-to-refresh comment list sits below it. onCreate reads the show type from the
 * intent and binds views through initViews and bindHeader. It then starts the background loaders
 * for that type. Click, refresh, dialog and search callbacks are helper classes given this
 * activity, so they share its package-visible fields. onDestroy clears the application's profile
 * object, so that object must be set before this page opens.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.solmetro.classes.ChatMessage2;
import com.solmetro.classes.FaceClickListener;
import com.solmetro.classes.FileStorage;
import com.solmetro.classes.FriendDb;
import com.solmetro.classes.GuideStepStore;
import com.solmetro.classes.IconIds;
import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.PleaseFoodItem;
import com.solmetro.classes.ViewState;
import com.solmetro.receiver.SyncTask;
import com.solmetro.views.ViewCountTask;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class PfInfoActivity extends FragmentActivity implements SyncTask {
	
	boolean isLoaded = false;
	/**
	 * True for show types 1 and 3, and for type 0 when FriendDb lists the organiser as a friend of
	 * the current user.
	 */
	boolean isFriendPf=false;
	
	List  pictureList;
	List  replyList;
	List emojiList;
	
	CommentDialog dialog;
	View headerView=null;
	/**
	 * Comes from the intent extra "friendPf_id" for show types 1 to 3 and stays 0 otherwise;
	 * sendInvite puts it into the message text.
	 */
	int friendPfId = 0;
	
	TextView timeView;
	TextView storeNameView;
	
	GoodTasteApplication app;
	
	private Button messageButton;
	ViewState pfData;

	// 绑定界面常量和视图控件
	ImageLoader imageLoader;
	private ImageLoader photoLoader;
	private LinearLayout addFriendLayout, phoneLayout, friendAccessLayout,messageLayout;
	LinearLayout replyLayout;//回复的区域
	EditText replyEdit;//回复
	private TextView replySendView;//发送按钮
	PullToRefreshListView refreshList;
	ListView commentList;
	
	PfLiuyanAdapter adapter;
	//表情数据
	ViewPager facePager;
	private com.solmetro.classes.FaceClickListener faceSelector;
	private ImageView faceButton;
	
	Button acceptButton;	
	private TextView sexNeedView;		
	public LinearLayout sexBgLayout;
	public ImageView userImgView;
	public TextView userNameView, addressView, distanceView, giftPointsView;
	public TextView visitView, peopleNumView;
	private TextView payView;
	public LinearLayout playLayout;
	public ImageView coverView;
	private ImageView giftView;
	public LinearLayout moreCommentLayout;
	
	private ImageView backView;
	public ImageView sexView;
	public TextView ageView;
	public TextView playView;
	
	Handler handler;
	com.solmetro.classes.UserProfile2 task;
	FriendDb helper;
	/**
	 * Read from the "pfinfo_showtype" extra, default 0; onCreate uses 1, 2 and 3 for special cases
	 * and treats every other value like 0.
	 */
	int showType = 0;
	PfInfoClickListener clickListener;
	private boolean isConfirmed=false;
	/**
	 * Set by markAccepted, by show type 3, and for type 0 when the organiser is a friend.
	 */
	boolean isAgreed = false;
	StoreInfo locationInfo = null;
	ProgressDialog progressDialog = null;
	
	TextView unreadView = null;
	MediaPlayer mediaPlayer = null;
	
	private MKSearch search = null;// 地址解析
	/**
	 * -1 when the extra is absent; 1 selects the friend title, 0 the stranger title, and any other
	 * value an empty title.
	 */
	private int changeType=-1;//区分约饭类型
	public ImageView[] friendViews = new ImageView[4];
	/**
	 * Only a default; bindHeader recomputes it from the screen width before it is used.
	 */
	int nameMaxLength = 8;//地点名称显示的最大长度
	Comparator comparator = new DateTimeComparator(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app=(GoodTasteApplication)getApplication();
		// The map manager lives on the application, so it is created and initialised once and
		// later pages reuse it.
		if(app.mapManager==null){
			app.mapManager=new BMapManager(this.getApplicationContext());
			app.mapManager.init(new MapInitListener());
		}
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pf_info);		
		showType = getIntent().getIntExtra("pfinfo_showtype", showType);
		imageLoader = new ImageLoader(this);	
		helper = new FriendDb(this);
		pfData = app.getProfileInfo(); 
		changeType=getIntent().getIntExtra("isChange", -1);
		if(changeType!=-1){
			String text = changeType==1 ? "好友约会信息": changeType == 0 ? "陌生人约会信息" : "";
			((TextView)findViewById(R.id.tv_myStrangerPF)).setText(text);
		}
		search = new MKSearch();
		// Types 2 and 3 are not handled here: type 3 sets the flag later and type 2 leaves it
		// false.
		if(showType == 1){
			isFriendPf = true;
		}else if(showType == 0){
			isFriendPf = helper.hasFriend(pfData.getTotal(), app.getUserId());	
		}
		// Must run before the face selector and markAccepted, which use replyEdit and acceptButton
		// found here.
		initViews();	
		faceSelector = new FaceClickListener(this, replyEdit);
		ChatUtil.setupFacePager(this, facePager, faceSelector);
		//约饭加载的hander消息处理
		handler=new PfInfoHandler(this);
		// Type 1 is a friend's invitation: the button shows the accepted state and the friend
		// access row replaces the add-friend row.
		if(1 == showType){
			friendPfId = getIntent().getIntExtra("friendPf_id", friendPfId);
			markAccepted();
			addFriendLayout.setVisibility(View.GONE);
			friendAccessLayout.setVisibility(View.VISIBLE);
			new PfStatsLoader(this).start();
		}
		else if(showType == 2){
			friendPfId = getIntent().getIntExtra("friendPf_id", 0);		
			new LoadStateThread(this, app.getUserId(), friendPfId).start();
		}
		else if(showType == 3){
			friendPfId = getIntent().getIntExtra("friendPf_id", 0);
			acceptButton.setText("已同意");
			acceptButton.setTextColor(getResources().getColor(R.color.orange1));
			isFriendPf = true;
			isAgreed = true;
			addFriendLayout.setVisibility(View.GONE);
			friendAccessLayout.setVisibility(View.VISIBLE);
			new PfStatsLoader(this).start();
		}
		else{		
			if(isFriendPf){
				isAgreed = true;
			}
			else{
				new LoadDataThread(this,pfData.getTotal()).start();
			}
			new VisitorCountThread(this, pfData.getIndex()+"").start();
			new LoadStateThread(this,app.getUserId(),pfData.getIndex()).start();
		}			
	}
	
	/**
	 * Builds and pushes a chat message telling user pId that the current user accepted. The
	 * content joins the nickname text, friendPfId and the user id with ".split." markers. It
	 * returns the push result.
	 */
	boolean sendInvite(int pId) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String[] parts;
		ApiClient request = new ApiClient();
		ChatMessage2 data = new ChatMessage2();
		data.content = "用户" + app.getNickname() + "接受了你的约会邀请 .split." + friendPfId + ".split." + app.getUserId();
		String date = format.format(new Date());
		// The "yyyy-MM-dd HH:mm:ss" text holds exactly one space, so parts[0] is the date and
		// parts[1] the time.
		parts = date.split(" ");
		data.date = parts[0];
		data.time = parts[1];
		data.tokenId = String.valueOf(app.getUserId());
		data.type = "接受邀请";
		data.tokenCustom = String.valueOf(pId);
		data.userId = String.valueOf(app.getUserId());
		return request.pushMessage(data); 
	}
	
	private void markAccepted() {
		acceptButton.setText("接受邀请");
		acceptButton.setTextColor(getResources().getColor(R.color.app_maincolor));
		isAgreed = true;
	}
	
	
	private void initViews() {
		clickListener = new PfInfoClickListener(this);	
		replyLayout = (LinearLayout) findViewById(R.id.ll_addReplay);
		replyEdit = (EditText) findViewById(R.id.et_replayContent);
		replySendView = (TextView) findViewById(R.id.tv_replaySend);
		facePager = (ViewPager) findViewById(R.id.vp_faceselect);
		faceButton = (ImageView) findViewById(R.id.iv_face);
		acceptButton = (Button) findViewById(R.id.bt_pfinfoshenqing);	
		backView = (ImageView) findViewById(R.id.iv_pfinfofanhui);
		GoodTasteApplication.applyButtonStyle(backView);

		refreshList = (PullToRefreshListView) findViewById(R.id.plv_pfinfoliuyan);
		commentList = refreshList.getRefreshableView();
		messageButton = (Button) findViewById(R.id.bt_pfinfoliuyan);
		messageLayout = (LinearLayout) findViewById(R.id.ll_pfinfo_liuyan);
		addFriendLayout = (LinearLayout) findViewById(R.id.ll_pfinfo_addfriend);
		phoneLayout = (LinearLayout) findViewById(R.id.ll_pfinfo_phone);
		friendAccessLayout = (LinearLayout) findViewById(R.id.ll_pfinfo_friendaccess);
		unreadView = (TextView) findViewById(R.id.tv_unreadnumber);
		commentList.setDivider(null);
		// 初始化用户基本信息栏
		headerView = LayoutInflater.from(this).inflate(
				R.layout.lv_item_fujinpf_new, null, true);
		// The header is filled only when profile data exists, but it is added to the list either
		// way.
		if(pfData!=null){
			// Must come before bindHeader, which shows type as the age.
			pfData.setType(ChatUtil.getAgeFromBirthday(pfData.getImageUrl()));
			bindHeader(headerView);
		}
		// As a list header it becomes row 0 and scrolls together with the comments.
		commentList.addHeaderView(headerView);
		// One listener serves all these views and tells them apart by the clicked view.
		facePager.setOnClickListener(clickListener);
		faceButton.setOnClickListener(clickListener);
		replyEdit.setOnClickListener(clickListener);
		backView.setOnClickListener(clickListener);
		messageButton.setOnClickListener(clickListener);
		acceptButton.setOnClickListener(clickListener);
		messageLayout.setOnClickListener(clickListener);
		addFriendLayout.setOnClickListener(clickListener);
		phoneLayout.setOnClickListener(clickListener);
		replySendView.setOnClickListener(clickListener);
		friendAccessLayout.setOnClickListener(clickListener);
		dialog = new CommentDialog(this);
		dialog.setCallback(new CommentSubmitListener(this));
		refreshList.setOnRefreshListener(new PfRefreshListener(this));// 注册监听器
		refreshList.setHasMoreData(false);
		refreshList.a(true, 0L);
	}
	
	final void bindHeader(View view){
		// Scales the name limit with screen width in integer arithmetic: 720 px gives 11, and 1080
		// px gives 11880/720 = 16.5, cut to 16.
		nameMaxLength = app.getScreenWidth()*11/720;
		photoLoader = new ImageLoader(this,1);
		photoLoader.placeholderType = 2;
		sexNeedView = (TextView) view.findViewById(R.id.tv_lvheader_pfinfo_sexneed);
		storeNameView = (TextView) view
				.findViewById(R.id.tv_lvheader_pfinfo_storename);
		timeView = (TextView) view
				.findViewById(R.id.tv_lvheader_pfinfo_actiontime);
		userNameView = (TextView) view.findViewById(R.id.tv_seekItem_userName);
		playView = (TextView) view.findViewById(R.id.tv_ddpinfo_play);
		coverView =(ImageView) view.findViewById(R.id.iv_seekItem_img);
		// The store name is underlined and clickListener is attached to it below.
		storeNameView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		userImgView = (ImageView) view.findViewById(R.id.iv_seekItem_userImg);
		sexBgLayout= (LinearLayout) view
				.findViewById(R.id.ll_gvitem_sexbg);
		sexView = (ImageView) view.findViewById(R.id.iv_gvitem_sextype);
		ageView = (TextView) view.findViewById(R.id.tv_gvitem_age);
		payView = (TextView) view.findViewById(R.id.tv_pay);
		visitView = (TextView) view.findViewById(R.id.tv_peoplevisit);
		peopleNumView = (TextView) view.findViewById(R.id.tv_PleaseFoodPepoleNum);
		playLayout = (LinearLayout) view.findViewById(R.id.ll_ddpinfo_play);	
		addressView = (TextView) view
				.findViewById(R.id.tv_lvheader_pfinfo_address);
		distanceView = (TextView) view
				.findViewById(R.id.tv_lvheader_pfinfo_distance);
		giftView = (ImageView) view.findViewById(R.id.iv_gift);
		giftPointsView = (TextView) view.findViewById(R.id.tv_gift);
		friendViews[0] = (ImageView) view.findViewById(R.id.iv_seekItem_friend1);
		friendViews[1] = (ImageView) view.findViewById(R.id.iv_seekItem_friend2);
		friendViews[2] = (ImageView) view.findViewById(R.id.iv_seekItem_friend3);
		friendViews[3] = (ImageView) view.findViewById(R.id.iv_seekItem_friend4);
		moreCommentLayout = (LinearLayout)view.findViewById(R.id.tv_more_comment);
		
		// Columns 0 is female only and 1 is male only. Any other value is unrestricted.
		userNameView.setText(pfData.getUrl());	if(pfData.getColumns()==0){
		sexNeedView.setText("只限女生");
	}else if(pfData.getColumns()==1){
		sexNeedView.setText("只限男生");
	}else
		sexNeedView.setText("不限性别");
			
		// Label, nickname and tag joined by single spaces form the time line.
		timeView.setText(pfData.getLabel()+" "+pfData.getNickname()+" "+pfData.getTag());
		// Names of more than nameMaxLength characters are cut to nameMaxLength and get "..."
		// appended. With 11, a 15-character name shows 11 characters plus "...".
		if(pfData.getDesc().length()>nameMaxLength)
			storeNameView.setText(pfData.getDesc().substring(0, nameMaxLength)+"...");
		else
			storeNameView.setText(pfData.getDesc());
		storeNameView.setOnClickListener(clickListener);
		observeLayout(coverView);
		// The remote cover loads only when the hint is non-null, not empty, not the text "null"
		// and contains ".jpg". Every ".jpg" is removed before loading, so "abc.jpg" becomes "abc".
		if(pfData.getHint()!=null && !pfData.getHint().equals("") && !pfData.getHint().equals("null") && pfData.getHint().contains(".jpg")){
			photoLoader.placeholderType = 2;
			photoLoader.category = pfData.getCaption();
			photoLoader.loadImage(pfData.getHint().replace(".jpg", ""), coverView);		
		}else{
			// Fallback cover by caption: the four named categories map to test1 to test4, and any
			// other caption gets test1.
			int resId = "约饭".equals(pfData.getCaption())?R.drawable.test1:"KTV".equals(pfData.getCaption())?R.drawable.test2:"看电影".equals(pfData.getCaption())?R.drawable.test3:"运动健身".equals(pfData.getCaption())?R.drawable.test4:R.drawable.test1;
			coverView.setImageResource(resId);
		}			
		// The gift row shows only when detail exists and its type is non-zero. Points are type
		// times userId, so 5 and 20 show "100积分".
		if(pfData.getDetail()!=null){
			if(pfData.getDetail().type!=0){
				giftPointsView.setVisibility(View.VISIBLE);
				giftView.setVisibility(View.VISIBLE);
				giftPointsView.setText((pfData.getDetail().type*pfData.getDetail().userId)+"积分");
				// The gift id is 1-based, so id 3 picks IconIds.iconIds[2].
				giftView.setImageResource(IconIds.iconIds[pfData.getDetail().fromId - 1]);
			}else{
				giftView.setVisibility(View.GONE);
				giftPointsView.setVisibility(View.GONE);
			}
		}else{
			giftView.setVisibility(View.GONE);
			giftPointsView.setVisibility(View.GONE);
		}
		
		// 绑定发起人头像及点击事件
		if (pfData.getVideoUrl() != null && !pfData.getVideoUrl().equals("")) {
			
			imageLoader.displayCachedImage(pfData.getVideoUrl(), userImgView,
					false);
		} else {
			userImgView.setImageResource(R.drawable.usertouxiang_img);
		}
		userImgView.setOnClickListener(new PersonDetailClickListener2(this));
		// 绑定用户性别
		if (pfData.getQuality() == 1) {
			sexBgLayout.setBackgroundResource(R.drawable.roundbackgseeksex1);
			sexView.setImageResource(R.drawable.fujinpf_boy);
		} else {
			sexBgLayout.setBackgroundResource(R.drawable.roundbackgseeksex0);
			sexView.setImageResource(R.drawable.fujinpf_girl);
		}
		// Type holds the age that initViews computed from the birthday before calling this method.
		ageView.setText(""+pfData.getType());
		if(pfData.getMode()==1){
			payView.setText("我请客");
		}else{
			payView.setText("AA");
		}
		// The count is fetched only while the text still reads "0人看过".
		if(visitView.getText().equals("0人看过")){
			new ViewCountTask().execute(pfData.getIndex(), visitView);
		}
		peopleNumView.setText(""+pfData.getCurrent()+"人报名");
		
		// The local voice file is the voice directory plus the code without ".amr". When it
		// exists, author gets its path and order gets its length in whole seconds, so 4700 ms
		// gives 4.7, cut to "4". A failure is printed and order is left unchanged.
		String voicefileName = pfData.getCode().replace(".amr", "");
		String localVoiceFileName = FileStorage.getVoiceDir()+
				voicefileName;//本地语音文件的名字
		File localVoiceFile = new File(localVoiceFileName);
		if(localVoiceFile.exists()){
			pfData.setAuthor(localVoiceFileName);//先给author赋值为本地文件的文件名
			try{
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setDataSource(localVoiceFileName);
				mediaPlayer.prepare();
				int duration = mediaPlayer.getDuration();
				pfData.setOrder(String.valueOf((int)(duration/1000d)));
			}catch(Exception e){
				e.printStackTrace();
			}
		}else{			
			// When the file is missing, VoicePlayTask runs on a new thread with the local path and
			// the remote name.
			new Thread(new VoicePlayTask(this,localVoiceFileName,voicefileName)).start();
		}
		
		bindPlayInfo();
		distanceView.setText(ChatUtil.getDistanceTextFromStrings(pfData.getNote(), pfData.getSummary()));
		// Note is read as latitude and summary as longitude. parseDouble throws on null or
		// non-numeric text, and this runs inside onCreate.
		showLocation(Double.parseDouble(pfData.getNote()), Double.parseDouble(pfData.getSummary()));
		addressView.setOnClickListener(clickListener);
	}

	/**
	 * Shows order as seconds, so "4" becomes "4S", and makes the play row clickable; nothing
	 * happens while order is null.
	 */
	final void bindPlayInfo() {//绑定回放信息
		if(pfData.getOrder() != null){
			playView.setText(pfData.getOrder()+"S");
			playLayout.setOnClickListener(new PlayVoiceClickListener(this));
		}
	}
	
	
	/**
	 * The organiser gets a toast and cannot apply. For anyone else, the item carries the
	 * invitation index in its people-number field and the current latitude and longitude as
	 * strings in its date and time fields.
	 */
	final void sendApply(){
		if(app.getProfileInfo().getTotal()==app.getUserId()){
			Toast.makeText(this, "发起人不能申请自己的约饭信息！", 1000).show();
		}else{
			PleaseFoodItem pleaseFood = new PleaseFoodItem();
			pleaseFood.setId(0);
			pleaseFood.setUserId(app.getUserId());
			pleaseFood.setPepoleNum(app.getProfileInfo().getIndex());
			pleaseFood.setDate(String.valueOf(app.getLatitude()));
			pleaseFood.setTime(String.valueOf(app.getLongitude()));
			pleaseFood.setActionDate("0");
			new ApplyPfTask(this).execute(pleaseFood);
		}
	}
	
	private void showGuide(){
		// The guide overlay is added only when the parent of rl_main is a FrameLayout, under the
		// same "pfinfoCall" key that onStart checks.
		ViewParent root = getWindow().getDecorView().findViewById(R.id.rl_main).getParent();
		if(root instanceof FrameLayout){
			LayoutInflater inflater = getLayoutInflater();
			View guideView = inflater.inflate(R.layout.layout_guidepage_call, null);
			ChatUtil.addDismissableOverlay(this, (View) root, guideView, "pfinfoCall");
		}
	}
	
	public void showLocation(double latitude, double longitude){
		MyStrangerPFInfoActivity.getMapSearch().init(app.mapManager, new PfSearchListener(this));
		// Converts degrees to integer microdegrees, so 39.9 becomes 39900000. The shared search is
		// re-initialised with a new listener on each call, and that listener receives the
		// reverse-geocoding result.
		GeoPoint gp = new GeoPoint((int)(latitude*1E6), (int)(longitude*1E6)); 
		MyStrangerPFInfoActivity.getMapSearch().reverseGeocode(gp);
	}

	/**
	 * LayoutListener gets the view and runs on each global layout pass of its tree.
	 */
	void observeLayout(View view){
		view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, view));
    }

	@Override
	public void start2() {
	}

	@Override
	public boolean isRunning() {
		return isConfirmed;
	}
	
	/**
	 * The width is applied after show so the dialog spans the full display width.
	 */
	public void showDialog(){
		dialog.show();
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width =  display.getWidth();
		dialog.getWindow().setAttributes(lp);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the shared profile keeps a later page from reading this one's data.
		app.setProfileInfo((ViewState) null);
		if(mediaPlayer != null){
			mediaPlayer.release();
			mediaPlayer = null;
		}
		imageLoader.clearMemoryCache();
		System.gc();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handle the back button
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Back first hides the reply box and face pager. Only when the reply box is already
			// hidden does it finish. Back is consumed here; other keys go to the default handling.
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
	protected void onStart() {
		super.onStart();		
		// The guide is offered on each start until GuideStepStore reports the "pfinfoCall" step as
		// shown.
		if(! GuideStepStore.isGuideStepShown(this, "pfinfoCall")){
			showGuide();
		}
	}


}

/*
 * Shows another user's profile page: onCreate inflates the layout, looks up the views and wires
 * one shared click listener, reads the person id from the intent, checks the local friend
 * database, and starts a LoadPersonInfoTask and, for non-friends, a ProfileFetchThread.
 * bindPersonInfo and bindPhotos take no arguments and copy the personInfo, photos and distanceText
 * fields into the views, so those fields must be filled before either is called. The helper
 * objects are each given this activity, and its package-visible fields, such as isFriend,
 * isFriendConfirmed and handler, are reachable from them.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.FeedItem;
import com.solmetro.classes.FriendDb;
import com.solmetro.classes.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;

public class PersonDetailInfoActivity extends FragmentActivity {
	

	CommentDialog helper;
	GoodTasteApplication app;
	
	private ImageView videoView;
	private ImageView addButton;
	private ImageView backButton;
	UserInfo personInfo;
	List photos;
	private TextView nickNameView, signatureView;
	private TextView ageView, birthdayView, addressView, occupationView, hobbyView, likeFoodTypeView, likeTasteView, distanceView;
	ImageView photoView1;
	private ImageView photoView2, photoView3;
	private ImageView noPhotoView;
	private ImageView sexView;
	private ImageView svipBadge;
	private LinearLayout telLayout;
	private LinearLayout reportLayout;
	private LinearLayout photoBgLayout;
	private LinearLayout sexBgLayout;
	private LinearLayout svipLayout;
	private LinearLayout yyqLayout;
	private View.OnClickListener clickListener;
	ProgressDialog progressDialog;
	private ImageLoader imageLoader;
	
	/**
	 * Must run after setContentView, since every lookup is by id in the inflated layout; one
	 * PersonDetailClickListener instance serves all ten clickable views.
	 */
	private void initViews() {
		clickListener = new PersonDetailClickListener(this);
		nickNameView = (TextView)findViewById(R.id.tv_personInfo_Nick);
		imageLoader = new ImageLoader(this, 1);
		backButton = (ImageView)findViewById(R.id.iv_detailInfo_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		addButton = (ImageView)findViewById(R.id.iv_detailInfo_Add);
		noPhotoView = (ImageView)findViewById(R.id.iv_noPhoto);
		photoView1 = (ImageView)findViewById(R.id.tv_personPhoto1);
		photoView2 = (ImageView)findViewById(R.id.tv_personPhoto2);
		photoView3 = (ImageView)findViewById(R.id.tv_personPhoto3);
		signatureView = (TextView)findViewById(R.id.tv_personalitySignature);
		videoView = (ImageView)findViewById(R.id.iv_personVideo);
		birthdayView = (TextView)findViewById(R.id.tv_friendBirthday);
		addressView = (TextView)findViewById(R.id.tv_friendAddress);
		occupationView = (TextView)findViewById(R.id.tv_occupation);
		hobbyView = (TextView)findViewById(R.id.tv_hobby);
		likeFoodTypeView = (TextView)findViewById(R.id.tv_likeFoodType);
		likeTasteView = (TextView)findViewById(R.id.tv_likeTaste);
		telLayout = (LinearLayout)findViewById(R.id.ll_personinfo_tel);
		reportLayout = (LinearLayout)findViewById(R.id.ll_personinfo_report);
		photoBgLayout = (LinearLayout)findViewById(R.id.ll_personPhoto_bg);
		yyqLayout = (LinearLayout)findViewById(R.id.ll_person_yyq);
		svipBadge = (ImageView)findViewById(R.id.iv_person_svip);
		distanceView = (TextView)findViewById(R.id.tv_userDistance);
		ageView = (TextView)findViewById(R.id.tv_lvheader_pfinfo_age);
		
		sexView = (ImageView)findViewById(R.id.iv_lvheader_pfinfo_sex);
		sexBgLayout = (LinearLayout)findViewById(R.id.ll_gvitem_sexbg);
		svipLayout = (LinearLayout)findViewById(R.id.ll_person_svip);
		// The grey hint shows only while the signature view holds no text, which stays so when the
		// profile has no usable signature.
		signatureView.setHintTextColor(Color.parseColor("#bdbdbd"));
		svipLayout.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		addButton.setOnClickListener(clickListener);
		photoView1.setOnClickListener(clickListener);
		photoView2.setOnClickListener(clickListener);
		photoView3.setOnClickListener(clickListener);
		reportLayout.setOnClickListener(clickListener);
		yyqLayout.setOnClickListener(clickListener);
		findViewById(R.id.PTalk).setOnClickListener(clickListener);
		telLayout.setOnClickListener(clickListener);
	}
	
	/**
	 * Does nothing if personInfo is null, and skips every profile field if getProfile() is null.
	 * Each text is set only when it is non-null, non-empty and not the literal string "null";
	 * otherwise the view keeps the text it already had.
	 */
	final void bindPersonInfo() {
		if(personInfo != null) {
			if(personInfo.getProfile() != null) {
				String profileString = personInfo.getProfile().getBirthday();
				if(profileString != null && !"".equals(profileString) && !"null".equals(profileString)) {
					birthdayView.setText(profileString);
				}
				// Keeps the raw birthday for the age below, since profileString is reused for the
				// following fields.
				String birthday = profileString;
				
				profileString = personInfo.getProfile().getNickName();
				if(profileString != null && !"".equals(profileString) && !"null".equals(profileString)) {
					nickNameView.setText(profileString);
				}
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				int age = 0;
				// An empty or "null" birthday is not filtered here: parse throws ParseException,
				// which is caught, so age stays 0. For example "1990-05-12" parses under
				// yyyy-MM-dd and goes to computeAge, while "05/12/1990" fails and leaves 0.
				try {
					if(birthday != null) {
						age = app.computeAge(format.parse(birthday));
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				// The age is always written, so a missing or unparsable birthday shows 0.
				ageView.setText(""+age);
				
				// The value from getBirthplace picks the badge: exactly the fixed tag string gives
				// the svip image, and anything else, null included, gives vip.
				String tag = personInfo.getBirthplace();
				if("全年免费".equals(tag)) {
					svipBadge.setImageResource(R.drawable.svip);
				} else {
					svipBadge.setImageResource(R.drawable.vip);
				}
				
				profileString = personInfo.getProfile().getOccupation();
				if(profileString != null && !"".equals(profileString) && !"null".equals(profileString)) {
					occupationView.setText(profileString);
				}
				
				
				profileString = personInfo.getProfile().getHobby();
				if(profileString != null && !"".equals(profileString) && !"null".equals(profileString)) {
					hobbyView.setText(profileString);
				}
				
				profileString = personInfo.getProfile().getLikeFoodType();
				if(profileString != null && !"".equals(profileString) && !"null".equals(profileString)) {
					likeFoodTypeView.setText(profileString);
				}
				profileString = personInfo.getProfile().getSignature();
				if(profileString != null && !"".equals(profileString) && !"null".equals(profileString)) {
					signatureView.setText(profileString);
				}
			}
			
			// Runs even when getProfile() is null; the address view is filled from getAvatarUrl
			// with the same non-empty, not-"null" check.
			String userAddress = personInfo.getAvatarUrl();
			if(userAddress != null && !"".equals(userAddress) && !"null".equals(userAddress)) {
				addressView.setText(userAddress);
			}
			
			// getAge() equal to 1 selects the boy icon and its background; any other value, such
			// as 0 or -1, selects the girl ones.
			if(personInfo.getAge() == 1) {
				sexBgLayout.setBackgroundResource(R.drawable.roundbackgseeksex1);
				sexView.setImageResource(R.drawable.fujinpf_boy);
			} else {
				sexBgLayout.setBackgroundResource(R.drawable.roundbackgseeksex0);
				sexView.setImageResource(R.drawable.fujinpf_girl);
			}
		}
		
		
		
	}
	/**
	 * Number of photo slots; photos beyond the third are ignored.
	 */
	static final int MAX_PHOTOS = 3;
	/**
	 * A null or empty photos list hides the photo row and shows the placeholder image; otherwise
	 * the row is shown and up to three entries are loaded by passing each item's getDate() value
	 * to the image loader. Every element must be a FeedItem or the cast throws.
	 */
	final void bindPhotos() {
		if(photos != null && photos.size() > 0) {
			photoView1.setVisibility(View.VISIBLE);
			photoBgLayout.setVisibility(View.VISIBLE);
			noPhotoView.setVisibility(View.GONE);
			// Registers a new ImageLayoutListener on the first photo view each time this branch
			// runs, so it hears layout passes after the row becomes visible.
			addLayoutListener();
			// Capped at three: a list of 5 gives count 3 and only items 0 to 2 are loaded.
			int count = photos.size();
			if(count > MAX_PHOTOS) {
				count = MAX_PHOTOS;
			}
			// Fill all three slots; with fewer photos the last one is repeated
			switch (count) {
			case 1:
				imageLoader.loadImage(((FeedItem)photos.get(0)).getDate(), photoView1);
				imageLoader.loadImage(((FeedItem)photos.get(0)).getDate(), photoView2);
				imageLoader.loadImage(((FeedItem)photos.get(0)).getDate(), photoView3);
				break;

			case 2:
				imageLoader.loadImage(((FeedItem)photos.get(0)).getDate(), photoView1);
				imageLoader.loadImage(((FeedItem)photos.get(1)).getDate(), photoView2);
				imageLoader.loadImage(((FeedItem)photos.get(1)).getDate(), photoView3);
				break;
			case 3:
				imageLoader.loadImage(((FeedItem)photos.get(0)).getDate(), photoView1);
				imageLoader.loadImage(((FeedItem)photos.get(1)).getDate(), photoView2);
				imageLoader.loadImage(((FeedItem)photos.get(2)).getDate(), photoView3);
				break;
			default:
				break;
			}
		} else {
			photoView1.setVisibility(View.GONE);
			photoBgLayout.setVisibility(View.GONE);
			noPhotoView.setVisibility(View.VISIBLE);
			noPhotoView.setImageResource(R.drawable.no_personpgoto);
		}
		// Runs in both branches; distanceText starts as "", so the view is blank until something
		// sets that field.
		distanceView.setText(distanceText);
	}
	
	void addLayoutListener() {
		ViewTreeObserver vto = photoView1.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ImageLayoutListener(this));
	}
	
	/**
	 * -1 marks a missing personId extra; it is also the value compared against app.getUserId() in
	 * onCreate.
	 */
	int personId = -1;
	FriendDb friendManager = null;
	/**
	 * requestWindowFeature has to come before setContentView, and initViews after it, or the id
	 * lookups return null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_persondetailinfo);
		app = (GoodTasteApplication)getApplication();
		initViews();
		personId = getIntent().getIntExtra("personId", -1);
		friendManager = new FriendDb(this);
		// isFriend comes from the local friend database for this person and the current user,
		// before any loaded result arrives.
		isFriend = friendManager.hasFriend(personId, app.getUserId());
		
		new LoadPersonInfoTask(this).execute(personId);
		
		// A locally known friend is taken as confirmed and loses the add button; otherwise
		// ProfileFetchThread is started with the id.
		if(isFriend) {
			isFriendConfirmed = true;
			addButton.setVisibility(View.GONE);
		} else {
			new ProfileFetchThread(this, personId).start();
		}
		
		// Hides the add button again when the current user id is -1 or equals the shown person, so
		// one's own page never offers adding.
		if(app.getUserId() == -1 || personId == app.getUserId()) {
			addButton.setVisibility(View.GONE);
		}
		
	}
	
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	
	/**
	 * Package-visible state that the helper objects given this activity can read and change.
	 */
	boolean isFriend = false;
	boolean isFriendConfirmed = false;
	String distanceText = "";
	@Override
	protected void onDestroy() {
		// imageLoader is created in initViews, so it is set whenever onCreate ran; clearing its
		// memory cache releases what it holds, and System.gc() only asks the VM to collect.
		super.onDestroy();
		imageLoader.clearMemoryCache();
		System.gc();
	}
	
	/**
	 * Both are built when the activity object is constructed, before onCreate, so they receive
	 * this activity while its views are still null.
	 */
	Comparator personComparator = new RecordDateComparator(this);
	Handler handler = new ReportResultHandler(this);
}

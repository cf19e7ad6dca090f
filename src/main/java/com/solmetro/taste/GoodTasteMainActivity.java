/*
 * Runs the app's main screen: a ViewPager of four fragment pages under four bottom toggle buttons,
 * a title bar whose widgets are swapped per page, and several popups for starting items, the
 * overflow menu, net phone and the nearby filter. onCreate takes the application singleton first,
 * because initViews builds popups that size themselves from it and register a listener with it.
 * initViews then wires views, popups and fragments in an order the title setup depends on. Filter
 * state lives in static fields that updateFilterColors reads. The unread cache is refreshed in
 * onResume before the title is rebuilt. onDestroy undoes the application registrations made during
 * creation.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solmetro.classes.CrashHandler;
import com.solmetro.classes.FriendChatDb;
import com.solmetro.classes.GuideStepStore;
import com.solmetro.classes.IntCallback;
import com.solmetro.classes.PopupListAdapter;
import com.solmetro.classes.UnreadMessageDbHelper;
import com.solmetro.fragment.FriendCircleFragment;
import com.solmetro.fragment.NearbySeekFragment;
import com.solmetro.fragment.PersonCenterFragment;
import com.solmetro.fragment.PhoneRecordsFragment;
import com.solmetro.receiver.SyncTask;
import com.solmetro.service.PushSmsService;

import org.obvelia.sipua.ui.ab;
import org.obvelia.sipua.ui.x;

import java.io.File;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class GoodTasteMainActivity extends FragmentActivity implements SyncTask{
    GoodTasteApplication app;
    private FriendChatDb userManager;
	private LocationCityDialog cityDialog;
	FragmentManager fragmentManager;
	/**
	 * The four pages, null until initFragments runs; onResume rebuilds all four if any is null.
	 * Their order in fragmentList fixes the page index: 0 nearby, 1 friend circle, 2 phone
	 * records, 3 person center, and onResume treats index 0 as the page that owns the filter
	 * title.
	 */
	Fragment homeFragment=null,myFragment=null,findFragment=null,personCenterFragment=null;
	
	/**
	 * Raw list handed to CardPagerAdapter; its order is the ViewPager page order.
	 */
	private ArrayList fragmentList;//fragment列表
	ViewPager viewPager;
	/**
	 * Bottom tabs; resetTabButtons clears all four so a caller can then check exactly one.
	 */
	ToggleButton tabButton4,tabButton2,tabButton5,tabButton3; //底部四个button
	public TextView cityText,titleText,leftTimeText,tempText,unreadText;
	ImageView addImage,settingsImage;
	private TextView unreadYuehuiText, unreadFaxianText, 
	                 unreadPersonCenterText;
	LinearLayout netPhoneLayout;
	private MainClickListener clickHandler;
	IntCallback appListener;
	
	/**
	 * filterPopup is built anew on each showFilterPopup call; the other three are built once in
	 * initViews.
	 */
	PopupWindow startMenuPopup, menuPopup,netPhonePopup,filterPopup;
	private PopupListAdapter menuAdapter;
	LinearLayout floatWindowLayout;//悬浮窗口
	ProgressDialog progressDialog;
	PopupListAdapter startMenuAdapter;
	
	WifiListDialog cacheHolder;

	/**
	 * onResume rebuilds the filter title only while this is 0 and page 0 is showing; any other
	 * value skips that refresh.
	 */
	int pendingRefresh = 0;

	/**
	 * Static, so the choice is shared by every instance and outlives a recreated activity while
	 * the process lives. updateFilterColors handles only 0, 1 and 2; any other value leaves the
	 * gender buttons' colors untouched.
	 */
	public static int defaultGender=2,selectedGender=2;//0表示选中女，1表示选中的是男,2表示选中的是不限（默认）
	public static String[] categoryNames = {"约饭", "KTV", "看电影", "运动健身", "不限"};
	/**
	 * Starts as "不限", the fifth name. updateFilterColors matches this by string equality against
	 * literals equal to these names, so renaming an entry here without changing those literals
	 * leaves no category highlighted.
	 */
	public static String selectedCategory = categoryNames[4];
	private String[] seekOptions = {"只看男","只看女","查看附近全部"};
	
	private View filterView = null;
	private TextView filterTitle = null;
	private View guideView = null;
	public TextView guideText = null;
	private View tipView = null;
	private TextView tipText = null;

	//筛选界面的控件
	private TextView filterBoy,filterGirl,filterNo,filterYuefan,filterKtv,filterMovie,filterSports,filterOther,filterCancel,filterOk;
	
	@Override
	public void start2() {	
		
	}

	@Override
	public boolean isRunning() {	
		return false;
	}
	
	private String[] genderNames = new String[] { "男", "女", "不限" };
	/**
	 * Built when the activity object is constructed, before onCreate, and shared by all ten filter
	 * views; bindFilterViews reattaches it to each newly inflated filter layout.
	 */
	private View.OnClickListener filterClickListener=new FilterClickListener(this);
	
	Handler uiHandler=new MainHandler(this);
	
	/**
	 * Repoints the ten filter fields at the views of the latest inflated popup, so older popups'
	 * views are no longer referenced. The color update must come last: updateFilterColors
	 * dereferences these fields and would fail on null before they are bound.
	 */
	private void bindFilterViews(View view){
    filterBoy=(TextView)view.findViewById(R.id.tv_filter_boy);
    filterGirl=(TextView)view.findViewById(R.id.tv_filter_girl);
    filterNo=(TextView)view.findViewById(R.id.tv_filter_no);
    filterYuefan=(TextView)view.findViewById(R.id.tv_filter_yuefan);
    filterKtv=(TextView)view.findViewById(R.id.tv_filter_KTV);
    filterMovie=(TextView)view.findViewById(R.id.tv_filter_movie);
    filterSports=(TextView)view.findViewById(R.id.tv_filter_sports);
    filterOther=(TextView)view.findViewById(R.id.tv_filter_other);
    filterCancel=(TextView)view.findViewById(R.id.tv_filter_No);
    filterOk=(TextView)view.findViewById(R.id.tv_filter_Ok);
    
    filterBoy.setOnClickListener(filterClickListener);
    filterGirl.setOnClickListener(filterClickListener);
    filterNo.setOnClickListener(filterClickListener);
    filterYuefan.setOnClickListener(filterClickListener);
    filterKtv.setOnClickListener(filterClickListener);
    filterMovie.setOnClickListener(filterClickListener);
    filterSports.setOnClickListener(filterClickListener);
    filterOther.setOnClickListener(filterClickListener);
    filterCancel.setOnClickListener(filterClickListener);
    filterOk.setOnClickListener(filterClickListener);
    updateFilterColors();
}

/**
 * Finds the title, tab and unread views, builds the popups, sets the filter title, attaches
 * listeners, then creates the pages and restores the floating window. clickHandler is created
 * first because the title setup and the listener calls below hand it to views.
 */
private void initViews() {
	clickHandler=new MainClickListener(this);
	tabButton4= (ToggleButton) findViewById(R.id.tb_button4);
	tabButton2= (ToggleButton) findViewById(R.id.tb_button2);
	tabButton5= (ToggleButton) findViewById(R.id.tb_button5);
	tabButton3= (ToggleButton) findViewById(R.id.tb_button3);
	
	cityText=(TextView) findViewById(R.id.tv_goodtaste_city);
	leftTimeText=(TextView) findViewById(R.id.tv_goodtaste_lefttime);
	titleText=(TextView) findViewById(R.id.tv_goodtaste_title);                                                                            
	addImage=(ImageView)findViewById(R.id.iv_goodtaste_add);
	settingsImage=(ImageView)findViewById(R.id.iv_goodtaste_settings);
	tempText=(TextView) findViewById(R.id.tv_goodtaste_tmp);
	netPhoneLayout=(LinearLayout) findViewById(R.id.rl_goodtaste_netphone);
	unreadText=(TextView) findViewById(R.id.tv_goodtaste_unread);
	unreadYuehuiText = (TextView) findViewById(R.id.tv_goodtaste_unreadyuehui);
	unreadFaxianText = (TextView) findViewById(R.id.tv_goodtaste_unreadfaxian);
	unreadPersonCenterText = (TextView) findViewById(R.id.tv_goodtaste_unreadpersoncenter);
    floatWindowLayout=(LinearLayout) findViewById(R.id.ll_floatwindow_wifi);
    viewPager=(ViewPager) findViewById(R.id.vp_mainactivity);
    
    // The start menu must be built before setupFilterTitle runs, since that method calls
    // startMenuAdapter.setSelected and would hit a null adapter otherwise.
    initStartMenuPopup();
    initMenuPopup();
    initNetPhonePopup();
    setupFilterTitle();
    
    tabButton4.setOnClickListener(clickHandler);
    tabButton2.setOnClickListener(clickHandler);
    tabButton5.setOnClickListener(clickHandler);
    tabButton3.setOnClickListener(clickHandler);
    netPhoneLayout.setOnClickListener(clickHandler);
    floatWindowLayout.setOnClickListener(clickHandler);
    
    // The first tab is checked before the pages are attached, matching page 0 as the starting
    // page.
    tabButton4.setChecked(true);
    initFragments();
    
    // Runs after the floating view has been found above; it casts that view's layout params.
    restoreFloatWindowPosition();
}
    
    /**
     * 初始化右上角菜单栏
     */
    private void initMenuPopup(){
    	
    	// Overflow menu with five text entries and no icons. It is focusable, touchable outside
    	// and given a background drawable, the combination PopupWindow uses to dismiss on a tap
    	// outside.
    	menuPopup = new PopupWindow(this);
		String[] menuText = {"软件更新", "会员注册", "系统设置", "关于我们", "退出登录" };
		menuAdapter = new PopupListAdapter(this,
				menuText,null,1);
		ListView listView = new ListView(this);
		listView.setDivider(null);
		listView.setAdapter(menuAdapter);
		menuPopup.setHeight(LayoutParams.WRAP_CONTENT);
		// Truncated to int: if app.getScreenWidth() returns 1080, the menu is 378 wide.
		menuPopup.setWidth((int) (0.35 * app.getScreenWidth()));
		menuPopup.setBackgroundDrawable(new ColorDrawable(
				getResources().getColor(R.color.title_bgColor)));
		menuPopup.setOutsideTouchable(true);
		menuPopup.setFocusable(true);
		menuPopup.setContentView(listView);
		// The listener receives this activity, so menu picks act on its state.
		listView.setOnItemClickListener(new MenuItemClickListener(this));
    }
    
    /**
     * 初始化发起选单
     */
    private void initStartMenuPopup(){
    	startMenuPopup = new PopupWindow(this);
		// Labels pair by index with the three icons below; index 2, "我参与的", is the entry
		// setupFilterTitle marks as selected.
		String[] cityList = {"发起约会", "我发起的", "我参与的"};
		startMenuAdapter = new PopupListAdapter(this,
				cityList,
				new int[]{R.drawable.startstranger_pf, R.drawable.mystart_pf, R.drawable.myapply_pf}, 0);
		ListView listView = new ListView(this);
		listView.setDivider(null);
		listView.setAdapter(startMenuAdapter);
		appListener=new ActivityRefreshListener(this);
		// onDestroy removes appListener from app.getPendingMessages() and clears the field; keep the two in step.
		app.addPendingMessage(appListener);
		startMenuPopup.setHeight(LayoutParams.WRAP_CONTENT);
		// Converts 150 dp to pixels, with the 0.5 rounding to nearest: density 3.0 gives 450.5,
		// truncated to 450.
		int width = (int) (150 * (getResources().getDisplayMetrics().density) + 0.5f);
		startMenuPopup.setWidth(width);
		startMenuPopup.setBackgroundDrawable(new ColorDrawable(
				getResources().getColor(R.color.title_bgColor)));
		startMenuPopup.setOutsideTouchable(true);
		startMenuPopup.setFocusable(true);
		startMenuPopup.setContentView(listView);
		listView.setOnItemClickListener(new AddMenuItemClickListener(this));
    }
    
    /**
     * 初始化“网络电话”界面
     */
    private void initNetPhonePopup(){
    	netPhonePopup = new PopupWindow(this);
    	netPhonePopup.setHeight(LayoutParams.WRAP_CONTENT);			
		// Inflated with no parent, so the layout's root params are dropped; width and height are
		// therefore set on the popup itself.
		View view = getLayoutInflater().inflate(R.layout.popu_netphone, null);		
		// 80% of app.getScreenWidth(): 1080 gives 864.
		netPhonePopup.setWidth((int)(app.getScreenWidth() * 0.8f));
		netPhonePopup.setBackgroundDrawable(new ColorDrawable(
				getResources().getColor(R.color.select_null)));
		netPhonePopup.setOutsideTouchable(true);
		netPhonePopup.setFocusable(true);
		netPhonePopup.setContentView(view);
    }
	
    /**
     * 创建四个fragment并交给ViewPager
     */
    private void initFragments(){
    	// Each call makes four new fragments and a new CardPagerAdapter, replacing whatever the
    	// ViewPager held. The casts elsewhere on homeFragment and personCenterFragment rely on
    	// these concrete types.
    	fragmentManager = getSupportFragmentManager();
    	homeFragment=new NearbySeekFragment();
    	myFragment=new FriendCircleFragment();
    	findFragment=new PhoneRecordsFragment();
        personCenterFragment = new PersonCenterFragment();
        fragmentList=new ArrayList();
    	fragmentList.add(homeFragment);
    	fragmentList.add(myFragment);
    	fragmentList.add(findFragment);
    	fragmentList.add(personCenterFragment);
    	viewPager.setAdapter(new CardPagerAdapter(fragmentManager, fragmentList));
    	// The limit equals the page count (4), more than the three neighbors any page can have, so
    	// no page is torn down while swiping.
    	viewPager.setOffscreenPageLimit(fragmentList.size());
    	viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
    }
    
    final void resetTabButtons() {
		tabButton4.setChecked(false);
		tabButton2.setChecked(false);
		tabButton5.setChecked(false);
		tabButton3.setChecked(false);
	}
    
    /**
     * 显示第一个向导图
     */
    private void showGuidePage(){
        // The overlay is only added when the main layout's parent is a FrameLayout; any other
        // parent shows nothing. The click listener gets both the frame and the overlay so it can
        // act on that pair.
        ViewParent parent = getWindow().getDecorView().findViewById(R.id.ll_main)
                .getParent();
        if (parent instanceof FrameLayout) {
            View view = getLayoutInflater().inflate(
                    R.layout.layout_guidepage_startpf1, null);
            final FrameLayout layout = (FrameLayout) parent;
            view.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(new StartPfTipClickListener(this, layout, view));
            layout.addView(view);
        }
    }
    
    /**
     * 退出登录
     */
    private void logout(){
	    // Clears the stored user fields to their logged-out defaults (id -1, empty strings, level
	    // 0, time "0"). They are written out by saveUserPrefs before the person center page
	    // refreshes, so that page reads the cleared values.
	    app.setLoginState(0);
        app.setUserId(-1);
		app.setUsername("");
		app.setNickname("");
		app.setUserTel("");
		app.setUserPicUrl("");
		app.setHoldingTime("0");
		app.setSignature("");
		app.setUserLevel(0);
		app.saveUserPrefs();
		((PersonCenterFragment) personCenterFragment).updateUserInfo();
		
		app.setUserInfo((UserInfo) null);
		app.setLoggedIn(true);
		app.setOnlineStatus("offline");
		x.a(true);
		x.a(GoodTasteMainActivity.this).j();
		x.e_3 = null;
		x.b(0);
		stopService(new Intent(GoodTasteMainActivity.this, ab.class));
		// Push registration gets the device id with the literal suffix "000,-1"; the register
		// result path sets the bare id.
		PushSmsService.setDeviceId(app.getDeviceId2()+"000,-1");
    }
    
    /**
     * Builds a full-width popup each time, drops it below the title and only then binds its views.
     * Selection highlighting therefore reflects the static fields at the moment of opening.
     */
    final void showFilterPopup() {
		filterPopup = new PopupWindow(this);
		View view = getLayoutInflater().inflate(
				R.layout.popupwindow_seekfilter, null);
		filterPopup.setHeight(LayoutParams.WRAP_CONTENT);
		filterPopup.setWidth(LayoutParams.MATCH_PARENT);
		filterPopup.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#ffffff")));
		filterPopup.setOutsideTouchable(true);
		filterPopup.setFocusable(true);
		filterPopup.setContentView(view);	
		filterPopup.showAsDropDown(titleText, 0, 0);
		bindFilterViews(view);
	}
       
    /**
     * Paints the chosen gender and category as white text on #54B443 and every other option as
     * black on white. For example, selectedGender 1 highlights filterBoy and clears filterGirl and
     * filterNo, and selectedCategory "KTV" highlights filterKtv and clears the other four.
     */
    final void updateFilterColors(){	
    switch (selectedGender){
				case 0:
					filterGirl.setTextColor(Color.parseColor("#ffffff"));
					filterGirl.setBackgroundColor(Color
							.parseColor("#54B443"));
					filterBoy.setTextColor(Color
							.parseColor("#000000"));
					filterBoy.setBackgroundColor(Color
							.parseColor("#ffffff"));
					filterNo.setTextColor(Color
							.parseColor("#000000"));
					filterNo.setBackgroundColor(Color
							.parseColor("#ffffff"));
					break;
				case 1:
					filterBoy.setTextColor(Color.parseColor("#ffffff"));
					filterBoy.setBackgroundColor(Color
							.parseColor("#54B443"));
					filterGirl.setTextColor(Color
							.parseColor("#000000"));
					filterGirl.setBackgroundColor(Color
							.parseColor("#ffffff"));
					filterNo.setTextColor(Color
							.parseColor("#000000"));
					filterNo.setBackgroundColor(Color
							.parseColor("#ffffff"));
					break;
				case 2:
					filterNo.setTextColor(Color.parseColor("#ffffff"));
					filterNo.setBackgroundColor(Color
							.parseColor("#54B443"));
					filterBoy.setTextColor(Color
							.parseColor("#000000"));
					filterBoy.setBackgroundColor(Color
							.parseColor("#ffffff"));
					filterGirl.setTextColor(Color
							.parseColor("#000000"));
					filterGirl.setBackgroundColor(Color
							.parseColor("#ffffff"));
					break;
				}
		// A category that matches none of the five literals falls through every branch, leaving
		// the category buttons with the colors they already had.
		if ("约饭".equals(selectedCategory)) {
			filterYuefan.setTextColor(Color.parseColor("#ffffff"));
			filterYuefan.setBackgroundColor(Color
					.parseColor("#54B443"));
			filterKtv.setTextColor(Color
					.parseColor("#000000"));
			filterKtv.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterMovie.setTextColor(Color
					.parseColor("#000000"));
			filterMovie.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterSports.setTextColor(Color
					.parseColor("#000000"));
			filterSports.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterOther.setTextColor(Color
					.parseColor("#000000"));
			filterOther.setBackgroundColor(Color
					.parseColor("#ffffff"));
		} else if ("KTV"
				.equals(selectedCategory)) {
			filterKtv.setTextColor(Color.parseColor("#ffffff"));
			filterKtv.setBackgroundColor(Color
					.parseColor("#54B443"));
			filterYuefan.setTextColor(Color
					.parseColor("#000000"));
			filterYuefan.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterMovie.setTextColor(Color
					.parseColor("#000000"));
			filterMovie.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterSports.setTextColor(Color
					.parseColor("#000000"));
			filterSports.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterOther.setTextColor(Color
					.parseColor("#000000"));
			filterOther.setBackgroundColor(Color
					.parseColor("#ffffff"));
		} else if ("看电影"
				.equals(selectedCategory)) {
			filterMovie.setTextColor(Color
					.parseColor("#ffffff"));
			filterMovie.setBackgroundColor(Color
					.parseColor("#54B443"));
			filterYuefan.setTextColor(Color
					.parseColor("#000000"));
			filterYuefan.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterKtv.setTextColor(Color
					.parseColor("#000000"));
			filterKtv.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterSports.setTextColor(Color
					.parseColor("#000000"));
			filterSports.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterOther.setTextColor(Color
					.parseColor("#000000"));
			filterOther.setBackgroundColor(Color
					.parseColor("#ffffff"));
		} else if ("运动健身"
				.equals(selectedCategory)) {
			filterSports.setTextColor(Color
					.parseColor("#ffffff"));
			filterSports.setBackgroundColor(Color
					.parseColor("#54B443"));
			
			filterYuefan.setTextColor(Color
					.parseColor("#000000"));
			filterYuefan.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterKtv.setTextColor(Color
					.parseColor("#000000"));
			filterKtv.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterMovie.setTextColor(Color
					.parseColor("#000000"));
			filterMovie.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterOther.setTextColor(Color
					.parseColor("#000000"));
			filterOther.setBackgroundColor(Color
					.parseColor("#ffffff"));
		} else if ("不限"
				.equals(selectedCategory)) {
			filterOther.setTextColor(Color
					.parseColor("#ffffff"));
			filterOther.setBackgroundColor(Color
					.parseColor("#54B443"));
			filterYuefan.setTextColor(Color
					.parseColor("#000000"));
			filterYuefan.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterKtv.setTextColor(Color
					.parseColor("#000000"));
			filterKtv.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterMovie.setTextColor(Color
					.parseColor("#000000"));
			filterMovie.setBackgroundColor(Color
					.parseColor("#ffffff"));
			filterSports.setTextColor(Color
					.parseColor("#000000"));
			filterSports.setBackgroundColor(Color
					.parseColor("#ffffff"));		
			}
}
    
    final void showInfoDialog() {
		// Shown only when the current and the located city ids differ; equal values show nothing.
		if (app.getCurrentCity().getLevel() != app.getLocaCity().getLevel()) {
			cityDialog = new LocationCityDialog(GoodTasteMainActivity.this,
					app.getCurrentCity(), app.getLocaCity());
			cityDialog.show();
			// Width is changed after show(), once the dialog's window exists: a 1080-pixel display
			// gives 972.
			Display display=getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams lp = cityDialog.getWindow().getAttributes();	
			lp.width = (int) (display.getWidth() * 0.9); // 宽度
			cityDialog.getWindow().setAttributes(lp);
			cityDialog.setCanceledOnTouchOutside(false);
			cityDialog.setListener(new CityChangeListener2(
					GoodTasteMainActivity.this));
		}
	}
    
    /**
     * 获取记录的悬浮窗口最后一次的位置
     */
    private void restoreFloatWindowPosition(){
    	final RelativeLayout.LayoutParams layoutParams =
				(RelativeLayout.LayoutParams)floatWindowLayout
				.getLayoutParams();
		// Position comes from app.getUserPrefs() under "floatWindowY" and "floatWindowX", defaulting to 150
		// and 0. The cast needs a RelativeLayout parent. The touch listener gets this same
		// LayoutParams object.
		layoutParams.topMargin=app.getUserPrefs().getInt("floatWindowY", 150);
		layoutParams.leftMargin=app.getUserPrefs().getInt("floatWindowX", 0);
		// Reapplying the params makes the view lay out again with the restored margins.
		floatWindowLayout.setLayoutParams(layoutParams);
		floatWindowLayout.setOnTouchListener(new FloatWindowTouchListener(this,layoutParams));
		
    }
       
    /**
     * Yes opens the settings path through RoamingSettingsClickListener; No goes to
     * DismissClickListener3.
     */
    final void showNetworkDialog(){
    	new AlertDialog.Builder(GoodTasteMainActivity.this)
				.setTitle("打开网络")
				.setMessage("需要开启网络获取WIFI信息" + ",现在去打开移动网络(启用数据网络)?")
				.setPositiveButton("是", new RoamingSettingsClickListener(
						GoodTasteMainActivity.this))
				.setNegativeButton("否", new DismissClickListener3(
						GoodTasteMainActivity.this)).show();
    }
    
    /**
     * Same overlay mechanism as the start guide, using the "my start" layout and a circle marker
     * placed by hand.
     */
    public void showMyStartGuidePage(){
    	ViewParent parent = getWindow().getDecorView().findViewById(R.id.ll_main)
				.getParent();
		if (parent instanceof FrameLayout) {
			View view = getLayoutInflater().inflate(
					R.layout.layout_guidepage_mystartpf, null);
			final FrameLayout layout = (FrameLayout) parent;
			View circleView = view.findViewById(R.id.iv_circle);
			// The cast requires the circle's parent in that layout to be a RelativeLayout.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) circleView
				.getLayoutParams();
			// Margins are raw pixels, not scaled by density, so the circle's on-screen spot shifts
			// between screens.
			lp.topMargin = 210;
			lp.leftMargin = -25;
			circleView.setLayoutParams(lp);
			view
					.setLayoutParams(new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.MATCH_PARENT));
			view.setOnClickListener(new MyStartPfTipClickListener(
					this, layout, view));
			layout.addView(view);
		}
    }
    
    /**
     * 监听底部第一个按钮的布局
     */
    void registerLayoutListener(){
    	// ImageSizeLayoutListener gets this activity and is called after layout passes of the
    	// first tab's view tree while registered.
    	tabButton4.getViewTreeObserver().addOnGlobalLayoutListener(
				new ImageSizeLayoutListener(this));
    }

	/**
	 * Each of the four title setups sets the visibility of all seven title-bar widgets, so
	 * switching from any page leaves nothing from the last one showing. This one makes only the
	 * settings icon clickable and turns the title off as a button.
	 */
	protected void setupPersonCenterTitle() {
		titleText.setText("个人中心");
		titleText.setOnClickListener(null);
		settingsImage.setOnClickListener(clickHandler);
		titleText.setClickable(false);
		titleText.setFocusable(false);
		cityText.setVisibility(View.GONE);
		addImage.setVisibility(View.GONE);
		leftTimeText.setVisibility(View.GONE);
		tempText.setVisibility(View.GONE);
		netPhoneLayout.setVisibility(View.GONE);
		settingsImage.setVisibility(View.VISIBLE);
		unreadText.setVisibility(View.GONE);
	}
	
	/**
	 * Builds the phone page's title and remaining-time label from the stored holding time.
	 */
	protected void setupPhoneTitle() {
		titleText.setText("电话");
		titleText.setOnClickListener(null);
		titleText.setClickable(false);
		titleText.setFocusable(false);			
		// app.getHoldingTime() is turned into the label. "false" becomes "0分钟". A string containing
		// "Exception" anywhere becomes "获取中". "全年免费" becomes app.daysBetween(now, endDates)
		// plus "天". Anything else gets "分钟", so "30" becomes "30分钟".
		String lt = app.getHoldingTime();	
		if (lt.equals("false"))
			lt = "0分钟";
		else if (lt.indexOf("Exception") >= 0) {		
			lt = "获取中";
		} else if("全年免费".equals(lt)){
			Date now = new Date(System.currentTimeMillis());		          
	        // The end date from app.getUserInfo().getProfile().getPeriod() must be in yyyy-MM-dd form, e.g. "2030-01-31".
	        // Other forms throw ParseException.
	        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");	       
	        Date endDates = null;
			try {
				// These returns, and the one on a parse error, leave before the label and
				// visibilities are set. The title then reads "电话" while the other widgets keep the
				// previous page's state.
				if (app.getUserInfo() == null) return;
				if (app.getUserInfo().getProfile()==null) return;
				endDates = format.parse(app.getUserInfo().getProfile().getPeriod());
			} catch (ParseException e) {
				e.printStackTrace();
				return;
			}
	        lt = app.daysBetween(now, endDates)+ "天";
		}
		else
			lt = lt + "分钟";		
		leftTimeText.setText(lt);
		cityText.setVisibility(View.GONE);
		addImage.setVisibility(View.GONE);
		leftTimeText.setVisibility(View.VISIBLE);
		tempText.setVisibility(View.VISIBLE);
		netPhoneLayout.setVisibility(View.VISIBLE);
		settingsImage.setVisibility(View.GONE);
		unreadText.setVisibility(View.GONE);
	}
	
	   
    /**
     * Plain title for the discover page with every extra widget hidden.
     */
    protected void setupDiscoverTitle() {
		titleText.setText("发现");
		titleText.setOnClickListener(null);
		titleText.setClickable(false);
		titleText.setFocusable(false);
		cityText.setVisibility(View.GONE);
		addImage.setVisibility(View.GONE);
		leftTimeText.setVisibility(View.GONE);
		tempText.setVisibility(View.GONE);
		netPhoneLayout.setVisibility(View.GONE);
		settingsImage.setVisibility(View.GONE);
		unreadText.setVisibility(View.GONE);
	}
    
    /**
     * Unread-site string copied from the "appSetting" preferences key "unreadSite" in onResume. It
     * is empty before the first onResume, so the setup run from onCreate relies on the database
     * check alone.
     */
    String unreadSiteCache = "";
    
    /**
     * Title for the nearby page: shows the current city name, makes title, city and add icon
     * clickable and toggles the unread badge.
     */
    protected void setupFilterTitle() {
		cityText.setText(app.getCurrentCity()
				.getTitle());
		titleText.setText("筛选");
		titleText.setOnClickListener(clickHandler);
		cityText.setOnClickListener(clickHandler);
		addImage.setOnClickListener(clickHandler);
		titleText.setClickable(true);
		titleText.setFocusable(true);
		UnreadMessageDbHelper umdh = 
				new UnreadMessageDbHelper(
						GoodTasteMainActivity.this);
		// The badge shows if the cached unread string contains "myApplyPf" or the database reports
		// unread "myStartFriendPf" for app.getUserId(). Only the first case selects entry 2 ("我参与的").
		// Otherwise the selection is cleared with -1.
		if (unreadSiteCache.contains("myApplyPf") || umdh.hasUnreadMessage("myStartFriendPf", app.getUserId())) {
			unreadText.setVisibility(View.VISIBLE);
			if (unreadSiteCache.contains("myApplyPf")){
				startMenuAdapter.setSelected(2);
			}
		}
		else {
			unreadText.setVisibility(View.GONE);
			startMenuAdapter.setSelected(-1);
		}
		cityText.setVisibility(View.VISIBLE);
		addImage.setVisibility(View.VISIBLE);
		leftTimeText.setVisibility(View.GONE);
		tempText.setVisibility(View.GONE);
		netPhoneLayout.setVisibility(View.GONE);
		settingsImage.setVisibility(View.GONE);
	}
		

    /**
     * 安装缓存目录中的安装包
     */
    void installApk(){
    	 // Looks for UU.apk under the external storage "UU/Cache" folder and only launches the
    	 // installer when isSignedAsThisApp accepts it; otherwise it shows a toast and stops.
    	 File apkFile = new File(Environment.getExternalStorageDirectory() + "/UU/Cache", "UU.apk");
    	 if (!isSignedAsThisApp(apkFile)) {
    		 Toast.makeText(GoodTasteMainActivity.this, "安装包校验失败", Toast.LENGTH_LONG).show();
    		 return;
    	 }
    	 Intent intent = new Intent(Intent.ACTION_VIEW);
		 intent.setDataAndType(Uri.fromFile(apkFile),"application/vnd.android.package-archive");    
		 startActivity(intent);
    }

    /**
     * Returns false when the archive cannot be read, has no signatures, declares a package name
     * other than this app's, or when any exception occurs. Otherwise it compares the archive's
     * signature array with the installed one element by element in order.
     */
    private boolean isSignedAsThisApp(File apkFile) {
    	try {
    		PackageManager pm = getPackageManager();
    		PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
    		if (archive == null || archive.signatures == null || archive.signatures.length == 0
    				|| !getPackageName().equals(archive.packageName)) {
    			return false;
    		}
    		PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
    		return Arrays.equals(archive.signatures, installed.signatures);
    	} catch (Exception e) {
    		e.printStackTrace();
    		return false;
    	}
    }

    /**
     * Takes the text after the first "|" and splits it on commas, one line per item. "5|Faster,New
     * icons" yields the prompt, then "更新内容：", then "Faster" and "New icons" on separate lines.
     * Without a "|", indexOf gives -1, so the whole string is used. The full unsplit string goes
     * to DownloadDialogClickListener.
     */
    void showUpdateDialog(String updateInfo) {
	    String[] content = updateInfo.substring(updateInfo.indexOf("|")+1).split(",");
	    String message = "发现新版本,是否更新？";
	    for (int i = 0; i < content.length; i++) {
			if(i == 0){
				message += "\n\n更新内容：";
			}
			message += "\n"+content[i];			
		}
	    new AlertDialog.Builder(GoodTasteMainActivity.this).setTitle("软件更新")
				.setMessage(message)
				.setPositiveButton("更新",
						new DownloadDialogClickListener(GoodTasteMainActivity.this,updateInfo))
				.setNegativeButton("暂不更新", null).create().show();
		}
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);   
			// 104 is the code the city picker is started with: the city label is refreshed from
			// app, and the nearby list is told to refresh when it exists. Any result that is not
			// RESULT_OK is ignored.
			if (requestCode == 104 && resultCode==RESULT_OK) {
				cityText.setText(app.getCurrentCity()
						.getTitle());
				if (((NearbySeekFragment) homeFragment)
						.refreshListView != null)
					((NearbySeekFragment) homeFragment)
				    .refreshListView.a(true, 0L);
			} else if (requestCode == 103 && resultCode==RESULT_OK) {
				// 103 comes back from registration: the data sync thread and a login with the
				// stored credentials start, and push gets the device id without the logout suffix.
				new DataSyncThread(GoodTasteMainActivity.this).start();
				new LoginTask2(GoodTasteMainActivity.this,app.getUsername(),app.getPassword()).execute();
				PushSmsService.setDeviceId(app.getDeviceId2());
			} else if (104 == requestCode && resultCode==RESULT_OK) {
				viewPager.setCurrentItem(3);
			}
				
     }
    
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; Android rejects the
        // request once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_good_taste_main);
        // app must be set before initViews, since the popup builders read app.getScreenWidth() and register
        // with app.
        app=GoodTasteApplication.getInstance();
        // The activity is pushed on app's stack here and removed in onDestroy.
        app.getActivityStack().add(this);
        app.setCurrentActivity(this);
        userManager = new FriendChatDb(this);
        initViews();
        registerLayoutListener();
        // City data loads on a separate thread given this activity.
        new CityDataLoadThread(this).start();
        CrashHandler.getInstance().init(this); 
    }

    @Override
    protected void onDestroy(){
        // Drops this instance's references from app: the refresh listener added in
        // initStartMenuPopup and the stack entry added in onCreate. System.gc is only a request to
        // the runtime.
        cacheHolder = null;
    	app.getPendingMessages().remove(appListener);
		appListener = null;
        app.getActivityStack().remove(this);
        System.gc();
    	super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back is consumed; other keys go to the default handling. Back calls app.finishAllActivities() when app.isBackPressedOnce()
	    // is true; otherwise it shows the toast and calls app.markBackPressed().
	    switch (keyCode) {
	     case KeyEvent.KEYCODE_BACK:
	    	 if(app.isBackPressedOnce()){
	    		 app.finishAllActivities();
	    	 }else{
	    		 Toast.makeText(this, "再次点击返回键退出程序",1000).show();
	    		 app.markBackPressed();
	    	 }
	     break;
	     default:
	    	 return super.onKeyDown(keyCode, event);
	    }
	    return true;
	}
    
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Returns true for every id, handled or not, so no menu selection reaches the default
        // handling.
        switch (item.getItemId()) {
	        case android.R.id.home:
	        	Intent in1 = new Intent(GoodTasteMainActivity.this, SelectCityActivity.class);
        		startActivityForResult(in1,104);
	        	break;
	        case R.id.action_appupdate:
                try {
                    // Reads the installed version code of "com.solmetro.taste" and starts
                    // VersionCheckTask with it; a missing package shows its message as a toast
                    // instead. onResume repeats this for dialogType 1.
                    int currentVersionCode = this.getPackageManager().getPackageInfo(
                            "com.solmetro.taste", 0).versionCode;
                    
                    new VersionCheckTask(GoodTasteMainActivity.this,currentVersionCode).execute();
                    
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(GoodTasteMainActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
	        break;
	        case R.id.action_appregister:
	        	// app.getUserId() != -1 is the logged-in test used throughout this menu.
	        	if (app.getUserId() != -1)
	        	{
	        		Toast.makeText(GoodTasteMainActivity.this,
							"已经登录，不能重复注册", 1000).show();
	        		return true;
	        	}
	        	// Registration opens only with a network; otherwise a slow-network toast shows.
	        	if (app.isNetworkAvailable())
	    		{
					Intent in = new Intent(GoodTasteMainActivity.this, RegisterActivity.class);
					startActivityForResult(in, 103);
	    		}
	    		else
	    			ChatUtil.showSlowNetworkToast(GoodTasteMainActivity.this);
			break;
	        case R.id.action_systemSetting:
                
            	Intent in2 = new Intent(GoodTasteMainActivity.this, SystemSettingActivity.class);
                startActivity(in2);
            break;
	        case R.id.action_aboutus:
                
            	Intent in3 = new Intent(GoodTasteMainActivity.this, AboutUsActivity.class);
                startActivity(in3);
            break;
	        case R.id.action_logout:
	        	logout();
            break;
	        case R.id.action_startstranger_pf:
	        	if (app.getUserId() != -1) {	
					// Started through the nearby fragment so that result code 1001 is delivered to
					// that fragment rather than this activity.
					Intent in = new Intent(((NearbySeekFragment) homeFragment).getActivity(),
							StartPleaseFoodStrangerActivity.class);
					((NearbySeekFragment) homeFragment)
							.startActivityForResult(in, 1001);
				
				} else
					ChatUtil.showLoginRequiredToast(GoodTasteMainActivity.this);
            break;
	        case R.id.action_mystartpf:
	        	// 我发起的
				if (app.getUserId() != -1) {
                    Intent in = new Intent(GoodTasteMainActivity.this,
							MyStartPFActivity.class);
					startActivity(in);
				} else
					ChatUtil.showLoginRequiredToast(GoodTasteMainActivity.this);
            break;
            
	        case R.id.action_myapplypf:
	        	// 我参与的
				if (app.getUserId() != -1) {
                    Intent in = new Intent(GoodTasteMainActivity.this,
							MyApplypfListActivity.class);
					startActivity(in);
				} else
					ChatUtil.showLoginRequiredToast(GoodTasteMainActivity.this);
            break;
        }
        return true;
    }
    
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // For the action-bar menu whose class is named "MenuBuilder", calls its hidden
        // setOptionalIconsVisible(true) by reflection so overflow entries show their icons. Any
        // failure is swallowed and the menu opens without icons.
        if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
            if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) { }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // app holds the current activity only between onResume and onPause.
        app.setCurrentActivity((Activity)null);
    }

    @Override
    protected void onResume() {
        super.onResume();
		// Reloaded on each resume, so setupFilterTitle sees the latest unread sites.
		unreadSiteCache = getSharedPreferences("appSetting", Context.MODE_PRIVATE).getString("unreadSite", "");
		if (pendingRefresh == 0 && viewPager.getCurrentItem() == 0)
			setupFilterTitle();
		// Recreates the pages only if any of the four references was lost.
		if (homeFragment == null || myFragment == null ||
				findFragment == null || personCenterFragment == null)
			initFragments();
		app.setCurrentActivity(this);
		// app.dialogType is a one-shot request: 1 starts a version check. Any value is reset to 0 below, so
		// the request runs once.
		if(app.dialogType!=0){
			switch (app.dialogType) {
				case 1:
					  // 判断是否要更新新版本
			        try {
			            int currentVersionCode = this.getPackageManager().getPackageInfo(
			                    "com.solmetro.taste", 0).versionCode;
			            
			            new VersionCheckTask(GoodTasteMainActivity.this,currentVersionCode).execute();
			            
			        } catch (PackageManager.NameNotFoundException e) {
			            e.printStackTrace();
			            Toast.makeText(GoodTasteMainActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
			        }
					break;
			}
		}
		app.dialogType=0;
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    	// The start guide overlay is added on each start until GuideStepStore reports the
    	// "start_pf" step as shown.
    	if (!GuideStepStore
				.isGuideStepShown(GoodTasteMainActivity.this, "start_pf"))
			showGuidePage();
    }
    
}

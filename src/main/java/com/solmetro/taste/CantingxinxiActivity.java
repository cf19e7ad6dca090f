/*
 * Shows one venue's detail screen. onCreate first reads the store record held by the application
 * and the showType extra, because initViews uses both to decide what is visible, what text is
 * shown and which taps respond. It then starts a StoreInfoLoadTask and attaches a banner adapter
 * over viewList to the photo pager. Every clickable widget shares one CantingxinxiButtonListener,
 * which receives this activity. A successful return for request 103 refreshes data and logs in
 * again with the stored credentials, and onDestroy undoes the registration made in onCreate.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.Draft;
import com.solmetro.classes.LoginTask;
import com.solmetro.classes.ViewState;
import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.List;

public class CantingxinxiActivity extends Activity implements SyncTask {
	//标题
	TextView titleText;
	//收藏
	private ImageButton favoriteButton;
	//轮播图片
	private ViewPager photoPager;
	BannerPagerAdapter pagerAdapter;
	/**
	 * Raw list of pages for the photo pager, handed to BannerPagerAdapter in onCreate; it is empty
	 * when the adapter is attached.
	 */
	ArrayList viewList;
	LayoutInflater layoutInflater;
	//电话
	TextView telText;
	//餐厅地址
	TextView addressText;
	//简介
	TextView introText;
	//预约
	private ImageView bookButton=null;
	//立即发送
	private ImageView sendButton;
	/**
	 * Recycled in onDestroy when set, so its pixel memory is released with the screen.
	 */
	Bitmap bitmap;
	private ImageView reserveButton;
	//收藏1
	private ImageView favoriteIcon;
	private TextView favorableNumberText;
	private TextView consumptionText;
	private ImageView consumptionImage;
	//营业时间
	private TextView hoursText;
	private LinearLayout promoLayout;
	private TextView discountText;
	StoreInfo storeInfo;
	//餐厅图片
	ImageView storeImage;
	private ImageView discountImage;
	private ImageView backButton;
	private LinearLayout menuLayout;
	//点击效果
	private CantingxinxiButtonListener clickListener;
	List<Draft> items;
	/**
	 * Cleared through clearInstance in onDestroy, but only when some other code has assigned it.
	 */
	AppActivityManager dataLoader;
	ProgressDialog progressDialog;
	//全局的app
	GoodTasteApplication app;
	LayoutInflater inflater;
	private TextView favorableCountText;
	LinearLayout bankLayout;
	private LinearLayout favorableLayout;
	private LinearLayout consumptionLayout;
	private ImageView favorableIcon;
	private LinearLayout selectLayout;
	private TextView viewText;
	//套餐列表
	private LinearLayout commodityLayout;
	//Intent传入的显示类型，据此设置是否显示选择入口
  	private int showType=0;

	private Draft storeData=null;
    private boolean ready=false;

  	/**
  	 * Needs storeInfo and showType already set, since it reads both; onCreate calls it only after
  	 * assigning them.
  	 */
  	private void initViews() {
        clickListener = new CantingxinxiButtonListener(this);
        titleText = (TextView)findViewById(R.id.storestitle_name);
        favoriteButton=(ImageButton)findViewById(R.id.ib_cantingxinxi_shoucang);
        photoPager=(ViewPager)findViewById(R.id.vp_cantingxinxi_tupian);
        telText=(TextView)findViewById(R.id.storesinfo_storesTel);
        addressText=(TextView)findViewById(R.id.storesinfo_storesAddress);
        introText=(TextView)findViewById(R.id.tv_cantingxinxi_jieshao);
        reserveButton=(ImageView) findViewById(R.id.ib_xinxirenling);
        favoriteIcon = (ImageView) findViewById(R.id.ib_xinxishouchang);
        favorableNumberText=(TextView)findViewById(R.id.storesinfo_storesfavorablenumber);
        consumptionText=(TextView)findViewById(R.id.storesinfo_storesConsumption);
        consumptionImage = (ImageView) findViewById(R.id.storesinfo_storesConsumptionimg);
        hoursText=(TextView)findViewById(R.id.tv_cantingxinxi_yingyeshijian);
        promoLayout = (LinearLayout) findViewById(R.id.ll_cantingxinxi_hui);
        discountText=(TextView)findViewById(R.id.storesinfo_storesdiscount);
        bookButton = (ImageView) findViewById(R.id.ib_xinxiyuding);
        backButton = (ImageView) findViewById(R.id.storestitle_fanhui);
        GoodTasteApplication.applyButtonStyle(backButton);
        storeImage = (ImageView) findViewById(R.id.storesinfo_storesimg);
        discountImage = (ImageView) findViewById(R.id.storesinfo_storesdiscountimg);
        menuLayout = (LinearLayout) findViewById(R.id.ll_cantingxinxi_lookfoodlist);
        favorableCountText=(TextView)findViewById(R.id.storesfavorablenumber);
        sendButton = (ImageView) findViewById(R.id.ib_xinxifasong);
        bankLayout = (LinearLayout) findViewById(R.id.ll_storeinfobank);
        favorableIcon=(ImageView)findViewById(R.id.iv_storesFavorable);
        favorableLayout=(LinearLayout)findViewById(R.id.ll_favorable);
        consumptionLayout = (LinearLayout)findViewById(R.id.ll_Consumptioni);
        selectLayout = (LinearLayout)findViewById(R.id.ll_storeinfo_selectthis);
        viewText = (TextView)findViewById(R.id.storesinfo_storeschakan);
        commodityLayout = (LinearLayout)findViewById(R.id.ll_stores_commodity);

        // Adds a layout listener to storeImage, which has just been looked up above.
        setupImageListener();

        favorableLayout.setVisibility(View.VISIBLE);
        consumptionLayout.setVisibility(View.VISIBLE);

        // Only showType 1, 2, 4 and 6 reveal and enable the select entry; any other value,
        // including the default 0 when no extra was passed, leaves that layout's visibility
        // untouched.
        if(showType ==1 || showType == 2 ||  showType ==4 || showType ==6){
            selectLayout.setVisibility(View.VISIBLE);
            selectLayout.setOnClickListener(clickListener);
        }

        //展示类型：0 包间，1 影讯，2 隐藏菜单入口
        if(storeInfo.getDisplayType()==0){
        	viewText.setText("包间信息查看");
        }else if(storeInfo.getDisplayType()==1){
        	viewText.setText("影讯查看");
        }else if(storeInfo.getDisplayType()==2){
        	menuLayout.setVisibility(View.GONE);
        }

        //收藏隐藏
        favoriteButton.setVisibility(View.GONE);


        // The seat count is shown as a bare number, while the visit count below gets the 人均 prefix
        // and the description is shown as the opening hours.
        favorableNumberText.setText(""+String.valueOf(storeInfo.getSeatCount()));
        consumptionText.setText("人均:"+String.valueOf(storeInfo.getVisitCount()));
        hoursText.setText("营业时间:"+storeInfo.getDescription());

        // Booking and the menu entry respond only when the review count is exactly 1; for any
        // other value their listeners are cleared, so taps on them do nothing.
        if(storeInfo.getReviewCount() == 1){
        	bookButton.setOnClickListener(clickListener);
        	menuLayout.setOnClickListener(clickListener);
        }else{
        	bookButton.setOnClickListener(null);
        	menuLayout.setOnClickListener(null);
        }

        // Level 1 is the one case where the reserve button is disabled; every other level routes
        // its taps to the shared listener.
        if(storeInfo.getLevel() ==1){
        	reserveButton.setOnClickListener(null);
        }else{
        	reserveButton.setOnClickListener(clickListener);
        }

        backButton.setOnClickListener(clickListener);
        favoriteIcon.setOnClickListener(clickListener);
        addressText.setOnClickListener(clickListener);
        telText.setOnClickListener(clickListener);
        //立即发送
        sendButton.setOnClickListener(clickListener);
        commodityLayout.setOnClickListener(clickListener);

    }

    /**
     * Holds the login dialog most recently built by showLoginDialog; each call replaces it with a
     * new instance.
     */
    LoginDialog dialog;

    /**
     * The width is changed after show() and is set to 90% of the display width, truncated to an
     * int: a 1080 px wide display gives 972 px. The login, cancel and register listeners each
     * receive this activity.
     */
    final void showLoginDialog(){
        dialog = new LoginDialog(this, R.style.UserLoginDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //按比例设置屏幕宽度
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.9);
        dialog.getWindow().setAttributes(lp);

        dialog.setLoginListener(new CantingxinxiLoginListener(this));
        dialog.setCancelListener(new CantingxinxiDismissListener(this));
        dialog.setRegisterListener(new CantingxinxiRegisterListener(this));
    }



	@Override
	public void start2() {
	}

	/**
	 * Returns the ready flag; nothing in this class sets it to true.
	 */
	@Override
    public boolean isRunning() {
        return ready;
    }


    /**
     * Created when the activity object is constructed, so it already exists before onCreate runs.
     */
    Handler handler= new CantingxinxiHandler(this);

    /**
     * The listener runs on global layout passes of storeImage's view tree, which happen only after
     * views have been measured and placed.
     */
    void setupImageListener() {

        storeImage.getViewTreeObserver().addOnGlobalLayoutListener(new CantingxinxiLayoutListener(this));

    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Both conditions must hold. A cancelled result, or any other request code, changes
    	// nothing here.
    	if(resultCode==RESULT_OK && requestCode==103){
    		new CantingxinxiUpdateThread(this).start();
            // The success callback is attached before execute, so it is in place before the login
            // starts.
            LoginTask loginTask =new LoginTask(this, app);
            loginTask.setListener(new CantingxinxiLoginSuccessCallback(this));
            loginTask.execute( app.getUsername(), app.getPassword());
    	}
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (GoodTasteApplication) getApplication();
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        setContentView(R.layout.activity_cantingxinxi);

        Intent intent = getIntent();
        showType  = intent.getIntExtra("showType", showType);

        // Registers this screen in the application's activity stack; onDestroy removes it again.
        app.getActivityStack().add(this);
        storeInfo = app.getMapConfig();
        viewList=new ArrayList();
        inflater=LayoutInflater.from(this);
        initViews();

        new StoreInfoLoadTask(this).execute();

        layoutInflater=getLayoutInflater();
        /**
         * 轮播图片adapter
         */
        pagerAdapter = new BannerPagerAdapter(viewList);
        photoPager.setAdapter(pagerAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        app.getActivityStack().remove(this);
        if(bitmap!=null)
            bitmap.recycle();
        if(dataLoader!=null)
            dataLoader.clearInstance();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Its one item starts a meal at this venue.
        getMenuInflater().inflate(R.menu.cantingxinxi, menu);
        return true;
    }

    /**
     * Returns true for every item. Only action_settings acts: it clears the profile info and
     * passes the title text on as the store name before opening the next screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_settings:
            	/**
            	 *开启约饭
            	 */
            	app.setProfileInfo((ViewState)null);
            	app.setStoreName(titleText.getText().toString());
            	this.startActivity(new Intent(this, FaqiyuefanActivity.class));
                break;
            default:
                break;
        }

        return true;
    }
}

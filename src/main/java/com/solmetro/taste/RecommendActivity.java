/*
 * Recommend home page: loads recommended stores from the server on a background thread, then shows
 * one pager page and one indicator dot per store. onCreate hides the pager, shows a progress bar
 * and starts RecommendLoadThread if the network is up. fetchRecommendList fills stores and posts a
 * message to RecommendHandler, with what 1 on success or 0 on failure. dataLoaded, read through
 * isRunning, is set true before each thread start and reset on failure, so onResume retries
 * through start2 only while online and when no load has succeeded or is running. populatePages
 * must run before setupPager, which uses the views and pager it sets. Pressing back twice closes
 * every activity.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.solmetro.fragment.PagerContainer;
import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述:该Activity用来展示推荐
 */
public class RecommendActivity extends FragmentActivity implements SyncTask{

	/**
	 * Assigned from pagerContainer in populatePages and null until then.
	 */
	private ViewPager viewPager;
	
	private List stores;
	private ArrayList pagerViews;
	private com.solmetro.fragment.RecommendPagerAdapter pagerAdapter;
	private Handler handler;
	
	private GoodTasteApplication application;
	
	ProgressBar progressBar;
	PagerContainer pagerContainer;
	
	/**
	 * 下方对应的小图标
	 */
	List indicatorViews;
	/**
	 * 包含下方所有小图标的容器
	 */
	private LinearLayout indicatorLayout;
	
	/**
	 * 初始化viewpager等视图对象
	 */
	final void populatePages(){
		viewPager = pagerContainer.getViewPager();
		pagerViews = new ArrayList();
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		indicatorViews = new ArrayList();
		indicatorLayout.removeAllViews();
		// Builds one indicator and one inflated page per store, so 4 stores give 4 dots and 4
		// pages with matching indexes.
		for(int i=0;i<stores.size();i++){
			ImageView iv_indicator = new ImageView(RecommendActivity.this);
			iv_indicator.setPadding(5, 0, 5, 0);
			iv_indicator.setImageDrawable(getResources().getDrawable(R.drawable.share_23));
			indicatorViews.add(iv_indicator);
			indicatorLayout.addView(iv_indicator, i);
			
			View convertView = layoutInflater.inflate(R.layout.item_recommendpager, null);
			LinearLayout ll = (LinearLayout)convertView.findViewById(R.id.ll_Recommend);
			ImageView iv_img = (ImageView)convertView.findViewById(R.id.iv_RecommendImg);
			pagerViews.add(convertView);
		}
		
		// Highlights the first dot only when there is at least one store; with none, the layout is
		// left empty.
		if(indicatorViews.size()>0){
			//第一个页面为视觉焦点图标
			((ImageView) (indicatorViews.get(0))).setImageDrawable(getResources().getDrawable(R.drawable.share_22));
		}
	}
	
	/**
	 * 配置viewpager的适配器
	 */
	final void setupPager(){
		pagerAdapter = new com.solmetro.fragment.RecommendPagerAdapter(pagerViews, stores, RecommendActivity.this);
		viewPager.setAdapter(pagerAdapter);
		// The limit equals the page count, so every page stays alive; with 5 stores the limit is
		// 5.
		viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
		viewPager.setPageMargin(15);
		//允许子视图绘制到边界之外
		viewPager.setClipChildren(false);
		//设置页卡改变监听
		pagerContainer.setonPageSelectedListener(new RecommendPageListener(this));
	}
	
	@Override
	public void start2() {
		// The flag is set before the thread starts, so a second resume during loading does not
		// start another load.
		dataLoaded = true;
		Thread thread = new RecommendLoadThread(this);
		thread.start();
	}

	int currentPage = 0;
	private boolean dataLoaded = false;
	@Override
	public boolean isRunning() {
		return dataLoaded;
	}
	
	/**
	 * 获取用户推荐信息
	 */
	public void fetchRecommendList(){
		Message msg = handler.obtainMessage();
		msg.what = 0;
		StoreInfo store = null;
		stores = new ArrayList<StoreInfo>();
		//拿到推荐的列表
		String response = com.solmetro.classes.ApiClient.getRequest("GetRecommendList", "23.149839", "113.353159");
		if(response!=null&&!"".equals(response)){
			try{
				JSONArray jArray = new JSONArray(response);
				for(int i=0;i<jArray.length();i++){
					JSONObject json = jArray.getJSONObject(i);
					store = new StoreInfo();
					store.setType(json.getInt("Stores_ID"));
					store.setStoreName(json.getString("Stores_Name"));
					store.setAddress(json.getString("Stores_Indroduce"));
					// Backslashes are stripped from the image URL value before it is stored.
					store.setPhone(json.getString("Stores_Image_Url").replace("\\", ""));
					store.setOpenHours(json.getString("Stores_Tel"));
					
					store.setLatitude(json.getDouble("Stores_Postion_X"));
					// A JSON null discount becomes an empty string rather than an error.
					if(json.isNull("Stores_Isdiscount"))store.setImageUrl("");
					else store.setImageUrl(json.getString("Stores_Isdiscount"));
					store.setScore(json.getInt("Stores_IsRecommend"));
					store.setReviewCount(json.getInt("Stores_Ispartner"));
					store.setPriceLevel(json.getInt("Stores_Foodstyle_Id"));
					store.setSeatCount(json.getInt("Stores_Favorable_Number"));
					store.setVisitCount(json.getInt("Stores_Consumption"));
					store.setOrderCount(json.getInt("Stores_City_Id"));
					
					store.setStyleId(json.getInt("Stores_Site_Number"));
					store.setStatus(json.getInt("Stores_Sitecanuser"));
					store.setCategoryId(json.getInt("Stores_Tastestyle"));
					store.setCuisine(json.getString("Stores_Reg_Date"));
					store.setMenuUrl(json.getString("Stores_Reg_Time"));
					store.setDescription(json.getString("Stores_Reg_Open"));
					store.setArea(json.getString("Stores_Address"));
					
					store.setLongitude(json.getDouble("Stores_Postion_Y"));
					store.setAvgPrice(json.getDouble("Stores_Distance"));
					store.setSales(json.getInt("Stores_BeloneArea_ID"));
					store.setTags(json.getString("Stores_discountper"));
					stores.add(store);
				}
			}catch(Exception e){
				e.printStackTrace();
				dataLoaded = false;
				handler.sendMessage(msg);
				return;
			}
			// Reached only after every array element has parsed.
			dataLoaded = true;
			msg.what = 1;
		}
		else dataLoaded = false;
		// An empty or null response also sends what 0, because what was set to 0 at the start.
		handler.sendMessage(msg);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = (GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_recommend);
		pagerContainer = (PagerContainer)findViewById(R.id.vp_recommendPager);
		progressBar = (ProgressBar)findViewById(R.id.pb_recommend);
		indicatorLayout = (LinearLayout)findViewById(R.id.ll_recommend_xyd);
		
		//数据加载完成前隐藏页面，显示进度条
		pagerContainer.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		
		handler = new RecommendHandler(this);
		if(application.isNetworkAvailable()){
			dataLoaded = true;
			RecommendLoadThread thread = new RecommendLoadThread(this);
			thread.start();
		}
		else ChatUtil.showSlowNetworkToast(this);
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first press only shows a toast and sets the application's flag; a press while
			// that flag is set closes every activity.
			if (application.isBackPressedOnce()) {
				application.finishAllActivities();
			} else {
				Toast.makeText(RecommendActivity.this, "再次点击返回键退出程序",1000).show();
				application.markBackPressed();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registers this page with the application on each resume.
		application.setCurrentActivity(this);
		//如果切换界面返回时未加载完本界面，继续加载
		if(application.isNetworkAvailable()){
			// Retries only while the network is up and no load has succeeded or is in progress.
			if(!dataLoaded)start2();
		}
	}
	
}

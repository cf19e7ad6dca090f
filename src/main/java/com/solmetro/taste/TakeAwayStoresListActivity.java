/*
 * Lists takeaway stores in a pull-to-refresh list. It loads the stores from a JSON array into the
 * stores list, which StoresAdapter shows. onCreate flags the application as being in takeaway
 * mode, reads the area filter and city, builds the views, and starts a RegionLoaderThread with the
 * device id. It then either starts a refresh or shows a no-network message. Clicks, refreshes and
 * the login dialog are handled by separate listener classes that take this activity. isRunning
 * reports the refreshing flag through SyncTask, and onDestroy clears the order submitter and
 * starts another RegionLoaderThread.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TakeAwayStoresListActivity extends Activity implements SyncTask {
	ListView listView;
	private ImageView backButton;
	private ImageView searchButton; // 搜索按钮
	GoodTasteApplication app;
	private TitleBarClickListener searchListener;
	AppActivityManager orderSubmitter;
	LoginDialog loadingDialog;
	StoreBean areaFilter;// 区域筛选器
	PullToRefreshListView refreshList;
	private int cityId;// 选中的区域/商圈ID
	private String areaName="全部";// 选中的区域/商圈名称

	/**
	 * Formats with at most two decimals and no trailing zeros, so 1.234 becomes "1.23" and 2.0
	 * becomes "2". It is a public static, so every caller shares this one instance.
	 */
	public static final DecimalFormat distanceFormat = new DecimalFormat(
			"#.##");

	StoresAdapter adapter;
	private List filteredStores = null; // 筛选后的数据
	List<StoreInfo> stores; // 所有的数据
	int page = 0; // 下拉刷新页数
	private int sortOrder = 0; // 排序方式
	private int filterType = 0;
	String deviceId;

	private boolean searching = false;
	private boolean refreshing = false;

	View footerView;
	TextView footerText;
	Handler handler = new StoresListHandler(this);

	final void showLoadingDialog() {
		loadingDialog = new LoginDialog(this, R.style.UserLoginDialog);

		loadingDialog.setCanceledOnTouchOutside(false);

		// The dialog is shown first and then resized. On a display 720 px wide it becomes 648 px,
		// which is 90% of the width.
		loadingDialog.show();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
		android.view.WindowManager.LayoutParams p = loadingDialog.getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.9); // 宽度设置

		loadingDialog.getWindow().setAttributes(p);
		loadingDialog.setLoginListener(new LoginClickListener(this));
		loadingDialog.setCancelListener(new DismissClickListener(this));
	}

	private void initViews() {
		searchListener = new TitleBarClickListener(this);
		searchButton = (ImageView) findViewById(R.id.iv_cantingsousuo);
		backButton = (ImageView) findViewById(R.id.ll_cantingliebiao_back);
		
		GoodTasteApplication.applyButtonStyle(backButton);
		
		refreshList = (PullToRefreshListView) findViewById(R.id.prl_storeslist);
		listView = refreshList.getRefreshableView();
		footerView = LayoutInflater.from(this).inflate(
				R.layout.cantingliebiao_lvitem_footer, null);
		footerText = (TextView) footerView
				.findViewById(R.id.tv_cantingliebiaolvitem_footer);
		// The footer is added and removed straight away, before setAdapter. On older ListView
		// versions this lets the footer be added again after the adapter is set.
		listView.addFooterView(footerView);
		listView.removeFooterView(footerView);
		stores = new ArrayList();
		adapter = new StoresAdapter(this);
		listView.setAdapter(adapter);
		backButton.setOnClickListener(searchListener);
		searchButton.setOnClickListener(searchListener);
	}

	@Override
	public void start2() {

	}

	/**
	 * A null or empty string leaves stores as it was. Otherwise the list is cleared and rebuilt in
	 * server order.
	 */
	public void parseStores(String s) {
		try {
			if (s != null && !"".equals(s)) {
				stores.clear();
				// 返回数据处理
				JSONArray jsonArray = new JSONArray(s);

				System.out.println("返回个数-->" + jsonArray.length());

				// Any exception, such as a missing key for getInt or getString, ends the loop.
				// Stores parsed before the failing entry stay in the list.
				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject storesObj = jsonArray.getJSONObject(i);
					StoreInfo store = new StoreInfo();

					store.setType(storesObj.getInt("Stores_ID"));
					store.setStoreName(storesObj.getString("Stores_Name"));
					store.setAddress(storesObj.getString("Stores_Indroduce"));
					// Optional fields that are JSON null get defaults: the text "null" here, 0.0
					// for the coordinates and the distance, "" for the discount and big picture,
					// and "0" for the discount percentage.
					if (storesObj.isNull("Stores_Image_Url")) {
						store.setPhone("null");
					} else {
						store.setPhone(storesObj
								.getString("Stores_Image_Url"));
					}

					store.setOpenHours(storesObj.getString("Stores_Tel"));

					if (storesObj.isNull("Stores_Postion_X")) {
						store.setLatitude(0.0);
					} else {
						store.setLatitude(storesObj
								.getDouble("Stores_Postion_X"));
					}
					if (storesObj.isNull("Stores_Postion_Y")) {
						store.setLongitude(0.0);
					} else {
						store.setLongitude(storesObj
								.getDouble("Stores_Postion_Y"));
					}

					if (storesObj.isNull("Stores_Isdiscount")) {
						store.setImageUrl("");
					} else {
						store.setImageUrl(storesObj
								.getString("Stores_Isdiscount"));
					}

					store.setScore(storesObj.getInt("Stores_IsRecommend"));
					store.setReviewCount(storesObj.getInt("Stores_Ispartner"));
					store.setPriceLevel(storesObj
							.getInt("Stores_Foodstyle_Id"));
					store.setSeatCount(storesObj
							.getInt("Stores_Favorable_Number"));
					store.setVisitCount(storesObj
							.getInt("Stores_Consumption"));
					store.setOrderCount(storesObj.getInt("Stores_City_Id"));
					store.setStyleId(storesObj
							.getInt("Stores_Site_Number"));

					store.setStatus(storesObj.getInt("Stores_Sitecanuser"));
					store.setCategoryId(storesObj
							.getInt("Stores_Tastestyle"));
					store.setCuisine(storesObj.getString("Stores_Reg_Date"));
					store.setMenuUrl(storesObj.getString("Stores_Reg_Time"));
					store.setDescription(storesObj.getString("Stores_Reg_Open"));
					store.setArea(storesObj.getString("Stores_Address"));
					if (storesObj.isNull("Stores_Distance")) {
						store.setAvgPrice(0.0);
					} else {
						store.setAvgPrice(storesObj
								.getDouble("Stores_Distance"));
					}
					store.setSales(storesObj
							.getInt("Stores_BeloneArea_ID"));
					if (storesObj.isNull("Stores_discountper")) {
						store.setTags("0");
					} else {
						store.setTags(storesObj
								.getString("Stores_discountper"));
					}
					store.setLevel(storesObj.getInt("Stores_IsBelone"));
					if (storesObj.isNull("Stores_PicBigUrl")) {
						store.setNotice("");
					} else {
						store.setNotice(storesObj
								.getString("Stores_PicBigUrl"));
					}
					this.stores.add(store);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean isRunning() {
		return refreshing;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_takeaway_storeslist);
		app.setTakeaway(true);

		// areaFilter and cityId must be read before initViews and before the first refresh uses
		// them.
		areaFilter = app.getProfileCache();
		cityId = app.getCurrentCity().getLevel();
		initViews(); // 先初始化控件
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// The device id is read from TelephonyManager and passed to both RegionLoaderThread
		// starts.
		deviceId = telephonyManager.getDeviceId();
		new RegionLoaderThread(deviceId).start();
		// Without a network, no refresh is started and the footer shows the no-result text instead
		// of the loading text.
		if (app.isNetworkAvailable()) {
			footerText.setText("加载中");
			refreshList.a(true, 500L);
		} else {
			ChatUtil.showSlowNetworkToast(this);
			footerText.setText("抱歉，没找到结果");
		}
		// The refresh and item listeners are attached after the first refresh request.
		refreshList.setOnRefreshListener(new StoresRefreshListener(this));

		listView.setOnItemClickListener(new StoreItemClickListener3(this));
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// orderSubmitter is not assigned in this class, so it is cleared only if something else
		// has set it.
		if (orderSubmitter != null) {
			orderSubmitter.clearInstance();
		}
		new RegionLoaderThread(deviceId).start();
	}
}

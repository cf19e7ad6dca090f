/*
 * A store picker shows two ViewPager pages: a pull-to-refresh store list with district, category
 * and distance spinners, and a search page. initViews inflates both pages and must run before
 * initData, which looks up spinners inside storesPage. initData starts loader tasks for food
 * styles and for the current city's areas, binds storeAdapter to filteredStores and triggers the
 * first refresh. applyFilter rebuilds filteredStores in place from storeData. A RegionLoaderThread
 * with the device id starts on both create and destroy.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.PriceComparator;
import com.solmetro.receiver.SyncTask;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SeleteStoreActivity extends Activity implements SyncTask {
	/**
	 * Apart from the first entry, these labels are the exact strings applyFilter compares
	 * distanceFilter against.
	 */
	static final String[] distanceOptions = new String[] { "距离", "300米", "600米", "1000米", "3000米" };
	ListView storeList, searchList;
	ImageLoader imageLoader;
	private ViewPagerAdapter pagerAdapter;
	PullToRefreshListView refreshList;
	StoreListAdapter storeAdapter;
	StoreListAdapter searchAdapter;
	private ImageButton backButton;
	ViewPager viewPager = null;
	private View storesPage, searchPage;
	private TextView searchButton;
	Spinner districtSpinner, categorySpinner;
	EditText searchText;
	AlertDialog dialog;
	GoodTasteApplication app;
	List pages;
	List allStores, searchResults = null;
	List cachedStores, storeData, filteredStores;
	int districtFilter = 0, categoryFilter = 0;
	private int cityId;
	String distanceFilter = "全部", deviceId;
	int selectedIndex = 0;
	private Spinner distanceSpinner;
	private boolean loading = false;

	/**
	 * The list is sorted in place with PriceComparator; a null or empty list is left untouched.
	 */
	public static void sortByDistance(List list) {
		PriceComparator z = new PriceComparator();
		if (list != null && list.size() != 0) {
			Collections.sort(list, z);
		}
	}

	/**
	 * Passing true for reset means a new filter choice rather than a page load, so an unchanged
	 * count still leaves more-data loading on.
	 */
	void applyFilter(boolean reset) {
		if (storeData != null) {
			if (filteredStores == null) {
				filteredStores = new ArrayList();
			}
			// The size before the rebuild is kept so the method can tell whether this pass
			// produced a different count.
			int previousSize = filteredStores.size();
			// The list is cleared and refilled rather than replaced, because storeAdapter holds
			// this same list object.
			filteredStores.clear();
			for (int z = 0; z < storeData.size(); z++) {
				StoreInfo info = (StoreInfo) storeData.get(z);
				// A categoryFilter of 0 means any category; otherwise the store's price level must
				// equal it.
				if (categoryFilter != 0 && info.getPriceLevel()!=categoryFilter)
					continue;
				// For example, with "600米" a store whose getAvgPrice is 650 is skipped and one at
				// 420 is kept. A label outside the four leaves every store in. Whenever
				// storeAdapter exists, the setHasMoreData calls below decide the final state.
				if (!distanceFilter.equals("全部")) {
					if (distanceFilter.equals("300米") && !(info.getAvgPrice()<300)) {
						refreshList.setHasMoreData(false);
						continue;
					} else if (distanceFilter.equals("600米") && !(info.getAvgPrice()<600)) {
						refreshList.setHasMoreData(false);
						continue;
					} else if (distanceFilter.equals("1000米") && !(info.getAvgPrice()<1000)) {
						refreshList.setHasMoreData(false);
						continue;
					}  else if (distanceFilter.equals("3000米") && !(info.getAvgPrice()<3000)) {
						refreshList.setHasMoreData(false);
						continue;
					}  
				}
				filteredStores.add((StoreInfo) storeData.get(z));
			}
			if (storeAdapter != null) {
				storeAdapter.notifyDataSetChanged();
				// For example, 20 stores before and 20 after a non-reset pass turns scroll loading
				// off. Any change in count, or a reset, turns it back on.
				if (previousSize == filteredStores.size() && !reset) {
					refreshList.setHasMoreData(false);
				}else {
					refreshList.setHasMoreData(true);
				}
			}
		}
	}

	private void initData() {
		// The current city's getLevel value is the id handed to AreaLoadTask.
		cityId = app.getCurrentCity().getLevel();
		imageLoader = new ImageLoader(this);

		districtSpinner = (Spinner) storesPage.findViewById(R.id.sp_cantingdiqu);
		categorySpinner = (Spinner) storesPage.findViewById(R.id.sp_cantingfenlei);
		distanceSpinner = (Spinner) storesPage.findViewById(R.id.sp_cantingjuli);

		FoodStyleLoadTask foodStyleLoadTask = new FoodStyleLoadTask(this);
		foodStyleLoadTask.execute();

		AreaLoadTask areaLoadTask = new AreaLoadTask(this, cityId);
		areaLoadTask.execute(new Void[0]);

		// Only scroll-to-bottom loading is enabled; pulling up does nothing.
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(true);

		filteredStores = new ArrayList();
		// The adapter is bound to filteredStores itself, which is why applyFilter mutates that
		// list instead of assigning a new one.
		storeAdapter = new StoreListAdapter(this, this, filteredStores);
		storeList.setAdapter(storeAdapter);
		refreshList.setOnRefreshListener(new StoreRefreshListener(this));

		StringSpinnerAdapter distanceAdapter = new StringSpinnerAdapter(this, this, distanceOptions);
		// 设置当列表没有被选中的时候的样式
		distanceSpinner.setAdapter(distanceAdapter);
		// Passing false selects the first entry without animating.
		distanceSpinner.setSelection(0, false);
		// 当选项选中的时候
		distanceSpinner.setOnItemSelectedListener(new StoreSpinnerSelectedListener(this));
		// The first load starts as if the user had pulled, with a 0 ms delay.
		refreshList.doPullRefreshing(true, 0L);
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.vp_selectstore);
		LayoutInflater inflater = LayoutInflater.from(this);
		storesPage = inflater.inflate(R.layout.fragment_itemphone, null);
		searchPage = inflater.inflate(R.layout.vp_item_seacherstore, null);
		refreshList = (PullToRefreshListView) storesPage.findViewById(R.id.prl_storeslist);
		// storeList is the ListView inside the refresh wrapper; the adapter and item clicks go on
		// it, not on refreshList.
		storeList = refreshList.getRefreshableView();
		searchList = (ListView) searchPage.findViewById(R.id.lv_vpitem_seacherstore);
		searchButton = (TextView) searchPage.findViewById(R.id.tv_vpitem_seacher);
		searchText = (EditText) searchPage.findViewById(R.id.et_vpitem_seachertext);
		backButton = (ImageButton) findViewById(R.id.ib_selectstorefanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		searchButton.setOnClickListener(new SearchClickListener(this));

		pages = new ArrayList();
		pages.add(storesPage);
		pages.add(searchPage);
		pagerAdapter = new ViewPagerAdapter(this, pages);
		viewPager.setAdapter(pagerAdapter);
		storeList.setOnItemClickListener(new StoreItemClickListener(this));
		// Both the store list and the search results use the same item click listener class.
		searchList.setOnItemClickListener(new StoreItemClickListener(this));
	}

	/**
	 * CallBack 方法
	 */
	@Override
	public void start2() {

	}

	@Override
	public boolean isRunning() {
		return loading;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) this.getApplication();

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_selete_store);

		// getDeviceId needs the READ_PHONE_STATE permission.
		deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		new RegionLoaderThread(deviceId).start();

		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (imageLoader != null)
			imageLoader.clearMemoryCache();
		new RegionLoaderThread(deviceId).start();
	}
}

/*
 * Lets the user pick several stores at once. onCreate reads the device id, starts a
 * RegionLoaderThread with it and creates the empty selectedStores list, then initViews builds a
 * two-page pager: a pull-to-refresh store list and a search page. Item clicks on either list are
 * handed to listeners that receive this activity, and addSelectedStore appends the chosen store to
 * selectedStores and refreshes the "selected" list beneath the pager. isRunning reports
 * selectionDone for the SyncTask interface.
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
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.receiver.SyncTask;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MutiSelectStoreActivity extends Activity implements
		SyncTask {

	ViewPager viewPager = null;
	ListView storeListView;
	ListView searchListView;
	ListView selectedListView;
	StoreListAdapter3 storeAdapter;
	StoreListAdapter3 searchAdapter;
	StoreListAdapter3 selectedAdapter;

	AlertDialog selectMenuDialog;
	AlertDialog storeMenuDialog;
	private StorePagerAdapter pagerAdapter;
	List stores;
	List searchResults;
	List selectedStores;

	EditText searchEdit;
	private TextView searchTitle;
	List pages;
	private ImageButton backButton;
	private TextView okButton;
	/**
	 * Returned by isRunning; it starts false and nothing in this file changes it.
	 */
	private boolean selectionDone = false;
	GoodTasteApplication application;

	public MutiSelectStoreActivity() {

	}

	String deviceId;

	/**
	 * Scans the whole selection and rejects the store with a toast if any selected entry has the
	 * same getType() value, so duplicates are judged by type alone. Otherwise it appends the store
	 * and notifies selectedAdapter. selectedStores and selectedAdapter must already exist, which
	 * holds only after onCreate has run initViews.
	 */
	final void addSelectedStore(StoreInfo value) {
		for (int i = 0; i < selectedStores.size(); i++) {
			StoreInfo el = (StoreInfo) selectedStores.get(i);
			if (value.getType() == el.getType()) {
				Toast.makeText(this, "该商铺已在选中列表当中", 1000).show();
				return;
			}
		}
		selectedStores.add(value);
		selectedAdapter.notifyDataSetChanged();
	}

	private PullToRefreshListView refreshList;

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.vp_selectmutistore);
		backButton = (ImageButton) findViewById(R.id.ib_selectmutistorefanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		backButton.setOnClickListener(new StoreBackClickListener(this));

		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View vp1 = layoutInflater.inflate(R.layout.fragment_itemphone, null);
		View vp2 = layoutInflater.inflate(R.layout.vp_item_seacherstore, null);

		refreshList = (PullToRefreshListView) vp1
				.findViewById(R.id.prl_storeslist);
		storeListView = refreshList.getRefreshableView();
		// Looked up on the activity layout, not on a pager page, so the selected list stays
		// visible whichever page is shown.
		selectedListView = (ListView) findViewById(R.id.lv_selectmutistor_yixuan);
		searchListView = (ListView) vp2
				.findViewById(R.id.lv_vpitem_seacherstore);
		searchTitle = (TextView) vp2.findViewById(R.id.tv_vpitem_seacher);
		searchEdit = (EditText) vp2.findViewById(R.id.et_vpitem_seachertext);
		okButton = (TextView) findViewById(R.id.tv_selectmutistore_ok);
		okButton.setOnClickListener(new StoreConfirmClickListener(this));
		searchTitle.setOnClickListener(new StoreSearchClickListener(this));
		storeListView.setOnItemClickListener(new StoreSelectItemClickListener(
				this));
		searchListView.setOnItemClickListener(new StoreSelectItemClickListener(
				this));

		// The adapter is built over the same selectedStores list, so stores added by
		// addSelectedStore appear once it calls notifyDataSetChanged. The list must be created
		// before initViews runs, as onCreate does.
		selectedAdapter = new StoreListAdapter3(this, selectedStores);
		selectedListView.setAdapter(selectedAdapter);

		// The store load runs asynchronously and is started before the pager adapter is attached.
		new LoadStoreTask(this).execute(new Void[0]);

		// Insertion order fixes the pager positions: page 0 is the store list (vp1) and page 1 is
		// the search page (vp2).
		pages = new ArrayList();
		pages.add(vp1);
		pages.add(vp2);

		pagerAdapter = new StorePagerAdapter(this, pages);
		viewPager.setAdapter(pagerAdapter);

		selectedListView
				.setOnItemClickListener(new StoreItemClickListener4(this));
	}

	@Override
	public void start2() {
	}

	@Override
	public boolean isRunning() {
		return selectionDone;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_muti_select_store);
		TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// TelephonyManager.getDeviceId can return null on devices without telephony, and that
		// value is passed on to RegionLoaderThread unchanged.
		deviceId = mTelephonyManager.getDeviceId();
		RegionLoaderThread updateRegionThread = new RegionLoaderThread(
				deviceId);
		updateRegionThread.start();
		// Must come before initViews, because initViews hands this list to selectedAdapter.
		selectedStores = new ArrayList();
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing the screen starts another region load with the same device id and clears the
		// application's map config.
		RegionLoaderThread updateRegionThread = new RegionLoaderThread(
				deviceId);
		updateRegionThread.start();
		application.setMapConfig(null);
	}
}

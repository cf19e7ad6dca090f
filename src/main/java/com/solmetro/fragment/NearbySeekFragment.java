/*
 * Fragment hosting the pull-to-refresh list of nearby items. onCreateView creates the item list,
 * builds the views and the static shared adapter over that list, attaches RefreshListener and
 * starts a first LoadDataTask. The adapter and the click, geocode and layout helpers all work
 * through its package-private fields. reverseGeocode fills one item's address title
 * asynchronously, and formatDistance turns a distance in metres into a coarse km label.
 */
package com.solmetro.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.solmetro.classes.FriendDb;
import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.PleaseFoodDbHelper;
import com.solmetro.classes.ViewState;
import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.MapInitListener;
import com.solmetro.taste.R;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NearbySeekFragment extends Fragment {
	private View rootView;
	public PullToRefreshListView refreshListView;
	private LayoutInflater inflater;
	private LinearLayout titleLayout;
	private TextView applyText;
	/**
	 * Shared list object: the adapter filters this same list, and LoadRecordsTask updates its
	 * items in place.
	 */
	List items;
	private LinearLayout dataLayout;
	LinearLayout filterLayout;
	View anchorView;
	PopupWindow popupWindow;
	private ListView listView;
	GoodTasteApplication app;
	FriendDb dataManager;
	ImageLoader imageLoader;
	private String[] genderOptions = { "只看男", "只看女", "查看附近全部" };
	/**
	 * Reset to 1 by a pull-down refresh.
	 */
	int page = 1;
	PleaseFoodDbHelper dataLoader;
	/**
	 * Static so the refresh handler and geocode listener reach the adapter directly; each new view
	 * creation replaces it with one bound to that fragment.
	 */
	public static NearbyAdapter adapter = null;
	ImageView noFindImage;
	Bitmap noFindBitmap = null;
	String searchText = "";
	public static final DecimalFormat distanceFormat = new DecimalFormat("#.##");;
	VoicePlayClickListener clickListener;
	/**
	 * Thresholds are checked from largest to smallest, and each later match overwrites the label,
	 * so the smallest bucket wins: 250 gives "0.3km", 50 gives "0.1km" and 1000 gives "1km". Above
	 * 1000 the km value is truncated to one decimal, so 1500 gives "1.5km" and 1000.5 gives
	 * "1.0km". Above 2000 it is truncated to a whole number, so 2750 gives "2km". Null, empty or
	 * non-matching text gives an empty string.
	 */
	final public static String formatDistance(String distance) {
		String distanceText = "";
		if(!"".equals(distance)&&distance!=null){
			if(distance.matches("\\d+(.\\d+)?"))
			{
				double distDouble=Double.parseDouble(distance);
				if(distDouble<=1000)
					distanceText="1km";
				if(distDouble<800)
					distanceText="0.8km";
				if(distDouble<500)
					distanceText="0.5km";
				if(distDouble<300)
					distanceText="0.3km";
				if(distDouble<100)
					distanceText="0.1km";
				if(distDouble>1000){
					int scale=1;
					if(distDouble>2000)
						scale=0;
					BigDecimal B=new BigDecimal(distDouble/1000);  
					distanceText=B.setScale(scale,BigDecimal.ROUND_DOWN)+"km";
					
				}
			}
			
			if (!"".equals(distanceText))
				distanceText = distanceText;
		}
		return distanceText;
	}
	/**
	 * Must run after items is created, since the adapter wraps that list. The click listener is
	 * created first because the title views and the adapter rows use it.
	 */
	private void initViews() {
		clickListener=new VoicePlayClickListener(NearbySeekFragment.this);
		dataLayout = (LinearLayout) rootView.findViewById(R.id.ll_showData);
		noFindImage = (ImageView) rootView.findViewById(R.id.iv_nofind);
		this.noFindBitmap = ChatUtil.loadImageFromResource(this.noFindImage,
				R.drawable.iv_seeknofind);
		refreshListView = (PullToRefreshListView) rootView
				.findViewById(R.id.gv_wodeyuefan);
		listView = refreshListView.getRefreshableView();
		listView.setDivider(null);
		// Only scroll loading fetches more; pulling up does not.
		refreshListView.setPullLoadEnabled(false);// 禁用上拉操作
		refreshListView.setScrollLoadEnabled(true);
		titleLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_seekpf_title);
		applyText = (TextView) rootView
				.findViewById(R.id.tv_seek_mystrangerpfapply);
		titleLayout.setOnClickListener(this.clickListener);
		applyText.setOnClickListener(this.clickListener);
		adapter = new NearbyAdapter(NearbySeekFragment.this,
				this.items);
		listView.setAdapter(adapter);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only request 1001 with RESULT_OK triggers refreshListView.a(true, 0L); every other
		// result is ignored.
		if (requestCode == 1001) {
			// Make sure the request was successful
			if (resultCode == Activity.RESULT_OK) {
				refreshListView.a(true, 0L);
			}

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		app = GoodTasteApplication.getInstance();
		this.inflater = inflater;
		// Inflated without a parent, so layout params are set on the root explicitly before it is
		// returned.
		rootView = this.inflater.inflate(R.layout.fragment_wodeyuefan, null);
		this.items = new ArrayList();
		dataManager = new FriendDb(getActivity());
		dataLoader = new PleaseFoodDbHelper(getActivity());
		initViews();
		imageLoader = new ImageLoader(getActivity());
		refreshListView
				.setOnRefreshListener(new RefreshListener(
						NearbySeekFragment.this));
		refreshListView.setHasMoreData(true);
		// The first load passes true, while loads from RefreshListener pass false.
		LoadDataTask task = new LoadDataTask(NearbySeekFragment.this,true);
		task.execute();

		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		rootView.setLayoutParams(params);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Created while the fragment is constructed, so it binds to that thread's looper.
	 */
	Handler refreshHandler = new AdapterRefreshHandler(NearbySeekFragment.this);

	/**
	 * The map manager is created once and then reused from the application object. Note and
	 * summary must parse as decimal degrees; each is scaled by 1E6 to the integer microdegrees
	 * GeoPoint takes, so 31.5 becomes 31500000, and non-numeric text makes parseDouble throw.
	 */
	final void reverseGeocode(final ViewState state, boolean refresh) {
		// 创建地理编码搜索实例	
		MKSearch search = this.createMapSearch();
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(getActivity()
					.getApplicationContext());
			app.mapManager.init(new MapInitListener());
		}
		search.init(app.mapManager, new GeocodeListener(
				NearbySeekFragment.this, state, refresh));
		// 创建反地理编码查询条件
		GeoPoint geoPoint = new GeoPoint(
				(int) (Double.parseDouble(state.getNote()) * 1E6),
				(int) (Double.parseDouble(state.getSummary()) * 1E6));
		// 发起反地理编码查询
		search.reverseGeocode(geoPoint);
	}

	/**
	 * Once the view is laid out, sets its height from its width at a fixed
	 * image aspect ratio.
	 */
	void fitViewToImage(View view) {
		view.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutSizeListener2(this, view));

	}
	/**
	 * A new search is made per call, so each request has its own listener tied to its own item.
	 */
	private MKSearch createMapSearch() {
		MKSearch search = new MKSearch();
		return search;
	}
}

/*
 * Plans routes from the application-level coordinates to the store point in the map config and
 * shows them on three ViewPager pages for transit, driving and walking. onCreate builds the pages,
 * creates start and end plan nodes, measures their straight-line distance and starts a transit
 * search whose results go to StoreRouteSearchListener. Tab clicks and page changes are handled by
 * listeners given this activity, and updateTabColors paints whichever tab tabIndex names. Page
 * order, tab order and list order all use index 0 for transit, 1 for driving and 2 for walking.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.List;

// 路线查询页面
public class StoreLuxianActivity extends FragmentActivity implements SyncTask
{
	TextView publicTab;
	TextView drivingTab;
	TextView walkingTab;
	ViewPager routePager;

	ListView routeListOne;
	ListView routeListTwo;
	ListView routeListThree;

	GoodTasteApplication app;
	MKSearch search;

	View pageOne;
	View pageTwo;
	View pageThree;
	List pages;

	MKPlanNode startNode;
	MKPlanNode endNode;

	@Override
	public void start2()
	{
		
	}

	private boolean ready = false;
	@Override
	public boolean isRunning()
	{
		return ready;
	}

	TransitRouteAdapter2 publicRouteAdapter = null;
	DrivingRouteAdapter drivingRouteAdapter = null;
	WalkingRouteAdapter walkingRouteAdapter = null;
	
	// 高亮当前选中的交通方式
	final void updateTabColors()
	{
		switch (tabIndex)
		{
			case 0:
			{
				publicTab.setTextColor(getResources().getColor(android.R.color.holo_red_light));
				drivingTab.setTextColor(getResources().getColor(android.R.color.background_dark));
				walkingTab.setTextColor(getResources().getColor(android.R.color.background_dark));
				break;
			}
			
			case 1:
			{
				publicTab.setTextColor(getResources().getColor(android.R.color.background_dark));
				drivingTab.setTextColor(getResources().getColor(android.R.color.holo_red_light));
				walkingTab.setTextColor(getResources().getColor(android.R.color.background_dark));
				break;
			}
			
			case 2:
			{
				publicTab.setTextColor(getResources().getColor(android.R.color.background_dark));
				drivingTab.setTextColor(getResources().getColor(android.R.color.background_dark));
				walkingTab.setTextColor(getResources().getColor(android.R.color.holo_red_light));
				break;
			}
		}
	}
	
	private void initPages()
	{
		// The same layout is inflated three times so each page gets its own ListView. pages must
		// already exist because the views are appended to it, and their order decides which page
		// is transit, driving or walking.
		LayoutInflater inflater = getLayoutInflater();

		pageOne = inflater.inflate(R.layout.fragment_gongjiaoluxian, null);
		pageTwo = inflater.inflate(R.layout.fragment_gongjiaoluxian, null);
		pageThree = inflater.inflate(R.layout.fragment_gongjiaoluxian, null);

		routeListOne = (ListView) pageOne.findViewById(R.id.lv_fragment_gongjiaoluxian);

		routeListTwo = (ListView) pageTwo.findViewById(R.id.lv_fragment_gongjiaoluxian);

		routeListThree = (ListView) pageThree.findViewById(R.id.lv_fragment_gongjiaoluxian);

		pages.add(pageOne);
		pages.add(pageTwo);
		pages.add(pageThree);

		RoutePagerAdapter routeAdapter = new RoutePagerAdapter(this, pages);
		routePager.setAdapter(routeAdapter);
	}
	
	/**
	 * 0 is transit, 1 driving, 2 walking; it starts on transit, matching the only search launched
	 * in onCreate.
	 */
	int tabIndex = 0;
	double routeDistance = 0.0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();

		if (app.mapManager == null)
		{
			app.mapManager = new BMapManager(getApplicationContext());
			app.mapManager.init(new MapInitListener());
		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_store_luxian);

		publicTab = (TextView) findViewById(R.id.tv_gongjiaoluxian);
		drivingTab = (TextView) findViewById(R.id.tv_zijialuxian);
		walkingTab = (TextView) findViewById(R.id.tv_buxingluxian);
		routePager = (ViewPager) findViewById(R.id.vp_luxian);

		publicTab.setOnClickListener(new RouteTabClickListener(this));
		drivingTab.setOnClickListener(new RouteTabClickListener(this));
		walkingTab.setOnClickListener(new RouteTabClickListener(this));

		// Must be created before initPages, which adds to it.
		pages = new ArrayList();
		// 初始化页面
		initPages();
		
		// Both points scale degrees to integer microdegrees, e.g. 116.4074 becomes 116407400.
		GeoPoint endPt = new GeoPoint((int) (app.getMapConfig().getLatitude() * 1E6), (int) (app.getMapConfig().getLongitude() * 1E6));
		GeoPoint startPt = new GeoPoint((int) (app.getLatitude() * 1E6), (int) (app.getLongitude() * 1E6));
		
		startNode = new MKPlanNode();
		startNode.pt = startPt;
		endNode = new MKPlanNode();
		endNode.pt = endPt;
		
		search = new MKSearch();
		// Results of searches started on this instance arrive at StoreRouteSearchListener; the
		// policy is set next, before the transit search that uses it.
		search.init(app.mapManager, new StoreRouteSearchListener(this));
		// 设置换乘策略
		search.setTransitPolicy(4);
		
		// Straight-line distance between the two nodes, computed once here rather than taken from
		// the route results.
		routeDistance = DistanceUtil.getDistance(startNode.pt, endNode.pt);

		// Only the transit search is started here, with the current city's title as the city name.
		search.transitSearch(app.getCurrentCity().getTitle(), startNode, endNode);
		updateTabColors();

		routePager.setOnPageChangeListener(new RoutePageChangeListener(this));

		// Each list gets the listener for its mode, in the same order as the pages.
		routeListOne.setOnItemClickListener(new TransitItemClickListener(this));
		routeListTwo.setOnItemClickListener(new DrivingItemClickListener(this));
		routeListThree.setOnItemClickListener(new WalkingItemClickListener(this));
	}
}

/*
 * Shows one store on a map. onCreate fills the name and area labels from the application's map
 * config and puts a location overlay at the application-level coordinates. It then centres the map
 * on the store's own coordinates and asks for a reverse geocode of that point, whose result goes
 * to MapSearchListener. The map manager lives on the application and is shared with other screens,
 * so it is created only when absent. The other lifecycle methods pass pause, resume, state save
 * and restore, and destroy on to the MapView.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.solmetro.receiver.SyncTask;

import java.util.List;

// 地图显示商家位置
@SuppressWarnings("unused")
public class StoreInBaiduMapActivity extends Activity implements SyncTask
{
	TextView routeText;
	TextView shopNameText;
	TextView addressText;
	TextView viewRouteText;
	ListView routeListView;
	GoodTasteApplication app;
	TransitOverlay transitOverlay;
	
	TransitRouteAdapter routeAdapter;
	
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
	
	BMapManager mapManager = null;
	MapView mapView = null;
	MKSearch search = null;
	List items = null;
	
	//配置定位图层
	LocationData locationData = null;
	LocationOverlay myLocationOverlay = null;
	private PopupOverlay popupOverlay = null;
	private TextView popupText = null;
	private GeoPoint point;
	
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		app = (GoodTasteApplication) getApplication();
		// Created before the layout is inflated and before search.init below, which is handed this
		// manager; any later screen reuses the same instance.
		if (app.mapManager == null)
		{
			app.mapManager = new BMapManager(getApplicationContext());
			app.mapManager.init(new MapInitListener());
		}

		setContentView(R.layout.activity_store_in_baidu_map);
		
		search = new MKSearch();

		mapView = (MapView) findViewById(R.id.mv_baidumap);
		
		routeListView = (ListView) findViewById(R.id.lv_maprounte);
		routeText = (TextView) findViewById(R.id.tv_maprounte);
		shopNameText = (TextView) findViewById(R.id.tv_mapdianming);
		addressText = (TextView) findViewById(R.id.tv_mapdizhi);
		viewRouteText = (TextView) findViewById(R.id.tv_mapchakanluxian);
		//设置商家名称
		shopNameText.setText(app.getMapConfig().getStoreName());
		//设置地图地址
		addressText.setText(app.getMapConfig().getArea());
		mapView.setBuiltInZoomControls(true);
		
		// The overlay marks the coordinates held by the application, not the store's; the store
		// point is built separately further down.
		locationData = new LocationData();
		locationData.latitude = app.getLatitude();
		locationData.longitude = app.getLongitude();
		
		myLocationOverlay = new LocationOverlay(this, mapView);
		myLocationOverlay.setData(locationData);
		//添加定位图层
		mapView.getOverlays().add(myLocationOverlay);
		myLocationOverlay.enableCompass();
		
		//修改定位数据后刷新图层
		mapView.refresh();
		
		// The listener is registered before reverseGeocode is called, so the asynchronous result
		// has a receiver.
		search.init(app.mapManager, new MapSearchListener(this));
		MapController mapController = mapView.getController();
		
		// Degrees are scaled to integer microdegrees, e.g. 31.2304 becomes 31230400; the int cast
		// drops anything past six decimals.
		point = new GeoPoint((int) (app.getMapConfig().getLatitude() * 1E6), (int) (app.getMapConfig().getLongitude() * 1E6));
		search.reverseGeocode(point);
		mapController.setCenter(point);
		// Zoom is set after the centre so the map opens on the store at level 15.
		mapController.setZoom(15.0F);
        
		// 显示路线
        viewRouteText.setOnClickListener(new OpenRouteListener(this));
	}
	
	@Override
	protected void onDestroy()
	{
		// The map view is released first, then the search, then the base class.
		mapView.destroy();
		search.destory();
		super.onDestroy();
	}
	
	@Override
	protected void onPause()
	{
		mapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after super so the map reads back its own entries from the bundle it wrote in
		// onSaveInstanceState.
		mapView.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onResume()
	{
		mapView.onResume();
		super.onResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

}

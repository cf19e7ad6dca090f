/*
 * Plans and shows a route on a map from the user's current position to the location held in the
 * application's map config. onCreate first makes sure the shared map manager on the application
 * exists. It then binds a route search to that manager with a RouteSearchListener, centres the map
 * on the target at zoom 15, and starts a transit, driving or walking search according to the
 * application's route type. Search results arrive asynchronously at that listener. The remaining
 * lifecycle methods forward pause, resume, save, restore and destroy to the map view so it follows
 * the activity.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.solmetro.receiver.SyncTask;

import java.util.List;

public class ShowSelectedRouteActivity extends Activity implements SyncTask {
	GoodTasteApplication app;
	BMapManager mapManager = null;
    TransitOverlay transitOverlay;
    RouteOverlay routeOverlay;
    MapView mapView = null;
    MKSearch search = null;
    List routeList = null;
    private boolean finished = false;
    
	@Override
	public void start2() {
	}
	
	@Override
	public boolean isRunning() {
		return this.finished;
	}
	
	/**
	 * Route type 0 selects transit, 1 selects driving, and any other value selects walking.
	 */
	private void searchRouteByType() {
		switch(app.getRouteType()) {
			case 0:
				this.searchTransitRoute();
				break;
			case 1:
				this.searchDrivingRoute();
				break;
			default:
				this.searchWalkingRoute();
				break;
		}
	}
	
	/**
	 * Coordinates are converted to integer microdegrees for GeoPoint: 31.2304 times 1E6 gives
	 * 31230400, and any further fraction is truncated by the cast. The start is the application's
	 * current position, the end is the map-config location, and the city title is passed for both
	 * ends.
	 */
	private void searchWalkingRoute() {
		MKPlanNode start = new MKPlanNode();
		start.pt = new GeoPoint(
				(int)(app.getLatitude() * 1E6), 
				(int)(app.getLongitude() * 1E6));
		MKPlanNode end = new MKPlanNode();
		end.pt = new GeoPoint(
				(int)(app.getMapConfig().getLatitude() * 1E6), 
				(int)(app.getMapConfig().getLongitude() * 1E6));
		search.walkingSearch(app.getCurrentCity().getTitle(), start, app.getCurrentCity().getTitle(), end);
	}
	
	private void searchDrivingRoute() {
		MKPlanNode start = new MKPlanNode();
		start.pt = new GeoPoint(
				(int)(app.getLatitude() * 1E6), 
				(int)(app.getLongitude() * 1E6));
		MKPlanNode end = new MKPlanNode();
		end.pt = new GeoPoint(
				(int)(app.getMapConfig().getLatitude() * 1E6), 
				(int)(app.getMapConfig().getLongitude() * 1E6));
		search.drivingSearch(app.getCurrentCity().getTitle(), start, app.getCurrentCity().getTitle(), end);
	}
	
	/**
	 * Unlike the walking and driving searches, the transit search takes the city only once, so a
	 * single city covers both ends.
	 */
	private void searchTransitRoute() {
		MKPlanNode start = new MKPlanNode();
		start.pt = new GeoPoint(
				(int)(app.getLatitude() * 1E6), 
				(int)(app.getLongitude() * 1E6));
		MKPlanNode end = new MKPlanNode();
		end.pt = new GeoPoint(
				(int)(app.getMapConfig().getLatitude() * 1E6), 
				(int)(app.getMapConfig().getLongitude() * 1E6));
		search.transitSearch(app.getCurrentCity().getTitle(), start, end);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.app = (GoodTasteApplication)this.getApplication();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The manager lives on the application and is created and initialised once, then reused by
        // later instances; it is set up before setContentView inflates the MapView.
        if(this.app.mapManager==null){
        	this.app.mapManager = new BMapManager(this.getApplicationContext());
        	this.app.mapManager.init(new MapInitListener());
        }
		setContentView(R.layout.activity_show_selected_route);
		
		this.search = new MKSearch();
		this.mapView = (MapView)findViewById(R.id.mv_showroute);
		this.mapView.setBuiltInZoomControls(true);
		// The search must be bound to the manager before searchRouteByType issues any query, which
		// is why that call comes last.
		this.search.init(this.app.mapManager, new RouteSearchListener(this));
		MapController mapController = mapView.getController();
		mapController.setCenter(
        		new GeoPoint((int)(app.getMapConfig().getLatitude() * 1E6), 
        			(int)(app.getMapConfig().getLongitude() * 1E6)));
		mapController.setZoom(15);
		this.searchRouteByType();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.store_in_baidu_map, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// The map view is torn down before the search and before the superclass call.
		mapView.destroy();
		search.destory();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
}

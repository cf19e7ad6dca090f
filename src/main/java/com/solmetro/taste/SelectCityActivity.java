/*
 * Lets the user pick a city from a list parsed from a string resource, with a header row for the
 * located city, an alphabet side bar and a back button. onCreate sets app first, because initViews
 * reads its located city. It then parses the cities, prepares a Baidu LocationClient with a
 * listener, and builds the list with its header and adapter. Through SyncTask, start2 sets
 * locationReady once the network is connected, onResume retries until then, and isRunning reports
 * that flag.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.solmetro.classes.CityDatabaseHelper;
import com.solmetro.classes.SideGuideBar;
import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends Activity implements SyncTask{

	GoodTasteApplication app;

	List cities;
	ListView cityList;

	private ImageButton backButton;
	private LinearLayout backLayout;
	private SideGuideBar sideBar;

	private TextView dialogText;
	private TextView locationView;

	CityListAdapter cityAdapter;
	private SortKeyComparator cityIndex;

	private boolean locationReady = false;

	TextView headerTitle;
	private View headerView;

	private SQLiteDatabase database;

	LocationClient locationClient;
	private SelectCityLocationListener locationListener;

	private SelectCityClickListener clickListener;

	private CityDatabaseHelper dbHelper;

	Handler handler = new SelectCityHandler(this);


	// Each entry of list_city is "name,lng,lat,level,address", entries separated by '/'
	private void loadCities(){
		// Each entry needs at least five comma fields, with numeric longitude, latitude and level.
		// Otherwise the array index or valueOf throws, nothing here catches it, and onCreate
		// fails. Only the title is trimmed.
		String cityString = this.getResources().getString(R.string.list_city);
		String[] cityItems = cityString.split("/");
		cities = new ArrayList();
		for(int i=0;i<cityItems.length;i++){
			ShopInfo city = new ShopInfo();
			String[] cityLine = cityItems[i].split(",");
			city.setTitle(cityLine[0].trim());
			// Field 2 is the latitude and field 1 the longitude: "X,10.5,20.25,1,Y" gives lng 10.5
			// and lat 20.25.
			city.setLat(Double.valueOf(cityLine[2]));
			city.setLng(Double.valueOf(cityLine[1]));
			city.setLevel(Integer.valueOf(cityLine[3]));
			city.setAddress(cityLine[4]);
			cities.add(city);
		}
	}

	private void initLocation() {
		locationClient = new LocationClient(getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		// Uses high-accuracy mode with bd09ll, Baidu's latitude/longitude coordinates; the
		// listener registered below receives the results.
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setProdName("com.solmetro.taste");
		option.setPriority(1);
		option.setServiceName("com.baidu.location.service");
		locationClient.setLocOption(option);
		locationListener = new SelectCityLocationListener(this);
		locationClient.registerLocationListener(locationListener);
	}

	private void initViews() {
		clickListener = new SelectCityClickListener(this);
		cityIndex = new SortKeyComparator();
		backLayout = (LinearLayout) findViewById(R.id.ll_selectcity_fanhui);
		sideBar = (SideGuideBar) findViewById(R.id.sgb_selectcity);
		dialogText = (TextView) findViewById(R.id.dialog);
		cityList = (ListView) findViewById(R.id.lv_selectcity);
		backButton = (ImageButton) findViewById(R.id.ib_selectcityfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		locationView = (TextView) findViewById(R.id.tv_selectcity_loca);
		sideBar.setTextView(dialogText);

		dbHelper = new CityDatabaseHelper(this);
		database = dbHelper.getWritableDatabase();

		// The header must be added before setAdapter below, because on older Android versions
		// addHeaderView after setAdapter throws.
		headerView = LayoutInflater.from(this).inflate(R.layout.lv_header_selectcity, null);
		headerTitle=(TextView) headerView.findViewById(R.id.title);
		cityList.addHeaderView(headerView);
        // The located city is shown only when it exists with a non-zero level. The tag then
        // carries that city object; otherwise the tag is null and the text reads "location
        // failed".
        if(app.getLocaCity()!=null && app.getLocaCity().getLevel()!=0){
        	headerTitle.setText(app.getLocaCity().getTitle());
        	headerTitle.setTag(app.getLocaCity());
        }else{
        	headerTitle.setText("定位不成功");
        	headerTitle.setTag(null);
        }


		backButton.setOnClickListener(clickListener);
		locationView.setOnClickListener(clickListener);
		sideBar.setOnTouchingLetterChangedListener(new SelectCityIndexListener(this));
		cityAdapter = new CityListAdapter(this, cities);
		cityList.setAdapter(cityAdapter);
		cityList.setOnItemClickListener(new SelectCityItemListener(this));
	}
	@Override
	public void start2() {
		// Nothing in this class sets locationReady back to false, so after the first connected
		// check, later onResume calls skip this.
		if(!locationReady){
			if(app.isNetworkConnected()){
				locationReady = true;
			}
		}
	}

	@Override
	public boolean isRunning() {
		return locationReady;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_city);
		app.setCurrentActivity(this);
		loadCities();
		initLocation();
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database that initViews opened writable.
		database.close();
	}

	@Override
	protected void onResume() {
		super.onResume();
		app.setCurrentActivity(this);

		if(!locationReady)
			start2();
	}

}

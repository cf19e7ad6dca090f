/*
 * Hosts the favourites screen: FavoritesStoreClickListener handles taps on the find-food layout,
 * and adverts are cached in a local table. A city-change dialog is offered when the located city's
 * level differs from the current city's. start2 loads adverts through AdvertLoadTask and starts
 * location, guarded by the loading flag, which isRunning reports. Between onStart and onStop a
 * scheduler runs AdvertRotateTask every 3 seconds.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.receiver.SyncTask;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Wodeshouchang extends Activity implements SyncTask {
	LayoutInflater layoutInflater;
	List pageViews,items,favorites;
	BannerPagerAdapter pagerAdapter;
	ViewPager viewPager;
	View rootView;
	private SQLiteDatabase database;
	LinearLayout contentLayout;
	private LinearLayout findFoodLayout;
	TextView messageText;
	GoodTasteApplication app;
	ImageLoader imageLoader;
	private ScheduledExecutorService scheduler;
	RelativeLayout tabLayoutA = null;
	RelativeLayout tabLayoutB = null;
	RelativeLayout tabLayoutC = null;
	RelativeLayout tabLayoutD = null;
	RelativeLayout tabLayoutE = null;
	int pageIndex = 0;
	private boolean enabled = true;
	private boolean loading = false;
	boolean visible = true;

	private LocationCityDialog updateDialog;

	/**
	 * Replaces the whole AdvertTable: it deletes every row, then inserts one row per entry,
	 * mapping item id, name, status and type to the id, image URL, store id and redirect columns.
	 * A null list leaves the table untouched, while an empty list clears it.
	 */
	final void saveAdverts(List adverts){
		if(adverts != null){
			database.execSQL("delete from AdvertTable");
			for (ServiceEntry advert : (List<ServiceEntry>)adverts) {  
				ContentValues contentValues = new ContentValues();  
				contentValues.put("Advert_ID", advert.getItemId());  
				contentValues.put("Advert_Img_Url", advert.getItemName());   
				contentValues.put("Advert_Stores_ID", advert.getStatus());
				contentValues.put("Advert_Redrect", advert.getItemType());   
				database.insert("AdvertTable", null, contentValues);  
			}
		}
	}

	/**
	 * Compares only the levels of the current and located cities. When they differ, the dialog is
	 * shown first and then widened to 90% of the display, since its window attributes are changed
	 * after show. CityChangeListener handles the user's choice.
	 */
	final void showUpdateDialog(){
		if(app.getCurrentCity().getLevel()!=app.getLocaCity().getLevel()){
			updateDialog = new LocationCityDialog(this, app.getCurrentCity(),app.getLocaCity());
			updateDialog.show();
			Display display = getWindowManager().getDefaultDisplay();
			Window dialogWindow = updateDialog.getWindow();
			WindowManager.LayoutParams p = dialogWindow.getAttributes();
			int w = (int)(display.getWidth() * 0.9);
			p.width = w;
			dialogWindow.setAttributes(p);
			updateDialog.setCanceledOnTouchOutside(false);
			updateDialog.setListener(new CityChangeListener(this));
		}
	}
	
	
	Handler timeHandler = new FavoritesHandler(this);
	@Override
	public void start2() {
		// The loading flag stops repeated calls from starting a second load while one is already
		// under way.
		if(!loading){
			loading = true;
			new AdvertLoadTask(this).execute();
			app.startLocation();
		}
	}
	
	@Override
	public boolean isRunning() {
		return loading;
	}
	
	/**
	 * On request 1004 with an OK result, the label is refreshed from the application's current
	 * city title.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {  
        switch (requestCode) {  
        case 1004:  
            if (Activity.RESULT_OK == resultCode) {  
            	messageText.setText(app.getCurrentCity().getTitle());
            }  
            break;
        default:  
            break;  
        }  
   }  
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.food_of_love);
		findFoodLayout=(LinearLayout)findViewById(R.id.ll_findfood);
		findFoodLayout.setOnClickListener(new FavoritesStoreClickListener(this));
	}
	@Override
	protected void onStart() {
		// A new executor is created on each start because onStop shuts the previous one down and
		// it cannot be reused; the first rotation runs after 1 second.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.scheduleAtFixedRate(new AdvertRotateTask(this), 1, 3, TimeUnit.SECONDS);
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		// Stops the advert rotation while the screen is not visible.
		scheduler.shutdown();
		super.onStop();
	}
}

/*
 * Shows the user's invitation applications in a pull-to-refresh list whose refresh listener fills
 * applyItems. geocodeAddress turns the coordinates stored in a row holder into an address through
 * a reverse-geocode search, and the result goes to GeocodeResultListener along with that holder.
 * When the screen started with request code 100 returns OK, onActivityResult promotes the matching
 * friend row (kind 0) to an own row (kind 1). isExpired compares two minute-precision time
 * strings.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.PleaseFoodItem;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MyApplypfListActivity extends Activity {

	PullToRefreshListView refreshList;
	ListView listView;
	List applyItems;
	GoodTasteApplication application;
	private ImageView backImage;
	private LinearLayout dataLayout;
	ImageView emptyImage;
	/**
	 * Starts null. onActivityResult calls notifyDataSetChanged on it, so it must be assigned
	 * before a code-100 result arrives.
	 */
	ApplyListAdapter applyAdapter=null;
	ImageLoader imageLoader;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_applypf_list);
		application=(GoodTasteApplication)getApplication();
		imageLoader=new ImageLoader(this);
		initViews();
	}
	
	private void initViews(){
		refreshList=(PullToRefreshListView)findViewById(R.id.plv_myapplypf);
		backImage=(ImageView)findViewById(R.id.iv_myapplypf_back);
		GoodTasteApplication.applyButtonStyle(backImage);
		dataLayout=(LinearLayout)findViewById(R.id.ll_showData);
		emptyImage=(ImageView)findViewById(R.id.iv_nofind);
		listView=refreshList.getRefreshableView();
		listView.setDividerHeight(1);
		listView.setDivider(new ColorDrawable(Color.parseColor("#efefef")));
		// More data is turned off from the start.
		refreshList.setHasMoreData(false);
		refreshList.setOnRefreshListener(new ApplyRefreshListener(this));
		// Rows are held as ApplyItemHolder objects whose kind field selects friendInfo (0) or
		// ownInfo (1).
		applyItems=new ArrayList();
		refreshList.a(true, 500);
		backImage.setOnClickListener(new ApplyBackClickListener(this));
		listView.setOnItemClickListener(new ApplyItemClickListener(this));
		
	}
	
	List pfList;
	List friendList;
	
	
	/**
	 * The map manager is created and initialised on the application the first time it is needed
	 * and then reused. Kind 0 reads friendInfo, kind 1 reads ownInfo, and any other kind leaves
	 * both values at 0.0, giving point (0,0). The date string goes into the latitude slot and the
	 * time string into the longitude slot. A null or non-numeric string throws inside parseDouble;
	 * the catch only prints it, so no search is sent. The boolean is passed through to the result
	 * listener untouched.
	 */
	void geocodeAddress(final ApplyItemHolder holder,final boolean i){
		MKSearch mkSearch=createSearch();
		if(application.mapManager==null){
    		application.mapManager = new BMapManager(getApplicationContext());
        	application.mapManager.init(new MapInitListener());
        }
		mkSearch.init(application.mapManager,new GeocodeResultListener(this, holder, i));
		GeoPoint point;
		try {
			double a=0;
			double b=0;
			if(holder.kind==0){
				a=(holder.friendInfo.getDate()==null&&"null".equals(holder.friendInfo.getDate()))?0.0:Double.parseDouble(holder.friendInfo.getDate());
				b=(holder.friendInfo.getTime()==null&&"null".equals(holder.friendInfo.getTime()))?0.0:Double.parseDouble(holder.friendInfo.getTime());
			}else if(holder.kind==1){
				a=(holder.ownInfo.getDate()==null&&"null".equals(holder.ownInfo.getDate()))?0.0:Double.parseDouble(holder.ownInfo.getDate());
				b=(holder.ownInfo.getTime()==null&&"null".equals(holder.ownInfo.getTime()))?0.0:Double.parseDouble(holder.ownInfo.getTime());
			}
			 // GeoPoint takes coordinates in millionths of a degree, so 39.9 becomes 39900000; the
			 // int cast drops anything smaller.
			 point = new GeoPoint((int)(a * 1e6), (int)(b * 1e6));
			 mkSearch.reverseGeocode(point);
			 Log.i("addr","2--------->"+mkSearch.toString());
			 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Both strings must match "yyyy-MM-dd HH:mm", or a ParseException reaches the caller. The
	 * result is false only when Time is at least one second after currentTime. Because of the
	 * minute format, equal strings give a difference of 0 and count as expired, while a Time one
	 * minute later gives 60 and does not.
	 */
	public static boolean isExpired(String Time, String currentTime)
			throws ParseException
	{
		boolean b = false;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date Time1 = df.parse(Time);
		Date Time2 = df.parse(currentTime);
		if (((Time1.getTime() - Time2.getTime()) / 1000L >= 1L)) {
			b = false;
			System.out.println("未过期");
		}
		else {
			b = true;
			System.out.println("过期");
		}

		return b;
	}
	private MKSearch createSearch() {
		MKSearch mkSearch=new MKSearch();
		return mkSearch;
	}

	/**
	 * Compared in onActivityResult with each friend row's getPepoleNum(); it must be set before
	 * the code-100 activity is launched.
	 */
	int targetNum;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==100&&resultCode==Activity.RESULT_OK){
			
			// Every kind-0 holder whose number matches is converted, not just the first one.
			Iterator further=applyItems.iterator();
			while(further.hasNext()){
				ApplyItemHolder holder=(ApplyItemHolder)further.next();
				if(holder.kind==0&&holder.friendInfo.getPepoleNum()==targetNum){
					// Only the properties listed below are copied from friendInfo into the new
					// ownInfo. Switching kind to 1 makes later code read ownInfo.
					holder.ownInfo=new PleaseFoodItem();
					holder.ownInfo.setSex(holder.friendInfo.getSex());
					holder.ownInfo.setIsPartner(holder.friendInfo.getIsPartner());
					holder.ownInfo.setNick(holder.friendInfo.getNick());
					holder.ownInfo.setUserPosX(holder.friendInfo.getUserPosX());
					holder.ownInfo.setDistance(holder.friendInfo.getDistance());
					holder.ownInfo.setStores(holder.friendInfo.getStores());
					holder.ownInfo.setPepoleNumHope(holder.friendInfo.getPepoleNumHope());
					holder.ownInfo.setArea(holder.friendInfo.getArea());
					holder.ownInfo.setTitle(holder.friendInfo.getTitle());
					holder.ownInfo.setBz(holder.friendInfo.getBz());
					holder.ownInfo.setUserPosY(holder.friendInfo.getUserPosY());
					holder.ownInfo.setActionTime(holder.friendInfo.getActionTime());
					holder.ownInfo.setPepoleNum(holder.friendInfo.getPepoleNum());
					holder.ownInfo.setId(holder.friendInfo.getId());
					holder.ownInfo.setDate(holder.friendInfo.getDate());
					holder.ownInfo.setTime(holder.friendInfo.getTime());
					holder.ownInfo.setUserId(holder.friendInfo.getUserId());
					holder.ownInfo.setActionDate(holder.friendInfo.getActionDate());
					
					holder.kind=1;
					applyAdapter.notifyDataSetChanged();
				}
			}
			
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//清除所有的缓存的
		emptyImage.setImageBitmap(null);
		imageLoader.clearMemoryCache();
		System.gc();
	}
	
}

package com.solmetro.taste;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * Asks whether to switch from currentCity to the located newCity, or reports that locating failed.
 */
public class LocationCityDialog extends Dialog{

	private Context context;
	//设备定位得到的城市信息
	private  ShopInfo newCity;
	//当前所定位的城市
	private ShopInfo currentCity;
	private LocationDialogClickListener clickListener;
	
	
	private TextView closeView;
	private TextView okView;
	private TextView cancelView;
	private TextView titleView;
	
	public LocationCityDialog(Context context,ShopInfo currentCity,ShopInfo newCity){
		super(context);
		
		this.context= context;
		this.currentCity = currentCity;
		this.newCity =  newCity;
	}
	
	/**
	 * Must run after setContentView, otherwise findViewById returns null. Both cities must be
	 * non-null because getTitle is called on them.
	 */
	private void initViews(){
		clickListener = new LocationDialogClickListener(this);
		
		closeView = (TextView)findViewById(R.id.tv_dialogloca_close);
		okView = (TextView)findViewById(R.id.tv_dialogloca_ok);
		cancelView = (TextView)findViewById(R.id.tv_dialogloca_cancel);
		titleView = (TextView)findViewById(R.id.tv_dialogloca_title);
		// Level 0 on newCity marks a failed location, so the ok button offers city selection
		// instead of switching.
		if(newCity.getLevel()==0){
			//表示没有定位成功
			okView.setText("去选择城市");
			titleView.setText("定位不成功");
		}
		else{
			titleView.setText("是否切换城市?");
			okView.setText("切换到"+newCity.getTitle());
		}
		
		cancelView.setText("继续浏览"+currentCity.getTitle());
		
		closeView.setOnClickListener(clickListener);
		okView.setOnClickListener(clickListener);
		cancelView.setOnClickListener(clickListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_locationcity);
		
		initViews();
	}
	
	/**
	 * This is optional and only used by the ok button.
	 */
	ResultCallback2 listener;
	
	public void setListener(ResultCallback2 listener){
		this.listener = listener;
	}
	

}

/*
 * Shows the dishes in the current order, held by the AppActivityManager singleton, sorted with
 * RatingComparator and summarised by dish count and total price. The activity adds itself to the
 * application's activity stack in onCreate and removes itself in onDestroy. An OK result from
 * request 100 submits the order through SubmitOrderTask2 with "1".
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;

import java.util.Collections;
import java.util.Comparator;

public class Yixuan extends Activity implements SyncTask {
	GoodTasteApplication app;
	private ImageButton backButton;
	private YixuanButtonListener clickListener;
	AppActivityManager orderManager;
	private ImageButton okButton;
	private ImageButton deleteButton;
	private boolean editing = false;
	ListView listView = null;
	TextView infoText;
	LinearLayout deleteLayout ;
	LinearLayout okLayout;
	
	private TextView deleteOkText,deleteCancelText;
	int dishCount=0;
	double totalPrice = 0;
	DishAdapter adapter; 
	
	Comparator comparator = new RatingComparator(this);
	/**
	 * Sorts the shared item list in place, so any other holder of that list also sees the new
	 * order.
	 */
	private void sortDishes(){
		Collections.sort(orderManager.getItems(), comparator);
	}
	
	private void initViews(){
		clickListener = new YixuanButtonListener(this);
		listView = (ListView)findViewById(R.id.lv_yixuan);
		backButton = (ImageButton)findViewById(R.id.ib_yixuanfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		okButton = (ImageButton)findViewById(R.id.ib_yixuanqueding);
		deleteButton = (ImageButton)findViewById(R.id.ib_yixuanshanchu);
		infoText = (TextView) findViewById(R.id.tv_yixuanxinxi);
		deleteLayout = (LinearLayout)findViewById(R.id.ll_yixuandelete);
		okLayout = (LinearLayout)findViewById(R.id.ll_yixuanok);
		deleteOkText = (TextView)findViewById(R.id.tv_yixuandeleteok);
		deleteCancelText = (TextView)findViewById(R.id.tv_yixuandeletecancel);
		// The delete confirmation bar starts hidden.
		deleteLayout.setVisibility(View.GONE);
		
		backButton.setOnClickListener(clickListener);
		okButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		deleteOkText.setOnClickListener(clickListener);
		deleteCancelText.setOnClickListener(clickListener);
	}
	
	/**
	 * Quantity is each item's getStatus(), and unit price is parsed from getAccount().getPhone().
	 * For example, items priced "12.5" x2 and "8" x1 give 3 dishes and 33.0. A non-numeric price
	 * string makes Double.valueOf throw NumberFormatException. The total is stored back on the
	 * manager as a string through setPostcode.
	 */
	final void updateTotal(){
		dishCount=0;
		totalPrice = 0;
		for(int i=0;i<orderManager.getItems().size();i++){
			dishCount+=orderManager.getItems().get(i).getStatus();
			totalPrice += Double.valueOf(orderManager.getItems().get(i).getAccount().getPhone())*(orderManager.getItems().get(i).getStatus());
		}
		if(dishCount==0){
			infoText.setText("你还没有点菜");
		}else{
			infoText.setText("你已点了" + dishCount +"份菜,总共"+totalPrice+"元");
		}
		orderManager.setPostcode(String.valueOf(totalPrice));
	}
	
	@Override
	public void start2() {

	}

	@Override
	public boolean isRunning() {
		return editing;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		switch (requestCode) {
		case 100:
			if(resultCode == RESULT_OK){//跳转成功
				new SubmitOrderTask2(this,"1").execute();
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_yixuan);
		// The manager has to be fetched before sortDishes and updateTotal, which both read its
		// items.
		orderManager = AppActivityManager.getInstance();
		app.getActivityStack().add(this);
		initViews();
		sortDishes();
		updateTotal();
		new DishLoadTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		app.getActivityStack().remove(this);
	}
}

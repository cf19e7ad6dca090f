/*
 * Occupation picker on the shared selection layout. It sets the title and wires the back button to
 * SelectOccupationBackListener. The list uses SelectOccupationAdapter, and taps go to
 * SelectOccupationItemListener, each built with this activity. Unlike the hobby screen it keeps no
 * item maps of its own.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;

public class SelcetOccupationActivity extends FragmentActivity implements SyncTask
{

	private ImageView backButton;
	private TextView titleText;
	private ListView occupationList;
	private BaseAdapter adapter;
	GoodTasteApplication app;
	/**
	 * Starts false and is what isRunning reports for SyncTask.
	 */
	private boolean isSubmitting = false;

	/**
	 * Sixteen options, ending with the catch-all "其他"; being package-private, they can be read by
	 * helper classes in this package.
	 */
	String[] occupationOptions = {"管理人员","市场销售","公务员","学生",
            "自由职业","设计策划","财务人员","行政人员",
            "金融保险","新闻传媒","教师","医务人员",
            "律师","演艺人员","物流","其他"};
	
	
	@Override
	public void start2() 
	{
		
	}

	@Override
	public boolean isRunning() 
	{
		return isSubmitting;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_selcetoccupation);
		app = (GoodTasteApplication)getApplication();

		backButton = (ImageView) this
				.findViewById(R.id.occupationtitle_fanhui);
		GoodTasteApplication.applyButtonStyle(backButton);	
		titleText = (TextView) this.findViewById(R.id.occupationtitle_name);
		occupationList =(ListView)this.findViewById(R.id.lv_selcetoccupation);
		titleText.setText("职业");		
		backButton.setOnClickListener(new SelectOccupationBackListener(this));		
		adapter = new SelectOccupationAdapter(this);
		occupationList.setAdapter(adapter);
		occupationList.setOnItemClickListener(new SelectOccupationItemListener(this));
		
	}

}

/*
 * Hobby picker that reuses the occupation layout. initItems builds one map per entry of
 * interestOptions, each holding a "flag" and the hobby name. The list uses
 * SelectInterestingAdapter, with taps going to SelectInterestingItemListener. The confirm button
 * is made visible here and wired to SelectInterestingOkListener. Each listener and the adapter
 * receives this activity.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelcetInterestingActivity extends FragmentActivity implements SyncTask {
	

	private ImageView backButton;
	private TextView titleText;
	private TextView confirmButton;
	private ListView interestList;
	GoodTasteApplication app;
	private String[] interestOptions = {"足球","篮球","羽毛球","乒乓球","台球",
			                     "高尔夫","滑雪","登山","象棋","围棋",
			                     "国际象棋","读书","购物","上网","网络游戏",
			                     "品茶","音乐","电影","书法","作画","旅游",
			                     "社交","美容","写作","电脑技术","花卉盆景",
			                     "演艺","摄影","收藏"};
	
	BaseAdapter adapter;
	List<Map> items;
	/**
	 * The 29 options give 29 maps in the same order, so map i holds interestOptions[i]; every flag
	 * starts as the string "0", not a number.
	 */
	private void initItems() 
	{
		items = new ArrayList();
		for(int i=0;i<interestOptions.length;i++)
		{
			Map map =new HashMap();
			map.put("flag","0");
			map.put("interesting",interestOptions[i]);
			items.add(map);
		}
	}
	@Override
	public void start2() 
	{
		
	}
	private boolean isSubmitting = false;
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
		setContentView(R.layout.activity_selcetoccupation);// 布局和职业页面通用
		app = (GoodTasteApplication)getApplication();

		// Runs before the adapter is built, so items is already filled when
		// SelectInterestingAdapter is constructed.
		initItems();		
		backButton = (ImageView) this.findViewById(R.id.occupationtitle_fanhui);
		GoodTasteApplication.applyButtonStyle(backButton);		
		titleText = (TextView) this.findViewById(R.id.occupationtitle_name);
		interestList =(ListView)this.findViewById(R.id.lv_selcetoccupation);
		confirmButton =(TextView)this.findViewById(R.id.tv_selcetinteresting_btn);
		titleText.setText("爱好");		
		backButton.setOnClickListener(new SelectInterestingBackListener(this));		
		adapter = new SelectInterestingAdapter(this);
		interestList.setAdapter(adapter);
		interestList.setOnItemClickListener(new SelectInterestingItemListener(this));
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setOnClickListener(new SelectInterestingOkListener(this));
		
	}
}

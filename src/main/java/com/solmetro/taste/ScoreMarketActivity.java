/*
 * Points-market menu. A ListView is filled with five fixed ScoreMarketItem entries through
 * ScoreMarketAdapter. The back button goes to ScoreMarketClickListener, and row taps to
 * ScoreMarketItemClickListener. initViews must run before initItems, because initItems sets the
 * adapter on the list that initViews looks up.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ScoreMarketActivity extends Activity {

	private ListView marketList;
	private ImageButton backButton;
	private ScoreMarketClickListener clickListener;
	private ScoreMarketAdapter adapter;
	GoodTasteApplication app;	
	private List items;
	/**
	 * Each entry carries a kind code and a group code alongside its title. The kinds are not
	 * consecutive (1, 2, 6, 5, 8) and the entries fall into only groups 1 and 3, so a row's
	 * position does not equal its kind.
	 */
	private void initItems()
	{		
		items = new ArrayList();
		ScoreMarketItem marketItem = new ScoreMarketItem(this);
		marketItem.kind = 1;
		marketItem.title = "兑换礼品";
		marketItem.group = 1;
		items.add(marketItem);
		
		ScoreMarketItem marketItem2 = new ScoreMarketItem(this);
		marketItem2.kind = 2;
		marketItem2.title = "兑换通话时间";
		marketItem2.group = 1;
		items.add(marketItem2);
		
		ScoreMarketItem marketItem3 = new ScoreMarketItem(this);
		marketItem3.kind = 6;
		marketItem3.title = "积分充值";
		marketItem3.group = 3;
		items.add(marketItem3);
		
		ScoreMarketItem marketItem4 = new ScoreMarketItem(this);
		marketItem4.kind = 5;
		marketItem4.title = "积分交易记录";
		marketItem4.group = 3;
		items.add(marketItem4);
		
		ScoreMarketItem marketItem5 = new ScoreMarketItem(this);
		marketItem5.kind = 8;
		marketItem5.title = "兑换高级会员";
		marketItem5.group = 3;
		items.add(marketItem5);	
	
		adapter = new ScoreMarketAdapter(this, items);
		this.marketList.setAdapter(adapter);
	}

	
	private void initViews() 
	{
		clickListener = new ScoreMarketClickListener(this);
		marketList = (ListView)this.findViewById(R.id.lv_scoremarket);
		backButton = (ImageButton)this.findViewById(R.id.ib_scoremarket_fanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		backButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.app = (GoodTasteApplication)this.getApplication();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_score_market);
		initViews();
		initItems();
		
		this.marketList.setOnItemClickListener(new ScoreMarketItemClickListener(this));		
		
	}
	
	
	@Override
	protected void onResume() 
	{
		super.onResume();
	}
		
}

/*
 * Shows one ShopItem passed in the launching intent: its name, two text fields and a cached
 * picture, with like and back handlers each built with this activity. As a SyncTask it reports
 * isRefreshing from isRunning and does nothing in start2.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.receiver.SyncTask;

public class FoodInfoActivity extends Activity implements SyncTask
{
	private ImageButton backButton;
	private TextView introText;
	private TextView methodText;
	private TextView nameText;
	private TextView praiseText;
	private ImageView pic;
	
	ShopItem food;
	
	private boolean isRefreshing=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		this.setContentView(R.layout.activity_food_info);
		
		// The launching intent must carry a Serializable ShopItem under "Foods"; without one, food
		// is null and the setText calls below throw NullPointerException.
		food = (ShopItem)getIntent().getSerializableExtra("Foods");
		
		introText = (TextView)findViewById(R.id.tv_caipinjieshao);
		methodText = (TextView)findViewById(R.id.tv_caipinzuofa);
		nameText = (TextView)findViewById(R.id.tv_caipincaiming);
		praiseText = (TextView)findViewById(R.id.tv_caipindianzan);
		pic = (ImageView)findViewById(R.id.iv_caipinupian);
		backButton = (ImageButton)findViewById(R.id.ib_caipinfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		// The introduction text comes from getAddress and the method text from getNotes.
		introText.setText(food.getAddress());
		methodText.setText(food.getNotes());
		nameText.setText(food.getName());
		ImageLoader imageLoader = new ImageLoader(this);
		// The placeholder setting is made before the display call that depends on it.
		imageLoader.placeholderType=1;
		imageLoader.displayCachedImage(food.getPicture(),pic, false);
		
		praiseText.setOnClickListener(new LikeClickListener(this));
		backButton.setOnClickListener(new FoodInfoBackClickListener(this));
	}

	private GoodTasteApplication app;

	@Override
	public boolean isRunning()
	{
		return isRefreshing;
	}

	@Override
	public void start2()
	{
		
	}
}

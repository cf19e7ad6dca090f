/*
 * Presents five section rows and a back button, all sending clicks to one HomeClickListener, after
 * reading the showType extra into a package-private field. When a screen opened with request 100
 * or 101 returns RESULT_OK, this screen passes RESULT_OK on to its own caller and closes.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class FoodOfLoveActivity extends Activity
{
	GoodTasteApplication app;

	private LinearLayout findFoodLayout, myCollectionLayout, ktvLayout,
			movieLayout,sportLayout;
	private ImageView backButton;
	
	int showType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		this.setContentView(R.layout.food_of_love);
		app = (GoodTasteApplication) getApplication();
		
		// A missing extra gives 0.
		showType = getIntent().getIntExtra("showType", 0);
		initViews();
	}

	private HomeClickListener clickListener = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);

		// Both request codes are handled the same way; any other code, or a cancelled result,
		// keeps this screen open.
		if (100 == requestCode && resultCode == RESULT_OK)
		{
			setResult(RESULT_OK);
			finish();
		}
		else if (101 == requestCode && resultCode == RESULT_OK)
		{
			setResult(RESULT_OK);
			finish();
		}

	}

	private void initViews()
	{
		// One listener instance serves all six views, so it must tell them apart by the view it
		// receives.
		clickListener = new HomeClickListener(this);

		findFoodLayout = (LinearLayout) findViewById(R.id.ll_findfood);
		myCollectionLayout = (LinearLayout) findViewById(R.id.ll_mycollection);
		ktvLayout = (LinearLayout) findViewById(R.id.ll_ktv);
		movieLayout = (LinearLayout) findViewById(R.id.ll_movie);
		sportLayout = (LinearLayout) findViewById(R.id.ll_sport);
		backButton = (ImageView) findViewById(R.id.iv_editDynamicfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		
		findFoodLayout.setOnClickListener(clickListener);
		myCollectionLayout.setOnClickListener(clickListener);
		ktvLayout.setOnClickListener(clickListener);
		movieLayout.setOnClickListener(clickListener);
		sportLayout.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
	}
}

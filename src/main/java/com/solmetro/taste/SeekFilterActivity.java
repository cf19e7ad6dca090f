/*
 * Filter screen with checkboxes for sex (boy, girl, no preference) and for activity type (food,
 * movie, play, KTV and an unlimited option). The KTV and unlimited boxes are built in code rather
 * than taken from the layout, and where KTV is placed depends on screen width. Every box except
 * unlimited shares one SeekFilterClickListener with the back button and the OK area; unlimited has
 * its own SeekFilterAllListener.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SeekFilterActivity extends FragmentActivity
{
	CheckBox boyCheckBox;
	CheckBox girlCheckBox;
	CheckBox noSexCheckBox;

	CheckBox foodCheckBox;
	CheckBox movieCheckBox;
	CheckBox ktvCheckBox;
	CheckBox playCheckBox;
	CheckBox unlimitedCheckBox;

	
	private GoodTasteApplication app;
	private ImageView backButton;
	private LinearLayout okLayout;
	private LinearLayout moreLayout;
	private LinearLayout typeLayout;
	private SeekFilterClickListener clickListener;
	
	
	/**
	 * addKtvCheckBox reads app and both moreLayout and typeLayout, so app must already be set and
	 * both layouts found before it runs.
	 */
	private void initViews()
	{
		clickListener = new SeekFilterClickListener(this);
		backButton = (ImageView) this.findViewById(R.id.ib_seekfilter_fanhui);
		GoodTasteApplication.applyButtonStyle(backButton);			
		okLayout = (LinearLayout)findViewById(R.id.ll_seekFilter_ok);
		girlCheckBox = (CheckBox) this.findViewById(R.id.cb_seekfilter_girl);
		boyCheckBox = (CheckBox) this.findViewById(R.id.cb_seekfilter_boy);
		noSexCheckBox = (CheckBox) this.findViewById(R.id.cb_seekfilter_nosex);

		foodCheckBox = (CheckBox) this.findViewById(R.id.cb_seekfilter_food);
		movieCheckBox = (CheckBox) this.findViewById(R.id.cb_seekfilter_movie);
		playCheckBox = (CheckBox) this.findViewById(R.id.cb_seekfilter_play);
		moreLayout = (LinearLayout)this.findViewById(R.id.ll_seekfilter_more);		
		typeLayout =(LinearLayout)this.findViewById(R.id.ll_seekfilter_type);
		addKtvCheckBox();
		
		addUnlimitedCheckBox();
		// A view made in code has id View.NO_ID (-1) until one is set; giving KTV -2 keeps it
		// apart from the unlimited box, which keeps -1.
		ktvCheckBox.setId(-2);
		
		backButton.setOnClickListener(clickListener);
		girlCheckBox.setOnClickListener(clickListener);
		boyCheckBox.setOnClickListener(clickListener);
		noSexCheckBox.setOnClickListener(clickListener);
		okLayout.setOnClickListener(clickListener);
	
		foodCheckBox.setOnClickListener(clickListener);
		ktvCheckBox.setOnClickListener(clickListener);
		movieCheckBox.setOnClickListener(clickListener);
		playCheckBox.setOnClickListener(clickListener);
		unlimitedCheckBox.setOnClickListener(new SeekFilterAllListener(this));
	}
	private void addKtvCheckBox()
	{
		ktvCheckBox  = new CheckBox(this);
		ktvCheckBox.setTextColor(Color.parseColor("#000000"));
		ktvCheckBox.setTextSize(16);
		ktvCheckBox.setText("KTV");
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				              ViewGroup.LayoutParams.WRAP_CONTENT);
		// On screens narrower than 720 px, e.g. 480, KTV goes into moreLayout, which is then made
		// visible; at 720 or wider it is added to typeLayout.
		if(app.getScreenWidth() < 720)
		{
			moreLayout.addView(ktvCheckBox,lp);
			moreLayout.setVisibility(View.VISIBLE);
		}
		else
		{
		   typeLayout.addView(ktvCheckBox,lp);
		}
	}
	
	private void addUnlimitedCheckBox()
	{
		unlimitedCheckBox  = new CheckBox(this);
		unlimitedCheckBox.setTextColor(Color.parseColor("#000000"));
		unlimitedCheckBox.setTextSize(16);
		unlimitedCheckBox.setText("不限");
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				              ViewGroup.LayoutParams.WRAP_CONTENT);
		// The unlimited box always goes into moreLayout, so moreLayout is made visible whatever
		// the screen width.
		moreLayout.addView(unlimitedCheckBox,lp);
		moreLayout.setVisibility(View.VISIBLE);
	}

	
	/**
	 * app is assigned after setContentView but before initViews, which needs both.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_seekfilter);
		app = (GoodTasteApplication) getApplication();
		initViews();		
	}


}

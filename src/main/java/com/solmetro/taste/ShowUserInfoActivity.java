/*
 * Profile screen with two tabs, info and photos, backed by a two-page pager. onCreate installs a
 * custom title bar and wires the tab labels, back button and more button to onClick. It then
 * builds the ProfileInfoFragment and PhotoGridFragment pages and attaches them through a
 * CardPagerAdapter. Tapping a tab colours it white with black text, greys the other tab and moves
 * the pager. onPageSelected applies the same colours after a swipe, so tabs and page stay in step;
 * the more button opens UserInfoUpdataActivity.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;

public class ShowUserInfoActivity extends FragmentActivity implements OnPageChangeListener,View.OnClickListener, SyncTask {
	private TextView infoTab,photoTab;
	private ViewPager pager;
	private ArrayList fragments;
	private ImageView backButton;
	
	private PagerAdapter pagerAdapter;
	private TextView moreButton;
	
	private boolean finished = false;
    private GoodTasteApplication app;
    
    @Override
	public void start2() {
	}
	
	@Override
	public boolean isRunning() {
		return finished;
	}

	/**
	 * Both pages are kept alive off screen, so switching tabs does not rebuild either fragment;
	 * initPager needs the pager and the list set here.
	 */
	private void initFragments(){
		pager=(ViewPager)findViewById(R.id.infoAndPoto_pager);
		fragments=new ArrayList();
		fragments.add(new ProfileInfoFragment());
		fragments.add(new PhotoGridFragment());
		pager.setOffscreenPageLimit(fragments.size());
	}
	private void initPager(){
		pagerAdapter=new CardPagerAdapter(getSupportFragmentManager(), fragments);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);
		pager.setCurrentItem(0);
	}

	@Override
	public void onClick(View v) {
		// When the page actually changes, a tap also triggers onPageSelected, which repaints the
		// same colours.
		if(v.getId()==R.id.info_btn){
			infoTab.setBackgroundColor(Color.parseColor("#ffffff"));
			infoTab.setTextColor(Color.parseColor("#000000"));
			photoTab.setBackgroundColor(Color.parseColor("#808080"));
			photoTab.setTextColor(Color.parseColor("#ffffff"));
			pager.setCurrentItem(0);
		}else if(v.getId()==R.id.poto_btn){
			photoTab.setBackgroundColor(Color.parseColor("#ffffff"));
			photoTab.setTextColor(Color.parseColor("#000000"));
			infoTab.setBackgroundColor(Color.parseColor("#808080"));
			infoTab.setTextColor(Color.parseColor("#ffffff"));
			pager.setCurrentItem(1);
		}else if(v.getId()==R.id.gerenReturn_img){
			finish();
		}else if(v.getId()==R.id.ib_gerenxinxigengduo){
			//编辑更多信息
			
			Intent intent=new Intent(this,UserInfoUpdataActivity.class);
			startActivity(intent);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window features must be requested before setContentView, and the custom title layout
		// is set right after it.
		requestWindowFeature(Window.FEATURE_NO_TITLE | Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_gerenxinxi);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_apptitle_gerenzhongxin);
        app = (GoodTasteApplication)this.getApplication();
        
        // The back button sits in the custom title layout, so it is looked up through the window
        // rather than the content view.
        backButton=(ImageView)getWindow().findViewById(R.id.gerenReturn_img);
		GoodTasteApplication.applyButtonStyle(backButton);
		infoTab=(TextView)findViewById(R.id.info_btn);
		photoTab=(TextView)findViewById(R.id.poto_btn);
		moreButton=(TextView)findViewById(R.id.ib_gerenxinxigengduo);
		
		infoTab.setOnClickListener(this);
		photoTab.setOnClickListener(this);
		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		
		initFragments();
		initPager();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
		
	}

	@Override
	public void onPageSelected(int i) {
		// Any index other than 0 is treated as the photo tab.
		if(i==0){
			infoTab.setBackgroundColor(Color.parseColor("#ffffff"));
			infoTab.setTextColor(Color.parseColor("#000000"));
			photoTab.setBackgroundColor(Color.parseColor("#808080"));
			photoTab.setTextColor(Color.parseColor("#ffffff"));
		}else{
			photoTab.setBackgroundColor(Color.parseColor("#ffffff"));
			photoTab.setTextColor(Color.parseColor("#000000"));
			infoTab.setBackgroundColor(Color.parseColor("#808080"));
			infoTab.setTextColor(Color.parseColor("#ffffff"));
		}
		
	}

}

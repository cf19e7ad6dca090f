/*
 * Shows recommended stores in a ViewPager. The store name and page number start hidden, and page
 * changes go to ReLiTuiJianPageListener. Loading runs in ReLiTuiJianLoadTask, started last in
 * onCreate once items, inflater and imageLoader are set.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.List;

public class ReLiTuiJianActivity extends Activity implements SyncTask {

	GoodTasteApplication app;
	
	ViewPager pager;
	List items;

	ReLiTuiJianPagerAdapter adapter;
	LayoutInflater inflater;
	List entries;

	ImageLoader imageLoader;

	TextView storeNameView;
	TextView pageNumView;
	
	private boolean isLoading = false;

	private void initViews() {
		pager = (ViewPager) findViewById(R.id.vp_cantingtuijian);
		storeNameView = (TextView) findViewById(R.id.tv_relituijian_storename);
		pageNumView = (TextView) findViewById(R.id.tv_relituijian_pagernum);
		// Both labels stay hidden until something else shows them.
		storeNameView.setVisibility(View.GONE);
		pageNumView.setVisibility(View.GONE);
		pager.setOnPageChangeListener(new ReLiTuiJianPageListener(this));
		
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		setContentView(R.layout.activity_re_li_tui_jian);
		initViews();
		items = new ArrayList();
		inflater = getLayoutInflater();
		imageLoader = new ImageLoader(this);
		// The task receives this activity and starts only after the fields above are ready.
		new ReLiTuiJianLoadTask(this).execute();
	}

	@Override
	public void start2() {
	}

	@Override
	public boolean isRunning() {
		// Reports isLoading; start2 does nothing.
		return isLoading;
	}


}

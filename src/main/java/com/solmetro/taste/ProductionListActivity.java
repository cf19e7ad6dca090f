/*
 * Shows a pull-to-refresh list of productions with a back button. Refresh, item clicks, back and
 * handler messages are each handled by a separate class given this activity.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.solmetro.classes.ImageLoader;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.List;

public class ProductionListActivity extends Activity{

	private ImageView backView;
	private ProductionBackListener backClickListener;
	
	GoodTasteApplication app;
	
	ListView listView;
	PullToRefreshListView refreshList;
	
	List productions;
	ProductionListAdapter adapter;
	
	ImageLoader imageLoader;
	
	/**
	 * Created during field initialisation, before onCreate runs.
	 */
	Handler handler = new ProductionListHandler(this);
	private void initViews() {
		backClickListener = new ProductionBackListener(this);
		refreshList = (PullToRefreshListView) findViewById(R.id.lv_produlist);
		listView = refreshList.getRefreshableView();
		listView.setDividerHeight(1);
		backView = (ImageView) findViewById(R.id.iv_produlist_back);
		GoodTasteApplication.applyButtonStyle(backView);
		backView.setOnClickListener(backClickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication)getApplication();
		// The title bar is removed before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_production_list);
		imageLoader = new ImageLoader(this);
		// initViews must run before the lines below, which use refreshList and listView found
		// there.
		initViews();
		// The list starts with no further pages; the refresh listener is attached before the list
		// is asked to refresh.
		refreshList.setHasMoreData(false);
		refreshList.setOnRefreshListener(new ProductionRefreshListener(this));
		refreshList.a(true, 0);
		listView.setOnItemClickListener(new ProductionItemClickListener(this));
	}


}

/*
 * Purchase record list inside a pull-to-refresh view, with a delete mode that the edit button
 * turns on and the OK or cancel bar leaves. Fields such as records, adapter and the delete views
 * are package-visible, and the listeners, comparator and handler are all built with this activity.
 * onCreate starts a first refresh only when the network is available.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.solmetro.classes.ListItemState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BuyRecordActivity extends FragmentActivity {

	GoodTasteApplication app;
	private ImageView backButton;
	// 消费记录的Listview
	PullToRefreshListView refreshList;
	ListView listView;
	
	List<ListItemState> records;
	List orders;
	List baseJfList;
	
	//编辑按钮
	TextView deleteButton;
	//确定和取消按钮
	private TextView deleteOkButton;
	private TextView deleteCancelButton;
	
	// 编辑是展示确定和取消的布局
	LinearLayout deleteLayout;

	BuyRecordAdapter adapter;

	ProgressDialog progressDialog;
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	Comparator comparator = new BuyRecordDateComparator(this);
	Handler handler = new BuyRecordHandler(this);
	TextView emptyText;
	private View.OnClickListener clickListener;

	/**
	 * Leaves delete mode: shows the edit button, hides the OK/cancel bar and turns off selection
	 * in the adapter. initViews calls this before any adapter exists, hence the null check.
	 */
	final void hideDeleteMode() {
		deleteButton.setVisibility(View.VISIBLE);
		deleteLayout.setVisibility(View.GONE);
		if (adapter != null) {
			adapter.setSelectMode(false);
		}
	}
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ib_buyRecordfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		refreshList = (PullToRefreshListView) findViewById(R.id.prl_buyRecord);
		// The list inside the pull-to-refresh wrapper; the divider height and item clicks are set
		// on it.
		listView = refreshList.getRefreshableView();
		listView.setDividerHeight(1);
		deleteButton = (TextView) findViewById(R.id.tv_buyrecord_delete);
		deleteOkButton = (TextView) findViewById(R.id.tv_buyrecord_delete_ok);
		deleteCancelButton = (TextView) findViewById(R.id.tv_buyrecord_delete_cancel);
		deleteLayout = (LinearLayout) findViewById(R.id.ll_buyrecord_delete);
		emptyText = (TextView) findViewById(R.id.tv_buyrecord_null);
		clickListener = new BuyRecordClickListener(this);
		
		backButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		deleteCancelButton.setOnClickListener(clickListener);
		deleteOkButton.setOnClickListener(clickListener);
		hideDeleteMode();
		// Item clicks go to a separate listener class from the one used by the buttons.
		listView.setOnItemClickListener(new BuyRecordClickListener2(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_buyrecord);
		records = new ArrayList();
		app = (GoodTasteApplication) getApplication();
		initViews();
		// Without a network, only a toast is shown. The refresh listener is still registered
		// below, so pulling the list can load the records later.
		if (app.isNetworkAvailable()) {
			refreshList.a(true, 500L);
		} else {
			ChatUtil.showSlowNetworkToast(this);
		}
		refreshList.setOnRefreshListener(new BuyRecordRefreshListener(this));
	}
}

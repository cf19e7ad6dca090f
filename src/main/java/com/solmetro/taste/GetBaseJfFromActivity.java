package com.solmetro.taste;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the points came from (GetBaseJfFrom), with pull-to-refresh and a delete mode that swaps
 * the delete button for an OK/cancel bar. Opened from the points market and from the points
 * notification.
 */
public class GetBaseJfFromActivity extends Activity {

	GoodTasteApplication app;
	private ImageButton backButton;
	PullToRefreshListView listView;
	ListView listViewInner;

	List items = new ArrayList();

	TextView deleteButton;
	private TextView deleteOkButton;
	private TextView deleteCancelButton;
	LinearLayout deleteLayout;

	BaseJfAdapter adapter;
	ProgressDialog progressDialog;
	Handler handler = new GetBaseJfHandler(this);
	TextView emptyText;
	private BaseJfClickListener clickListener;

	/**
	 * Leaves delete mode. The adapter is null until the first load, so selection is reset only
	 * when it exists.
	 */
	final void exitDeleteMode() {
		deleteButton.setVisibility(View.VISIBLE);
		deleteLayout.setVisibility(View.GONE);
		if (adapter != null) {
			adapter.setEditMode(false);
		}
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_basejflist_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		listView = (PullToRefreshListView) findViewById(R.id.prl_basejflist);
		listViewInner = listView.getRefreshableView();
		listViewInner.setDividerHeight(1);
		deleteButton = (TextView) findViewById(R.id.tv_basejflist_delete);
		deleteOkButton = (TextView) findViewById(R.id.tv_basejflist_delete_ok);
		deleteCancelButton = (TextView) findViewById(R.id.tv_basejflist_delete_cancel);
		deleteLayout = (LinearLayout) findViewById(R.id.ll_basejflist_delete);
		emptyText = (TextView) findViewById(R.id.tv_basejflist_null);
		clickListener = new BaseJfClickListener(this);

		backButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		deleteCancelButton.setOnClickListener(clickListener);
		deleteOkButton.setOnClickListener(clickListener);
		exitDeleteMode();
		listViewInner.setOnItemClickListener(new BaseJfItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_basejflist);
		app = (GoodTasteApplication) getApplication();
		initViews();
		listView.setOnRefreshListener(new BaseJfRefreshListener(this));
		if (app.isNetworkAvailable()) {
			listView.doPullRefreshing(true, 500L);
		} else {
			ChatUtil.showSlowNetworkToast(this);
		}
	}
}

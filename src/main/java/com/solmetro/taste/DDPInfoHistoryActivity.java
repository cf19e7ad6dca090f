/*
 * Lists the saved history entries from DdpHistoryStore through a DDPResultAdapter that shares one
 * ImageLoader, and swaps in a placeholder when the store is empty. onCreate runs initViews before
 * setupList, because setupList uses historyList, noHistoryLayout and imageLoader, which initViews
 * creates. Both methods set an item click listener on the list. A ListView keeps only one, so the
 * DDPInfoHistoryItemClickListener set in setupList is the one in effect.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.classes.DdpHistoryStore;
import com.solmetro.classes.ImageLoader;

import java.util.List;

public class DDPInfoHistoryActivity extends Activity {
	private ListView historyList;
	DdpHistoryStore historyStore;
	private ImageLoader imageLoader;
	/**
	 * A raw List holding whatever DdpHistoryStore.getAll returns; the adapter is given this same
	 * list.
	 */
	List historyItems;
	DDPResultAdapter adapter;
	LinearLayout deleteLayout;
	private LinearLayout noHistoryLayout;
	private ImageButton deleteButton, backButton;
	private TextView deleteOkText, deleteCancelText;
	private DDPInfoHistoryButtonListener clickHandler;
	GoodTasteApplication app;

	/**
	 * Creates a second DDPInfoHistoryButtonListener, but the buttons keep the one attached in
	 * initViews.
	 */
	private void setupList() {
		historyStore = new DdpHistoryStore(this);
		clickHandler = new DDPInfoHistoryButtonListener(this);

		// 历史记录
		historyItems = historyStore.getAll();
		adapter = new DDPResultAdapter(this, imageLoader, historyItems);
		historyList.setAdapter(adapter);
		// With no entries, the list is hidden and the placeholder is shown; otherwise both keep
		// their layout visibility.
		if (historyItems.size() == 0) {
			noHistoryLayout.setVisibility(View.VISIBLE);
			historyList.setVisibility(View.GONE);
		}

		// This replaces the DDPInfoHistorySelectListener set in initViews.
		historyList
				.setOnItemClickListener(new DDPInfoHistoryItemClickListener(this));
	}

	private void initViews() {
		// Created here rather than in setupList because the adapter built there needs it.
		imageLoader = new ImageLoader(this);
		clickHandler = new DDPInfoHistoryButtonListener(this);
		historyList = (ListView) findViewById(R.id.lv_ddphistory);
		noHistoryLayout = (LinearLayout) findViewById(R.id.ll_ddphistory_nohistory);
		deleteButton = (ImageButton) findViewById(R.id.ib_ddphistory_delete);
		backButton = (ImageButton) findViewById(R.id.ib_ddphistoryfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		deleteLayout = (LinearLayout) findViewById(R.id.ll_ddphistory_delete);
		deleteOkText = (TextView) findViewById(R.id.tv_ddphistory_delete_ok);
		deleteCancelText = (TextView) findViewById(R.id.tv_ddphistory_delete_cancel);
		// click handler
		deleteButton.setOnClickListener(clickHandler);
		backButton.setOnClickListener(clickHandler);
		deleteCancelText.setOnClickListener(clickHandler);
		deleteOkText.setOnClickListener(clickHandler);
		deleteCancelText.setOnClickListener(clickHandler);
		deleteOkText.setOnClickListener(clickHandler);
		historyList.setOnItemClickListener(new DDPInfoHistorySelectListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ddpinfo_history);
		app = (GoodTasteApplication) getApplication();
		// The order matters: setupList dereferences views and the loader that initViews assigns.
		initViews();
		setupList();
	}

}

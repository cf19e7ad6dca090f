package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜: the stores in ranking order (GetSortListStores); a row opens the store page.
 */
public class Paihangbang extends Activity {

	GoodTasteApplication app;
	ListView rankList;
	RankAdapter rankAdapter;
	List<StoreInfo> rankNames;
	ArrayList<View> rankScores;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		setContentView(R.layout.activity_paihangbang);
		findViewById(R.id.ib_paihangbang_back).setOnClickListener(new RankingBackClickListener(this));
		rankList = (ListView) findViewById(R.id.lv_paihangbang);
		rankList.setOnItemClickListener(new RankingItemClickListener(this));
		new DishListLoadTask(this).execute();
	}
}

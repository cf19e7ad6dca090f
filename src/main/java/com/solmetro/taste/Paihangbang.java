package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button back = new Button(this);
		back.setText("返回");
		back.setOnClickListener(new RankingBackClickListener(this));
		layout.addView(back);
		rankList = new ListView(this);
		rankList.setOnItemClickListener(new RankingItemClickListener(this));
		layout.addView(rankList);
		setContentView(layout);
		new DishListLoadTask(this).execute();
	}
}

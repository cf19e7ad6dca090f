/*
 * Builds the ordering screen's tabs from its food list. In the background it fetches the list if
 * none was passed in and sorts the items into eight category lists by their getPrice value. On the
 * UI thread it then creates eight tabs, each showing List_diancai with one category, and wires the
 * eight tab buttons to them.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * 商品列表加载任务：按分类拆分列表并建立分页
 */
class FoodListLoadTask extends AsyncTask<Void, Void, Integer> {

	/**
	 * All lists, the TabHost and the buttons belong to the activity; this task only fills and
	 * wires them.
	 */
	final Diancai	activity;

	FoodListLoadTask(Diancai activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		// Started without a list (Cantingxiangqing's menu button hands none), the menu shows the
		// dishes near the user.
		if (activity.foodList == null) {
			GoodTasteApplication app = (GoodTasteApplication) activity.getApplication();
			activity.foodList = new ServiceClient(ServerConfig.serviceUrl).getFoodList(app.getLatitude(), app.getLongitude());
		}
		// Items are appended to the category lists, which must start empty for each run.
		for (int i = 0; i < activity.foodList.size(); i++) {
			final ShopItem item = (ShopItem) activity.foodList.get(i);
			// getPrice works as a category code here: for example, 3 goes to the third list, and 0
			// or 9 go to the eighth.
			if (item.getPrice() == 1) {
				activity.firstCategory.add(item);
			} else if (item.getPrice() == 2) {
				activity.secondCategory.add(item);
			} else if (item.getPrice() == 3) {
				activity.thirdCategory.add(item);
			} else if (item.getPrice() == 4) {
				activity.fourthCategory.add(item);
			} else if (item.getPrice() == 5) {
				activity.fifthCategory.add(item);
			} else if (item.getPrice() == 6) {
				activity.sixthCategory.add(item);
			} else if (item.getPrice() == 7) {
				activity.seventhCategory.add(item);
			} else {
				activity.eighthCategory.add(item);
			}
		}
		// The result is always 0; onPostExecute passes it on but it is not read.
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		setupTabs(result);
	}

	private void setupTabs(Integer result) {
		// The tags "tabItem1" to "tabItem8" must match the ones the SwitchToTab listeners look up.
		final TabHost.TabSpec item1 = activity.tabHost.newTabSpec("tabItem1");
		final TabHost.TabSpec item2 = activity.tabHost.newTabSpec("tabItem2");
		final TabHost.TabSpec item3 = activity.tabHost.newTabSpec("tabItem3");
		final TabHost.TabSpec item4 = activity.tabHost.newTabSpec("tabItem4");
		final TabHost.TabSpec item5 = activity.tabHost.newTabSpec("tabItem5");
		final TabHost.TabSpec item6 = activity.tabHost.newTabSpec("tabItem6");
		final TabHost.TabSpec item7 = activity.tabHost.newTabSpec("tabItem7");
		final TabHost.TabSpec item8 = activity.tabHost.newTabSpec("tabItem8");

		final Intent firstIntent = new Intent(activity, List_diancai.class);
		// The cast requires each category list to be an ArrayList so it can be put in the intent
		// as an extra.
		firstIntent.putExtra("foodlist", (ArrayList<ShopItem>) activity.firstCategory);
		firstIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		final Intent secondIntent = new Intent(activity, List_diancai.class);
		secondIntent.putExtra("foodlist", (ArrayList<ShopItem>) activity.secondCategory);
		secondIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		final Intent thirdIntent = new Intent(activity, List_diancai.class);
		thirdIntent.putExtra("foodlist", (ArrayList<ShopItem>) activity.thirdCategory);
		thirdIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		final Intent fourthIntent = new Intent(activity, List_diancai.class);
		fourthIntent.putExtra("foodlist", (ArrayList<ShopItem>) activity.fourthCategory);
		fourthIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		final Intent fifthtIntent = new Intent(activity, List_diancai.class);
		fifthtIntent.putExtra("foodlist", (ArrayList<ShopItem>) activity.fifthCategory);
		fifthtIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		final Intent sixthIntent = new Intent(activity, List_diancai.class);
		sixthIntent.putExtra("foodlist", (ArrayList<ShopItem>) activity.sixthCategory);
		sixthIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		final Intent seventhIntent = new Intent(activity, List_diancai.class);
		seventhIntent.putExtra("foodlist", (ArrayList<ShopItem>) activity.seventhCategory);
		seventhIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		final Intent eighthIntent = new Intent(activity, List_diancai.class);
		eighthIntent.putExtra("foodlist", (ArrayList<ShopItem>) activity.eighthCategory);
		eighthIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		item1.setIndicator("tabItem1").setContent(firstIntent);
		item2.setIndicator("tabItem2").setContent(secondIntent);
		item3.setIndicator("tabItem3").setContent(thirdIntent);
		item4.setIndicator("tabItem4").setContent(fourthIntent);
		item5.setIndicator("tabItem5").setContent(fifthtIntent);
		item6.setIndicator("tabItem6").setContent(sixthIntent);
		item7.setIndicator("tabItem7").setContent(seventhIntent);
		item8.setIndicator("tabItem8").setContent(eighthIntent);

		// Tabs are added in order, so tabItem1 becomes tab index 0.
		activity.tabHost.addTab(item1);
		activity.tabHost.addTab(item2);
		activity.tabHost.addTab(item3);
		activity.tabHost.addTab(item4);
		activity.tabHost.addTab(item5);
		activity.tabHost.addTab(item6);
		activity.tabHost.addTab(item7);
		activity.tabHost.addTab(item8);

		// The buttons get their listeners only here, after the tabs exist, so each
		// setCurrentTabByTag finds its tag.
		activity.tabButton1.setOnClickListener(new SwitchToTab1ClickListener(this));
		activity.tabButton2.setOnClickListener(new SwitchToTab2ClickListener(this));
		activity.tabButton3.setOnClickListener(new SwitchToTab3ClickListener(this));
		activity.tabButton4.setOnClickListener(new SwitchToTab4ClickListener(this));
		activity.tabButton5.setOnClickListener(new SwitchToTab5ClickListener(this));
		activity.tabButton6.setOnClickListener(new SwitchToTab6ClickListener(this));
		activity.tabButton7.setOnClickListener(new SwitchToTab7ClickListener(this));
		activity.tabButton8.setOnClickListener(new SwitchToTab8ClickListener(this));
	}
}

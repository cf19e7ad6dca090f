/*
 * Loads the ranked store list from the service on a background thread, then inflates one row per
 * store into the activity's ranking list. The constructor runs on the calling thread and resets
 * rankScores, the adapter and the list binding, so the task must be created on the UI thread
 * before execute. doInBackground stores the service result in activity.rankNames, and
 * onPostExecute builds the rows from that field. The two steps share state through the activity,
 * not through the task's return value.
 */
package com.solmetro.taste;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;

import java.util.ArrayList;

class DishListLoadTask extends AsyncTask<Void, Void, Void> {

	final Paihangbang activity;
	private ImageLoader imageLoader;
	StoreInfo dish;

	DishListLoadTask(Paihangbang activity) {
		this.activity = activity;
		activity.rankScores = new ArrayList<View>();
		activity.rankAdapter = new RankAdapter(activity, activity.rankScores);
		activity.rankList.setAdapter(activity.rankAdapter);
		imageLoader = new ImageLoader(activity);
	}

	protected Void fetchDishes(Void... params) {
		ServiceClient sc = new ServiceClient(ServerConfig.serviceUrl);
		activity.rankNames = sc.listSortStores();
		return null;
	}

	protected void renderDishes(Void result) {
		// A null list is taken as a failed request: a toast is shown and the list stays empty,
		// because the constructor already cleared it.
		if (null == activity.rankNames) {
			ChatUtil.showSlowNetworkToast(activity);
			return;
		}
		for (int i = 0; i < activity.rankNames.size(); i++) {
			View view;

			dish = activity.rankNames.get(i);

			view = LayoutInflater.from(activity).inflate(R.layout.list_item,
					null);

			ImageView iv_cai = (ImageView) view.findViewById(R.id.iv_cai);
			// The StoreInfo is stored as the image's tag so that RankingItemClickListener can read
			// back the clicked store.
			iv_cai.setTag(dish);
			ImageView iv_hezhuo = (ImageView) view.findViewById(R.id.iv_hezhuo);
			TextView tv_caiming = (TextView) view.findViewById(R.id.tv_caiming);
			ImageView iv_fan = (ImageView) view.findViewById(R.id.iv_fan);
			ImageView iv_hui = (ImageView) view.findViewById(R.id.iv_hui);
			TextView tv_zan = (TextView) view.findViewById(R.id.tv_zan);
			TextView tv_man = (TextView) view.findViewById(R.id.tv_renjunshu);
			TextView tv_address = (TextView) view
					.findViewById(R.id.tv_cantingdidian);
			TextView tv_distance = (TextView) view
					.findViewById(R.id.tv_cantingjuli);

			// Names of 10 or more characters are cut to 8 plus an ellipsis. For example, a
			// 12-character name shows its first 8 characters followed by "…".
			if (dish.getStoreName().length() >= 10) {
				tv_caiming.setText(dish.getStoreName().substring(0, 8) + "…");
			} else {
				tv_caiming.setText(dish.getStoreName());
			}
			imageLoader.displayCachedImage(dish.getPhone(), iv_cai, false);

			if (dish.getReviewCount() == 0) {
				iv_hezhuo.setVisibility(View.GONE);

			} else {
				iv_hezhuo.setVisibility(View.VISIBLE);
			}

			if ("".equals(dish.getImageUrl())) {
				iv_hui.setVisibility(View.GONE);

			} else {
				iv_hui.setVisibility(View.VISIBLE);
			}

			if (dish.getScore() == 0) {
				iv_fan.setVisibility(View.GONE);

			} else {
				iv_fan.setVisibility(View.VISIBLE);
			}
			tv_zan.setText(String.valueOf(dish.getSeatCount()));
			tv_man.setText(String.valueOf(dish.getVisitCount()));
			// Areas longer than 9 characters keep their first 9 and get an ellipsis, so an area of
			// exactly 9 is shown whole.
			if (dish.getArea().length() > 9) {
				tv_address.setText(dish.getArea().substring(0, 9) + "…");
			} else {
				tv_address.setText(dish.getArea());
			}
			SharedPreferences sp = activity.getSharedPreferences("user_info",
					Context.MODE_PRIVATE);
			String str = sp.getString("foodstyle_" + dish.getPriceLevel(),
					"未知");
			// The value is rounded to two decimals before "km" is appended. For example, 1.2345
			// becomes round(123.45) = 123, then 1.23, shown as "1.23km".
			tv_distance.setText(String.valueOf(Math.round(dish.getAvgPrice()
					* 100.0) / 100.0)
					+ "km");

			activity.rankScores.add(view);
			// Notifying after each appended row lets the list refresh as rows are added, not only
			// once at the end.
			activity.rankAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return fetchDishes(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		renderDishes(result);
	}
}

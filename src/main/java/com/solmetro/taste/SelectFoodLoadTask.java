package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.solmetro.classes.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the dishes near the user for SelectFoodActivity. Each becomes a FoodItem whose detail is
 * the upper-case first pinyin letter of its name, "#" when that is not A-Z.
 */
class SelectFoodLoadTask extends AsyncTask<Void, Void, List> {

	final SelectFoodActivity activity;
	ProgressDialog progressDialog;

	SelectFoodLoadTask(SelectFoodActivity activity) {
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}

	@Override
	protected List doInBackground(Void... params) {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		return client.getFoodList(activity.application.getLatitude(),
				activity.application.getLongitude());
	}

	@Override
	protected void onPostExecute(List result) {
		progressDialog.dismiss();
		if (result == null) {
			ChatUtil.showNetworkErrorToast(activity);
			return;
		}
		List foods = new ArrayList();
		for (int i = 0; i < result.size(); i++) {
			FoodItem item = new FoodItem(activity);
			item.label = ((ShopItem) result.get(i)).getName();
			String letter = PinyinHelper.getInstance().toPinyin(item.label);
			letter = letter.length() > 0 ? letter.substring(0, 1).toUpperCase() : "#";
			item.detail = letter.matches("[A-Z]") ? letter : "#";
			foods.add(item);
		}
		Collections.sort(foods, new FoodComparator(activity));
		activity.foods = foods;
		activity.adapter = new SelectFoodAdapter(activity, activity, foods);
		activity.foodListView.setAdapter(activity.adapter);
	}
}

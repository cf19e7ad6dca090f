/*
 * Loads the dish types and the menu for the current map config's type in the background, then
 * builds the screen. The constructor shows a spinner, so the task is created on the UI thread.
 * doInBackground fills the activity's dishes, sorted by its comparator, and its menus.
 * onPostExecute dismisses the spinner and sets up the list and pager only if both loaded.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.Collections;

class LoadFoodTask extends AsyncTask {
  final ChooseFoodActivity activity;
  ProgressDialog progressDialog;

  LoadFoodTask(ChooseFoodActivity activity) {
    this.activity = activity;
    this.progressDialog = new ProgressDialog(activity);
    this.progressDialog.setMessage("加载中");
    this.progressDialog.setCanceledOnTouchOutside(false);
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.progressDialog.show();
  }

  protected Void loadFoods(Void ... params) {
    ServiceClient client = new ServiceClient();
    this.activity.dishes = client.getFoodTypeList(this.activity.app.getMapConfig().getType());
    // A null dish list skips sorting, and onFoodsLoaded then shows the network error toast.
    if(this.activity.dishes != null) {
      Collections.sort(this.activity.dishes, this.activity.comparator);
    }
    this.activity.menus = client.listFoodsByStoreId(this.activity.app.getMapConfig().getType());
    return null;
  }

  protected void onFoodsLoaded(Void result) {
    this.progressDialog.dismiss();
    if(this.activity.menus != null && this.activity.dishes != null) {
      // The sorted dishes are shared through the app before the list and pager are built from
      // them.
      this.activity.app.setDishes(this.activity.dishes);
      this.activity.setupDishList();
      this.activity.setupPager();
    } else {
      ChatUtil.showNetworkErrorToast(this.activity);
    }

  }

  /**
   * These raw AsyncTask overrides only forward to the typed methods.
   */
  @Override
  protected Object doInBackground(Object... params) {
    return loadFoods((Void[]) params);
  }

  @Override
  protected void onPostExecute(Object result) {
    onFoodsLoaded((Void) result);
  }
}

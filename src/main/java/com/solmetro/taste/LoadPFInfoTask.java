/*
 * Builds the requested-food list for MyPleaseFoodInfoListActivity. doInBackground fills the
 * activity's dataList through three loaders. Each loader tags every CartItem with a count code (0,
 * 1, 2 or 3) and a quantity, 0 for entries from the unconfirmed lists and 1 for entries from the
 * confirmed lists. onPostExecute then sorts dataList newest first, appends it to filteredList and
 * installs a new AppointmentAdapter on the list view. dataList is written on the worker thread and
 * read on the UI thread, which relies on AsyncTask running onPostExecute only after doInBackground
 * returns.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import com.solmetro.classes.CartItem;
import com.solmetro.classes.PleaseFoodItem;
import com.solmetro.classes.ViewState;

import java.util.Collections;
import java.util.List;

/**
 * Loads the requested-food (apply) info data in a background thread.
 */
class LoadPFInfoTask extends AsyncTask<Void, Void, Void> {

	final MyPleaseFoodInfoListActivity activity;

	LoadPFInfoTask(MyPleaseFoodInfoListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Adds the answers to each request returned by getMyPleaseFoodList. Unconfirmed answers
	 * (getAnswerListById) go in as spec with quantity 0, and confirmed ones
	 * (getAnswerListSureById) go in as option with quantity 1. The count is 1 when getMisses() is
	 * 1 and 3 when it is 0, and requests with any other getMisses() value add nothing.
	 */
	private void loadShopItems(ServiceClient api) {
		List<ViewState> pleaseFoodList = api.getMyPleaseFoodList(this.activity.app.getUserId());

		for (int i = 0; i < pleaseFoodList.size(); i++) {
			ViewState state = pleaseFoodList.get(i);
			if (state.getMisses() == 1) {
				List<PleaseFoodItem> specs = api.getAnswerListById(state.getIndex());
				for (int j = 0; j < specs.size(); j++) {
					PleaseFoodItem spec = specs.get(j);
					CartItem item = new CartItem();
					item.setSpec(spec);
					item.setCount(1);
					item.setDetail(state);
					// Each answer costs one extra account lookup, so a request with N answers
					// makes N more server calls on the worker thread.
					UserInfo user = api.getUserAccount(spec.getUserId());
					item.setProduct(user);
					item.setQuantity(0);
					this.activity.dataList.add(item);
				}

				List<PleaseFoodItem> pendingItems = api.getAnswerListSureById(state.getIndex());
				for (int j = 0; j < pendingItems.size(); j++) {
					PleaseFoodItem copy = pendingItems.get(j);
					CartItem item = new CartItem();
					item.setOption(copy);
					item.setCount(1);
					item.setDetail(state);
					UserInfo user = api.getUserAccount(copy.getUserId());
					item.setProduct(user);
					item.setQuantity(1);
					this.activity.dataList.add(item);
				}

			} else if (state.getMisses() == 0) {
				List<PleaseFoodItem> specs = api.getAnswerListById(state.getIndex());
				for (int j = 0; j < specs.size(); j++) {
					PleaseFoodItem spec = specs.get(j);
					CartItem item = new CartItem();
					item.setSpec(spec);
					item.setCount(3);
					item.setDetail(state);
					UserInfo user = api.getUserAccount(spec.getUserId());
					item.setProduct(user);
					item.setQuantity(0);
					this.activity.dataList.add(item);
				}

				List<PleaseFoodItem> pendingItems = api.getAnswerListSureById(state.getIndex());
				for (int j = 0; j < pendingItems.size(); j++) {
					PleaseFoodItem copy = pendingItems.get(j);
					CartItem item = new CartItem();
					item.setOption(copy);
					item.setCount(3);
					item.setDetail(state);
					UserInfo user = api.getUserAccount(copy.getUserId());
					item.setProduct(user);
					item.setQuantity(1);
					this.activity.dataList.add(item);
				}
			}
		}
	}

	/**
	 * Adds the user's own answers, unconfirmed as spec with quantity 0 and confirmed as option
	 * with quantity 1, all with count 2. Each answer's getPepoleNum() is looked up as a request
	 * index, and that request's getTotal() is the account id fetched for the entry.
	 */
	private void loadStoreItems(ServiceClient api) {

		List<PleaseFoodItem> items = api.getAnswerListByUserId(activity.app.getUserId());
		for (int i = 0; i < items.size(); i++) {
			PleaseFoodItem spec = items.get(i);
			CartItem item = new CartItem();
			item.setSpec(spec);
			item.setCount(2);
			ViewState state = api.getPleaseFoodById(spec.getPepoleNum());
			item.setDetail(state);
			UserInfo user = api.getUserAccount(state.getTotal());
			item.setProduct(user);
			item.setQuantity(0);
			this.activity.dataList.add(item);
		}

		List<PleaseFoodItem> pendingItems = api.getAnswerListSureByUserId(activity.app.getUserId());
		for (int i = 0; i < pendingItems.size(); i++) {
			PleaseFoodItem copy = pendingItems.get(i);
			CartItem item = new CartItem();
			item.setOption(copy);
			item.setCount(2);
			ViewState state = api.getPleaseFoodById(copy.getPepoleNum());
			item.setDetail(state);
			UserInfo user = api.getUserAccount(state.getTotal());
			item.setProduct(user);
			item.setQuantity(1);
			this.activity.dataList.add(item);
		}
	}

	/**
	 * Adds requests from getFriendPleaseFoodListUnSure with quantity 0 and from
	 * getFriendPleaseFoodList with quantity 1, all with count 0. These entries carry only the
	 * request detail and the account for its getTotal(), with no spec or option.
	 */
	private void loadPlaces(ServiceClient api) {
		List<ViewState> pendingList = api.getFriendPleaseFoodListUnSure(this.activity.app.getUserId());

		for (int i = 0; i < pendingList.size(); i++) {
			ViewState state = pendingList.get(i);

			CartItem item = new CartItem();
			item.setDetail(state);
			item.setCount(0);
			UserInfo user = api.getUserAccount(state.getTotal());
			item.setProduct(user);
			item.setQuantity(0);
			this.activity.dataList.add(item);
		}

		List<ViewState> maybeList = api.getFriendPleaseFoodList(this.activity.app.getUserId());

		for (int i = 0; i < maybeList.size(); i++) {
			ViewState state = maybeList.get(i);

			CartItem item = new CartItem();
			item.setDetail(state);
			item.setCount(0);
			UserInfo user = api.getUserAccount(state.getTotal());
			item.setProduct(user);
			item.setQuantity(1);
			this.activity.dataList.add(item);
		}
	}

	/**
	 * Runs the three loaders on one ServiceClient in a fixed order. The order only sets dataList's
	 * order before sorting. Collections.sort is stable, so entries whose dates compare equal keep
	 * this load order.
	 */
	protected Void loadAll(Void[] params) {
		ServiceClient api = new ServiceClient();

		loadPlaces(api);

		loadStoreItems(api);

		loadShopItems(api);

		return null;
	}

	/**
	 * Runs on the UI thread after loadAll. It sorts dataList newest first using each entry's
	 * getDetail().getPrefix() date, then appends every entry to filteredList. The adapter is bound
	 * to filteredList, not to dataList.
	 */
	protected void onLoaded(Void result) {
		// 把dataList按照日期重新排序
		Collections.sort(this.activity.dataList, new FoodInfoDateComparator(this.activity));
		for (int i = 0; i < this.activity.dataList.size(); i++) {
			this.activity.filteredList.add(this.activity.dataList.get(i));
		}
		// 向适配器中填充数据
		this.activity.adapter = new AppointmentAdapter(this.activity, this.activity.filteredList);
		this.activity.listView.setAdapter(this.activity.adapter);
	}

	@Override
	protected Void doInBackground(Void[] params) {
		// Delegates to loadAll on the AsyncTask worker thread.
		return loadAll(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		// Delegates to onLoaded on the UI thread.
		onLoaded(result);
	}
}

/*
 * Shows the dishes of one shop, picked out of a larger item list when the fragment is built.
 * DishListAdapter and the dish click listeners reach dishManager, imageLoader, app and listener
 * through this fragment's fields. app is set in onCreateView before the list is built, so the
 * adapter can read it when rows bind.
 */
package com.solmetro.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.NamedItem;
import com.solmetro.taste.AppActivityManager;
import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.ShopItem;
import com.solmetro.taste.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class DingCaiFragment extends Fragment {

	/**
	 * Keeps only entries whose getPrice() equals the shop's id, so an empty list gives an empty
	 * dish list. Every element of list must be a ShopItem, or the cast throws.
	 */
	public DingCaiFragment(NamedItem shop, List list) {

		this.shop = shop;
		dishes = new ArrayList<ShopItem>();
		dishManager = AppActivityManager.getInstance();
		imageLoader = new ImageLoader(getActivity());
		imageLoader.placeholderType = 1;

		for (int i = 0; i < list.size(); i++) {

			if (((ShopItem) list.get(i)).getPrice() == shop.getId()) {
				dishes.add((ShopItem) list.get(i));
			}
		}
	}

	private NamedItem shop;
	private List dishes;
	private ListView listView;
	private DishListAdapter adapter;
	AppActivityManager dishManager;
	GoodTasteApplication app;
	ImageLoader imageLoader;
	DishChangeListener listener;

	private void initList(View rootView) {

		// 1、获取UI组件

		listView = (ListView) rootView.findViewById(R.id.lv_dingcai);
		adapter = new DishListAdapter(this, dishes);

		// 3、给ListView设置Adapter
		listView.setAdapter(adapter);
	}

	/**
	 * Optional: when it is unset, dish clicks still change counts but notify no one.
	 */
	public void setListener(DishChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		app = (GoodTasteApplication) getActivity().getApplication();
		View rootView = inflater.inflate(R.layout.activity_list_diancai,
				container, false);
		initList(rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the loader's memory cache together with the fragment.
		imageLoader.clearMemoryCache();
	}

	@Override
	public void onResume() {
		// Rebinds the rows on return, so the counts shown are read again from the items.
		super.onResume();
		// adapter stays null until onCreateView has run.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}
}

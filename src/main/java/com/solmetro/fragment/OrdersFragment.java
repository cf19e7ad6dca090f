/*
 * Shows an order list through an adapter passed to the constructor, so the creator owns the data
 * and the select mode. onCreateView sets app before it attaches OrdersItemClickListener, which
 * reads both app and ordersAdapter from this fragment.
 */
package com.solmetro.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.R;

@SuppressLint("ValidFragment")
public class OrdersFragment extends Fragment {

	public OrdersFragment(OrdersAdapter ordersAdapter) {

		this.ordersAdapter = ordersAdapter;
	}

	private View rootView;
	private ListView ordersListView;
	GoodTasteApplication app;

	OrdersAdapter ordersAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so no container layout params apply.
		rootView = inflater.inflate(R.layout.fragment_storesorders, null);
		app = (GoodTasteApplication) getActivity().getApplication();

		// 1、初始化界面上控件
		ordersListView = (ListView) rootView.findViewById(R.id.lv_myorders);

		// 2、显示我的订单列表
		ordersListView.setAdapter(ordersAdapter);

		// set listener
		ordersListView.setOnItemClickListener(new OrdersItemClickListener(this));
		return rootView;
	}
}

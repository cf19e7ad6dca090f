package com.solmetro.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.Customer;
import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.R;
import com.solmetro.taste.StoresOrdersDetailActivity;
import com.solmetro.taste.TakeAwayOrdersDetailActivity;

/**
 * In select mode a click toggles the row's Customer enabled flag. Otherwise the click opens the
 * order detail screen.
 */
class OrdersItemClickListener implements AdapterView.OnItemClickListener {

	final OrdersFragment fragment;

	OrdersItemClickListener(OrdersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		TextView nameView = (TextView) view
				.findViewById(R.id.tv_lvitem_myordersstorename);
		// The row's Customer is read from the name view's tag, so the adapter must set it there.
		Customer ti = (Customer) nameView.getTag();

		// 需要判断网络是否可用，如果不可用，不让进入该页面
		if (!fragment.app.isNetworkAvailable()) {
			// Without network a click only shows a toast; nothing is toggled or opened.
			ChatUtil.showSlowNetworkToast(fragment.getActivity());
		} else {
			// 如果是选择模式，则需要根据选择不同的item，且显示不同的界面，否则直接进入到点单界面
			if (fragment.ordersAdapter.selectMode) {
				// 选中不同的数据块
				if (ti.isEnabled())
					ti.setEnabled(false);
				else
					ti.setEnabled(true);

				// 显示界面
				fragment.ordersAdapter.notifyDataSetChanged();
			} else {
				// 商户信息点击的时候，跳转到商户商家详细信息中去
				fragment.app.setBannerInfo(ti);
				// The customer is stored on the application before the start, and the detail
				// screen reads it from there. Only a take-away order carries a delivery address.
				Intent intent = new Intent(fragment.getActivity(), "".equals(ti.getNote())
						? StoresOrdersDetailActivity.class : TakeAwayOrdersDetailActivity.class);
				fragment.getActivity().startActivity(intent);
			}
		}
	}
}

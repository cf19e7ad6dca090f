/*
 * Attached to each dish photo; its click handler does nothing and holds only the adapter.
 */
package com.solmetro.fragment;

import android.view.View;

class DishImageClickListener implements View.OnClickListener {

	final DishListAdapter adapter;

	DishImageClickListener(DishListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// 点击菜品图片不做处理
	}
}

/*
 * Dispatches clicks on the orders screen by view id. Back finishes the activity, the two tabs move
 * the pager to page 0 or 1, and the delete controls enter or leave select mode. Entering and
 * leaving select mode update whichever of the two fragments exists and swap the delete text for
 * the delete action bar. Confirming a delete first shows a dialog whose positive button runs
 * DeleteConfirmListener2.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;

import com.solmetro.classes.Customer;

class MyOrdersClickListener implements View.OnClickListener {
	final MyOrdersActivity activity;
	
	MyOrdersClickListener(MyOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_myordersfanhui:
			activity.finish();
			break;
		case R.id.tv_showStoresOrders:
			activity.ordersPager.setCurrentItem(0);
			break;
		case R.id.tv_showTakeAwayOrders:
			activity.ordersPager.setCurrentItem(1);
			break;
		case R.id.tv_soucang_delete:
			// Either fragment can be null, so each is checked and updated on its own.
			if(activity.storesOrdersFragment != null) {
				activity.storesOrdersFragment.setSelectMode(true);
				activity.storesOrdersFragment.notifyDataSetChanged();
			}
			if(activity.takeAwayFragment != null) {
				activity.takeAwayFragment.setSelectMode(true);
				activity.takeAwayFragment.notifyDataSetChanged();
			}
			
			activity.deleteText.setVisibility(View.GONE);
			activity.deleteLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.tv_soucang_delete_cancel:
			if(activity.storesOrdersFragment != null) {
				activity.storesOrdersFragment.setSelectMode(false);
				activity.storesOrdersFragment.notifyDataSetChanged();
			}
			if(activity.takeAwayFragment != null) {
				activity.takeAwayFragment.setSelectMode(false);
				activity.takeAwayFragment.notifyDataSetChanged();
			}
			
			// Cancelling also calls setEnabled(false) on every order in both lists, a step that
			// entering select mode does not take.
			for(int i = 0; i < activity.storesOrders.size(); i++) {
				activity.storesOrders.get(i).setEnabled(false);
			}
			for(int i = 0; i < activity.takeAwayOrders.size(); i++) {
				activity.takeAwayOrders.get(i).setEnabled(false);
			}

			activity.deleteText.setVisibility(View.VISIBLE);
			activity.deleteLayout.setVisibility(View.GONE);			
			break;
		case R.id.tv_soucang_delete_ok:
			// The negative button has a null listener, so it only closes the dialog; the delete
			// starts only from the positive button.
			new AlertDialog.Builder(activity).setTitle("删除").setMessage("删除确认！")
			.setPositiveButton("确定", new DeleteConfirmListener2(this))
			.setNegativeButton("取消", null).create().show();
			break;
		}
	}
}

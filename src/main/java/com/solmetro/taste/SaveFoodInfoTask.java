/*
 * Confirms an answer. In the background it inserts a confirmed PleaseFoodItem built from the
 * item's spec and request. On success, the UI-thread step turns the CartItem into a confirmed
 * entry and redraws the list.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.CartItem;
import com.solmetro.classes.PleaseFoodItem;

/**
 * Saves a confirmed answer for the given item in the background.
 */
class SaveFoodInfoTask extends AsyncTask<Void, Void, Boolean> {

	final MyPleaseFoodInfoListActivity activity;
	CartItem item;
	/**
	 * Set only when the insert succeeds, and onPostExecute reads it only in that case.
	 */
	PleaseFoodItem savedItem;

	SaveFoodInfoTask(MyPleaseFoodInfoListActivity activity, CartItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	protected Boolean doInBackground(Void[] params) {
		ApiClient api = new ApiClient();

		// The new record links to the request through the detail's getIndex() and copies the
		// spec's user, date and time.
		PleaseFoodItem copy = new PleaseFoodItem();
		copy.setId(0);
		copy.setPepoleNum(this.item.getDetail().getIndex());
		copy.setUserId(this.item.getSpec().getUserId());
		copy.setDate(this.item.getSpec().getDate());
		copy.setTime(this.item.getSpec().getTime());
		copy.setActionDate("0");
		boolean saved = api.insertAnswerSure(copy);
		if (saved) {
			this.savedItem = copy;
		}

		return saved;
	}

	@Override
	protected void onPostExecute(Boolean saved) {
		if (saved.booleanValue()) {
			// Gives the entry the same shape LoadPFInfoTask uses for confirmed answers to a
			// request with getMisses() 0: option set, count 3 and quantity 1. The spec stays
			// attached.
			this.item.setOption(this.savedItem);
			this.item.setCount(3);
			this.item.setQuantity(1);
			this.activity.adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(this.activity, "操作不成功", 1000).show();
		}
	}
}

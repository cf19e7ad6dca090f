/*
 * Sends a confirmation for one appointment off the main thread. On success it marks the CartItem
 * confirmed and refreshes the list; otherwise it shows a failure toast. The request is a
 * PleaseFoodItem built from the item's detail index and the app's location and user id, posted
 * through ApiClient.insertAnswerSure.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.CartItem;
import com.solmetro.classes.PleaseFoodItem;

class AppointmentConfirmTask extends AsyncTask<Void, Void, Boolean> {
	final MyPleaseFoodInfoListActivity activity;
	CartItem item;
	
	AppointmentConfirmTask(MyPleaseFoodInfoListActivity mypfinfolistactivity, CartItem cartItem) {
		activity = mypfinfolistactivity;
		item = cartItem;
	}
	
	protected Boolean confirmAppointment(Void... params) {
		PleaseFoodItem copy = new PleaseFoodItem();
		copy.setPepoleNum(item.getDetail().getIndex());
		// Id 0 and action date "0" are sent as fixed values, together with the app's current
		// longitude, latitude and user id.
		copy.setId(0);
		copy.setDate(String.valueOf(activity.app.getLongitude()));
		copy.setTime(String.valueOf(activity.app.getLatitude()));
		copy.setUserId(activity.app.getUserId());
		copy.setActionDate(String.valueOf(0));
		
		ApiClient client = new ApiClient();
		if (client.insertAnswerSure(copy)) {
			// Quantity 1 makes AppointmentAdapter show the confirmed text and set no click
			// listener on the next bind.
			item.setQuantity(1);
			return true;
		}
		
		return false;
	}

	protected void showResult(Boolean result) {
		if (result) {
			activity.adapter.notifyDataSetChanged();
		} 
		else {
			Toast.makeText(activity, "操作不成功", 1000).show();
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return confirmAppointment(params);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		showResult(result);
	}
}

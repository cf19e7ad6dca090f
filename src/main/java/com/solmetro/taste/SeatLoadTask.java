/*
 * Fetches the seat list for the configured map type while a spinner is shown. Then it either marks
 * the people-count view as fully booked or makes that view open the seat dialog.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

class SeatLoadTask extends AsyncTask {

	ProgressDialog progressDialog;
	final Yuding activity;
	
	SeatLoadTask(Yuding activity) {
		super();
		this.activity = activity;
		// The spinner appears as soon as the task is constructed, before execute, and only
		// showSeats dismisses it.
		this.progressDialog = new ProgressDialog(this.activity);
		this.progressDialog.setMessage("下载座位信息");
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setCanceledOnTouchOutside(false);
		this.progressDialog.show();
	}
	
	protected List loadSeats(Integer... params) {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		List bookingList = new ArrayList();
		bookingList = client.listStoresSiteInfo(this.activity.app.getMapConfig().getType());
		return bookingList;
	}
	
	protected void showSeats(List list) {
		this.progressDialog.dismiss();
		// A null or empty result sets the booked-out text and removes the click listener, so
		// SeatClickListener never receives an empty list.
		if (list==null || list.size()==0) {
			this.activity.peopleCountView.setText("座位已订完");
			this.activity.peopleCountView.setOnClickListener(null);
			return;
		}
		this.activity.peopleCountView.setOnClickListener(new SeatClickListener(this,list));
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		List list = this.loadSeats((Integer[])params);
		return list;
	}
	
	@Override
	protected void onPostExecute(Object o) {
		this.showSeats((List)o);
	}
	
}

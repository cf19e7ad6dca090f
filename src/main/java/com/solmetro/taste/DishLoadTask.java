/*
 * Builds the dish list after an empty background step: onPostExecute creates the DishAdapter over
 * orderManager's items and attaches it, with the row-click handler, to the list view.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

class DishLoadTask extends AsyncTask<Void,Void,Void>{

	final Yixuan activity;

	DishLoadTask(Yixuan activity){
		this.activity = activity;
	}

	protected Void loadInBackground(Void... params) {
		return null;
	}

	protected void onLoaded(Void result) {
		
		activity.adapter = new DishAdapter(activity, activity, activity.orderManager.getItems());
		activity.listView.setAdapter(activity.adapter);
		activity.listView.setOnItemClickListener(new DishItemClickListener(this));
		
	}

	@Override
	protected Void doInBackground(Void... params) {
		return this.loadInBackground(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		this.onLoaded(result);
	}
	
}

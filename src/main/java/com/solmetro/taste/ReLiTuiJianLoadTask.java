/*
 * Loads recommended stores for the app's current latitude and longitude in the background, behind
 * a spinner dialog. On the UI thread it then builds one pager page per store and installs a
 * ReLiTuiJianPagerAdapter. The results pass through activity.entries, which doInBackground writes
 * and onPostExecute reads.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

class ReLiTuiJianLoadTask extends AsyncTask<Void, Void, Void> {

	final ReLiTuiJianActivity activity;
	
	ProgressDialog dialog;
	
	ReLiTuiJianLoadTask(ReLiTuiJianActivity activity) {
		this.activity = activity;
		// The dialog is built in the constructor so that onPreExecute only has to show it; touches
		// outside it don't close it.
		dialog = new ProgressDialog(activity);
		dialog.setMessage("请稍后");
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setCanceledOnTouchOutside(false);
	}
	
	@Override
	protected void onPreExecute() {
		dialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		ServiceClient client = new ServiceClient();
		activity.entries = client.getRecommendList(activity.app.getLatitude(), activity.app.getLongitude());
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (activity.entries != null) {
			// Each page's picture carries its StoreInfo as a tag for ReLiTuiJianItemClickListener.
			// Pages are appended to activity.items, which this task does not clear.
			for (int i = 0 ; i < activity.entries.size(); i++) {
				View item = activity.inflater.inflate(R.layout.vp_item_relituijian, null);
				ImageView pictureView = (ImageView)item.findViewById(R.id.iv_cantingtupian);
				pictureView.setTag(activity.entries.get(i));
				pictureView.setOnClickListener(new ReLiTuiJianItemClickListener(this));
				activity.imageLoader.loadImage(((StoreInfo) activity.entries.get(i)).getImageUrl(), pictureView, false);
				activity.items.add(item);
			}
			activity.adapter = new ReLiTuiJianPagerAdapter(activity, activity.items);
			activity.pager.setAdapter(activity.adapter);
			if (activity.entries.size() > 0) {
				activity.storeNameView.setText(((StoreInfo) activity.entries.get(0)).getStoreName());
			}
			// The counter starts at page one over the entry count, so 5 entries give "1/5";
			// ReLiTuiJianPageListener updates it the same way.
			activity.pageNumView.setText("1" + "/" + activity.entries.size());
			activity.storeNameView.setVisibility(View.VISIBLE);
			activity.pageNumView.setVisibility(View.VISIBLE);
			dialog.dismiss();
		} else {
			// A null list means the fetch returned nothing. The dialog still closes, and a network
			// error toast is shown.
			dialog.dismiss();
			ChatUtil.showNetworkErrorToast(activity);
		}
	}

}

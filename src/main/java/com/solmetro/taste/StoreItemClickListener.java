/*
 * Handles taps on store rows in SeleteStoreActivity. The row's StoreInfo, taken from the iv_cai
 * tag as StoreListAdapter sets it, goes to the app with setMapConfig, then a view/select dialog is
 * shown. The dialog is built once and kept on the activity.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class StoreItemClickListener implements AdapterView.OnItemClickListener {

	final SeleteStoreActivity activity;

	StoreItemClickListener(SeleteStoreActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		StoreInfo store = (StoreInfo) ((ImageView) view
				.findViewById(R.id.iv_cai)).getTag();
		this.activity.app.setMapConfig(store);
		if (this.activity.dialog == null) {
			this.activity.dialog = new AlertDialog.Builder(this.activity)
					.setItems(new String[]{"查看", "选定"}, new StoreItemDialogListener(this)).create();
		}

		if (!activity.dialog.isShowing())
			activity.dialog.show();
	}
}

/*
 * Handles a tap on a search result. It reads the StoreInfo stored as the tag of the row's iv_cai
 * image and saves it as the app's map config. When showType is 1 it sets a category title and
 * offers a two-choice dialog handled by ShopPickDialogListener; otherwise it opens
 * CantingxinxiActivity.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final Sousuo activity;

	SearchItemClickListener(Sousuo activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent(activity, CantingxinxiActivity.class);
		ImageView image = (ImageView) view.findViewById(R.id.iv_cai);
		StoreInfo item = (StoreInfo) image.getTag();
		activity.app.setMapConfig(item);
		if (activity.showType == 1) {

			// Display types map to category names as 0→1, 1→2, 2→3 and 3→0; any other type leaves
			// the previous title in place.
			switch (item.getDisplayType()) {
			case 0:
				activity.app
						.setCategoryTitle(GoodTasteMainActivity.categoryNames[1]);
				break;
			case 1:
				activity.app
						.setCategoryTitle(GoodTasteMainActivity.categoryNames[2]);
				break;
			case 2:
				activity.app
						.setCategoryTitle(GoodTasteMainActivity.categoryNames[3]);
				break;
			case 3:
				activity.app
						.setCategoryTitle(GoodTasteMainActivity.categoryNames[0]);
				break;
			}

			// The dialog is built once, kept in the activity and reused on later taps, and showing
			// is skipped while it is already visible.
			if (activity.waitDialog == null) {
				activity.waitDialog = new AlertDialog.Builder(activity)
						.setItems(new String[] { "查看", "选定" },
								new ShopPickDialogListener(this)).create();
			}

			if (!activity.waitDialog.isShowing()) {
				activity.waitDialog.show();
			}
		}else{
			activity.startActivity(intent);
		}
	}

}

/*
 * Handles taps on favorites rows, wired up by FavoriteLoadTask. In select mode a tap flips the
 * row's favorite flag, which is the mark the delete task reads. Otherwise the store goes to the
 * app with setMapConfig. A normal list then opens the detail screen, while showType 1 sets a
 * category title and shows a view/select dialog.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
	final FavoriteLoadTask parent;

	FavoriteItemClickListener(FavoriteLoadTask parent) {
		this.parent = parent;
	}

	public void onItemClick(AdapterView adapterView, View view,
			int position, long id) {
		// The row's StoreInfo comes from the tag on its iv_cai view, not from the position.
		StoreInfo store = (StoreInfo) ((ImageView) view
				.findViewById(R.id.iv_cai)).getTag();
		if (this.parent.activity.favoriteAdapter.isSelectMode()) {
			if (store.isFavorite()) {
				store.setFavorite(false);
			} else {
				store.setFavorite(true);
			}
			this.parent.activity.favoriteAdapter.notifyDataSetChanged();
		} else {
			this.parent.activity.app.setMapConfig(store);
			if (this.parent.activity.showType != 1){
				Intent intent = new Intent(this.parent.activity,
						CantingxinxiActivity.class);
				this.parent.activity.startActivity(intent);
			}else {
				// Display types 0 to 2 map to category names 1 to 3, and type 3 maps to name 0.
				// Any other type leaves the title as it was.
				switch (store.getDisplayType()) {
				case 0:
					this.parent.activity.app
							.setCategoryTitle(GoodTasteMainActivity.categoryNames[1]);
					break;
				case 1:
					this.parent.activity.app
							.setCategoryTitle(GoodTasteMainActivity.categoryNames[2]);
					break;
				case 2:
					this.parent.activity.app
							.setCategoryTitle(GoodTasteMainActivity.categoryNames[3]);
					break;
				case 3:
					this.parent.activity.app
							.setCategoryTitle(GoodTasteMainActivity.categoryNames[0]);
					break;
				}
				// The dialog is built once and kept on the activity, so later taps reuse it and
				// its listener.
				if (this.parent.activity.loadingDialog == null) {
					this.parent.activity.loadingDialog = new AlertDialog.Builder(
							this.parent.activity).setItems(new String[] { "查看",
							"选定" }, new FavoriteDialogListener(this)).create();
				}

				if (!this.parent.activity.loadingDialog.isShowing()) {
					this.parent.activity.loadingDialog.show();
				}
			}
		}
	}
}

/*
 * Handles taps on the favorites screen's back button and delete controls. Entering delete mode
 * turns on the adapter's select mode and swaps the delete button for the delete bar. Cancelling
 * reverses that. Confirming opens a dialog whose positive button starts the delete task.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;

class FavoriteActionClickListener implements View.OnClickListener {
	final ShoucangListActivity activity;

	FavoriteActionClickListener(ShoucangListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ib_soucangfanhui:
			activity.finish();
			break;
		case R.id.tv_soucang_delete:
			if (this.activity.favoriteAdapter != null)
				this.activity.favoriteAdapter.setSelectMode(true);
			this.activity.deleteButton.setVisibility(View.GONE);
			this.activity.deleteBar.setVisibility(View.VISIBLE);
			break;
		case R.id.tv_soucang_delete_cancel:
			if (this.activity.favoriteAdapter != null)
				activity.favoriteAdapter.setSelectMode(false);
			// Every item's favorite flag is the selection mark, so clearing them all keeps a later
			// delete from removing rows picked before the cancel.
			for (int i = 0; i < this.activity.favorites.size(); i++)
				((StoreInfo) activity.favorites.get(i)).setFavorite(false);

			this.activity.deleteButton.setVisibility(View.VISIBLE);
			this.activity.deleteBar.setVisibility(View.GONE);
			break;
		case R.id.tv_soucang_delete_ok:
			new AlertDialog.Builder(activity).setTitle("删除")
					.setMessage("删除确认！")
					.setPositiveButton("确定", new FavoriteDeleteConfirmListener(this))
					.setNegativeButton("取消", null).create().show();
			break;
		}
	}
}

/*
 * On a long press of an image, reads the tag array [index, Product] and takes the index-th getTags
 * entry as a String. It opens the save popup for that entry at refreshList and returns true to
 * consume the press.
 */
package com.solmetro.taste;

import android.view.View;

import com.solmetro.classes.Product;

/**
 * 图片长按下监听器，弹出保存图片菜单
 */
 class ImageLongClickListener implements View.OnLongClickListener {
	final YouYouQuanActivity activity;
	ImageLongClickListener(YouYouQuanActivity youYouQuanActivity) {
		this.activity = youYouQuanActivity;
	}

	@Override
	public boolean onLongClick(View v) {
		Object[] tags = (Object[]) v.getTag();
		int index = (Integer) tags[0];
		Product first = (Product) tags[1];
		activity.showSavePopup(activity.refreshList, (String) first.getTags()
				.get(index));
		return true;
	}

}

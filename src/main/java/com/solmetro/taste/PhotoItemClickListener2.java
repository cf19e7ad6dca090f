/*
 * Grid item handler for EditDynamicActivity in which the cell after the last cached bitmap works
 * as an add button.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solmetro.util.PhotoCache;

class PhotoItemClickListener2 implements AdapterView.OnItemClickListener {
	final EditDynamicActivity activity;
	
	PhotoItemClickListener2(final EditDynamicActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {// 添加一张新图片
		// With three bitmaps in PhotoCache, positions 0 to 2 open PhotoActivity with that index as
		// "ID", and position 3 opens the pick popup anchored on photoGrid.
		if (position == PhotoCache.bitmaps.size()) {
			new PhotoPickPopup(activity, activity, activity.photoGrid);

		} else {// 相册被点击就转到相册详情界面
			Intent intent = new Intent(activity,
					PhotoActivity.class);
			intent.putExtra("ID", position);
			activity.startActivity(intent);
		}
	}

}

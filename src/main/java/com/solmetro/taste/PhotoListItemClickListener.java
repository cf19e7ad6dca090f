/*
 * Handles the edit popup's list and dismisses the popup first. Index 0 opens ShowPhotoActivity at
 * the captured position with url and name lists gathered from activity.photos. Index 1 runs
 * DeletePhotoTask on the captured path, and other indexes do nothing.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

class PhotoListItemClickListener implements AdapterView.OnItemClickListener {
	final UserPhotoActivity activity;
	private final String path;
	/**
	 * Position and path are fixed when the popup is built, so they refer to the item that opened
	 * it.
	 */
	private final int position;

	PhotoListItemClickListener(UserPhotoActivity userPhotoActivity,
			int position2, String path2) {
		activity = userPhotoActivity;
		position = position2;
		path = path2;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		activity.popupWindow.dismiss();
		switch (index) {
		case 0: // 查看
			Intent intent = new Intent(activity, ShowPhotoActivity.class);
			intent.putExtra("isUserPhoto", true);
			intent.putExtra("currentIndex", position);
			// 将下载地址传到大图显示界面
			List<String> urls = new ArrayList<String>();
			List<String> names = new ArrayList<String>();
			for (int i = 0; i < activity.photos.size(); i++) {
				urls.add(activity.photos.get(i).getDate());
				names.add(activity.photos.get(i).getContent());
			}
			activity.app.setPhotoUrls(urls);
			activity.app.setPhotoNames(names);
			activity.startActivity(intent);
			break;
		case 1: // 删除
			new DeletePhotoTask(activity).execute(path);
			break;
		default:
			break;
		}
	}
}

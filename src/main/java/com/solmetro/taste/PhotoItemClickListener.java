/*
 * Handles grid item taps. For another user's photos it stores url and name lists, built from every
 * item's getDate() and getContent(), in the app object and opens ShowPhotoActivity at the tapped
 * position. For the user's own photos it opens the edit popup for the tapped view.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final UserPhotoActivity activity;

	PhotoItemClickListener(UserPhotoActivity userPhotoActivity) {
		activity = userPhotoActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.userId != activity.app.getUserId()) {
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
		} else {
			// The tag is the title set by PhotoGridAdapter2.getView.
			String path = view.getTag().toString();
			activity.addPopupItems(view, position, path);
		}
	}
}

/*
 * Routes clicks on the photo screen by view id: back closes the activity, and upload starts
 * UploadPhotosTask only when PhotoCache holds bitmaps. Views with id -1 or -2 carry an Integer
 * position tag. For -1, positions run through the server photos first, then the cached local
 * bitmaps, and slot photoCount - 1 opens PhotoPickerPopup. For -2, positions index the cached
 * bitmaps, and the position one past the end opens the picker.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.solmetro.util.PhotoCache;

import java.util.ArrayList;
import java.util.List;

class PhotoClickListener implements View.OnClickListener {
	final UserPhotoActivity activity;

	PhotoClickListener(UserPhotoActivity userPhotoActivity) {
		activity = userPhotoActivity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_userPhoto_back) {
			activity.finish();
		} else if (v.getId() == R.id.tv_userPhoto_UpLoad) {
			if (PhotoCache.bitmaps == null
					|| PhotoCache.bitmaps.size() <= 0) {
				Toast toast = Toast.makeText(activity, "请添加图片", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			new UploadPhotosTask(activity).execute();
		} else if (v.getId() == -1) { // 当这张图片不是自己的时候，无法编辑，只能查看
			int position = (Integer) v.getTag();
			// For a server photo, another user's picture opens the viewer with photoUrls and names
			// taken from photos, while the owner gets the edit popup, so photos must line up with
			// photoUrls by index.
			if (position < activity.photoUrls.size()) {
				if (activity.userId != activity.app.getUserId()) {
					Intent intent = new Intent(activity,
							ShowPhotoActivity.class);
					intent.putExtra("isUserPhoto", true);
					intent.putExtra("currentIndex", position);
					// 将下载地址传到大图显示界面
					List<String> names = new ArrayList<String>();
					for (int i = 0; i < activity.photos.size(); i++) {
						names.add(activity.photos.get(i).getContent());
					}
					activity.app.setPhotoUrls(activity.photoUrls);
					activity.app.setPhotoNames(names);
					activity.startActivity(intent);
				} else {
					String path = activity.photos.get(position)
							.getTitle();
					activity.addPopupItems(v, position, path);
				}
			} else if (position - activity.photoUrls.size() < PhotoCache.bitmaps
					.size()) {
				Intent intent = new Intent(activity, PhotoActivity.class);
				intent.putExtra("ID", position - activity.photoUrls.size());
				activity.startActivity(intent);
			} else if (position == UserPhotoActivity.photoCount - 1) {
				new PhotoPickerPopup(activity, activity,
						activity.addAllLayout);
			}
		} else if (v.getId() == -2) {
			int position = (Integer) v.getTag();
			if (position == PhotoCache.bitmaps.size()) {
				new PhotoPickerPopup(activity, activity,
						activity.addAllLayout);
			} else {
				Intent intent = new Intent(activity, PhotoActivity.class);
				intent.putExtra("ID", position);
				activity.startActivity(intent);
			}
		}
	}
}

/*
 * Saves one image off the UI thread through the activity's thumbLoader. It reports the outcome to
 * uiHandler as message 14 on success or 15 on failure.
 */
package com.solmetro.taste;

import com.solmetro.classes.FileStorage;

/**
 * 保存图片线程类
 */
class AvatarSaveThread extends Thread {
	private final String imageUrl;
	final ActivityClickListener2 owner;

	AvatarSaveThread(ActivityClickListener2 activityClickListener2, String imageUrl) {
		owner=activityClickListener2;
		this.imageUrl = imageUrl;
	}

	@Override
	public void run() {
		// The target file is the save directory plus the image URL plus ".jpg".
		if (owner.activity.thumbLoader.saveImage(imageUrl, FileStorage.getSaveDir() + imageUrl
				+ ".jpg")) {// 保存成功
			owner.activity.uiHandler.sendEmptyMessage(14);
		} else {// 保存失败
			owner.activity.uiHandler.sendEmptyMessage(15);
		}
	}
}

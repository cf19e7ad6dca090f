/*
 * Handles the finish and skip buttons of EditImageActivity, and both return RESULT_OK with a
 * "path" extra. Finish draws the text onto the bitmap, saves it as startPF2.jpg in the cache
 * directory and returns that path; skip returns the unchanged imagePath.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solmetro.classes.FileStorage;

class EditImageFinishListener implements View.OnClickListener {

	private final EditImageActivity activity;

	EditImageFinishListener(EditImageActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.tv_finish) {
			String prefix = FileStorage.getCacheDir() + "/";
			// The text must be drawn before saving so that the written file includes it.
			activity.drawTextOnBitmap();
			EditImageActivity.saveBitmapToFile(activity.bitmap, prefix, "startPF2.jpg");
			Intent intent = new Intent();
			intent.putExtra("path", prefix + "startPF2.jpg");
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
		else if (v.getId() == R.id.tv_skip) {
			Intent intent = new Intent();
			intent.putExtra("path", activity.imagePath);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}

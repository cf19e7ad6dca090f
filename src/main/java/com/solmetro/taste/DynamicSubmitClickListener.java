/*
 * Handles the submit button of EditDynamicActivity. In userPhoto mode it starts UploadTask2.
 * Otherwise it refuses an empty post, meaning no bitmaps and blank text, with a centered toast,
 * and if there is content it starts PublishTask. In both task cases it then clears ImageFileSaver.
 */
package com.solmetro.taste;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.solmetro.util.ImageFileSaver;
import com.solmetro.util.PhotoCache;

import java.util.ArrayList;
import java.util.List;

class DynamicSubmitClickListener implements View.OnClickListener {
	private final EditDynamicActivity activity;

	DynamicSubmitClickListener(EditDynamicActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < PhotoCache.paths.size(); i++) {
			// For each PhotoCache path it takes the name between the last slash and the last dot,
			// so /x/img.png gives prefix + img + .JPEG.
			String path = PhotoCache.paths.get(i).substring(
					PhotoCache.paths.get(i).lastIndexOf("/") + 1,
					PhotoCache.paths.get(i).lastIndexOf("."));
			list.add(ImageFileSaver.prefix + path + ".JPEG");
		}
		if (activity.userPhoto) {
			new UploadTask2(activity).execute();
		} else {
			if (PhotoCache.bitmaps.size() == 0
					&& "".equals(activity.contentEdit.getText().toString().trim())) {
				Toast toast = Toast.makeText(activity, "内容为空，无法发送", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				// The early return also skips ImageFileSaver.clear, so the saved images remain for
				// a later attempt.
				return;
			}

			new PublishTask(activity).execute();
		}

		// This runs right after execute returns, not after the background task finishes.
		ImageFileSaver.clear();
	}
}

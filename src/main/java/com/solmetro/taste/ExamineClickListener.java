/*
 * Routes clicks on the verification screen: the back button closes it, the licence image opens a
 * gallery-or-camera chooser, and the submit button checks that an image and a phone number were
 * given before starting ExamineUploadTask with them.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class ExamineClickListener implements View.OnClickListener {

	final ExamineActivity activity;

	ExamineClickListener(final ExamineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.ib_shenhefanhui:
			activity.finish();
			break;
		case R.id.uploadlicenceImg:
			// The chooser is built once and kept on the activity, so later taps reuse it; the
			// isShowing check stops a second show while it is open.
			if (activity.dialog == null) {
				activity.dialog = new AlertDialog.Builder(activity).setItems(
						new String[] { "相册", "相机" },
						new ExamineDialogListener(this)).create();
			}
			if (!activity.dialog.isShowing()) {
				activity.dialog.show();
			}
			break;
		case R.id.tv_shenhetijiao:
			if ("".equals(activity.imagePath)) {
				Toast.makeText(activity, "未选择要上传的图片", Toast.LENGTH_LONG).show();
			} else {
				// Whitespace-only text counts as empty, but the untrimmed text is what gets
				// uploaded.
				if (activity.introEdit.getText().toString().trim().equals("")) {
					Toast.makeText(activity, "请输入电话号码，以便我们联系你", Toast.LENGTH_LONG).show();
				} else {
					new ExamineUploadTask(activity, activity.imagePath,
							activity.introEdit.getText().toString()).execute();
				}
			}
			break;
		}
	}
}

/*
 * Handles the share screen's buttons: back closes the activity, and send posts the edited text.
 */
package com.solmetro.taste;

import android.view.View;

class SinaShareClickListener implements View.OnClickListener {

	final SinaShareActivity activity;

	SinaShareClickListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_sinashare_back:
			activity.finish();
			break;
		case R.id.tv_sinashare_send:
			// 发布微博
			activity.statusesApi.update(activity.contentEdit.getText().toString(), "", "",
					activity.requestListener);
			break;
		default:
			break;
		}
	}
}

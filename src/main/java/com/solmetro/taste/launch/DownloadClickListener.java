/*
 * Positive button of the update dialog: opens AppStarter.downloadUrl with an ACTION_VIEW intent,
 * letting the system choose a handler; the dialog stays open.
 */
package com.solmetro.taste.launch;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class DownloadClickListener implements OnClickListener {
	final AppStarter starter;
	DownloadClickListener(AppStarter starter) {
		this.starter = starter;
	}
	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse(AppStarter.downloadUrl);
		Intent intent;
		intent = new Intent(Intent.ACTION_VIEW, uri);
		starter.activity.startActivity(intent);
	}
}

/*
 * Opens RegisterActivity for a result with request code 103, so the activity's onActivityResult
 * receives the outcome under that code.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class CantingxinxiRegisterListener implements View.OnClickListener {
	final CantingxinxiActivity activity;

	CantingxinxiRegisterListener(CantingxinxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RegisterActivity.class);
		activity.startActivityForResult(intent, 103);
	}

}

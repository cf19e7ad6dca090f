/*
 * Handles the confirm, cancel and back views of the number entry screen. Confirm returns the
 * trimmed text of photoNumberEdit as the "phoneNumber" extra with RESULT_OK. Cancel and back
 * finish without setting a result, and other ids are ignored.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class PhoneSelectClickListener implements View.OnClickListener {
	final AddFriendActivity activity;
	
	PhoneSelectClickListener(final AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.tv_selectNumber_Ok) {
			Intent intent = new Intent();
			intent.putExtra("phoneNumber", activity.photoNumberEdit
					.getText().toString().trim());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (view.getId() == R.id.tv_selectNumber_No
				|| view.getId() == R.id.iv_dianhuabenfanhui) {
			activity.finish();
		}
	}

}

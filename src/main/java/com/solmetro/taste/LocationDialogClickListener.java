package com.solmetro.taste;

import android.view.View;

class LocationDialogClickListener implements View.OnClickListener {
	final LocationCityDialog dialog;

	LocationDialogClickListener(LocationCityDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Only ok notifies the listener, with "Change", before dismissing. Close and cancel just
	 * dismiss.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_dialogloca_close:
			this.dialog.dismiss();
			break;

		case R.id.tv_dialogloca_ok:

			if (dialog.listener != null)
				this.dialog.listener.onResult("Change");
			this.dialog.dismiss();
			break;

		case R.id.tv_dialogloca_cancel:
			dialog.dismiss();
			break;
		default:
			break;
		}

	}
}

package com.solmetro.taste;

import android.view.View;

class LocationDialogClickListener implements View.OnClickListener {
	final LocationCityDialog dialog;

	LocationDialogClickListener(LocationCityDialog paramLocationCityDialog) {
		this.dialog = paramLocationCityDialog;
	}

	/**
	 * Only ok notifies the listener, with "Change", before dismissing. Close and cancel just
	 * dismiss.
	 */
	public void onClick(View paramView) {
		switch (paramView.getId()) {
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

/*
 * Reacts to the stranger-phone checkbox. It updates the label, refuses turning on while logged
 * out, and otherwise starts a PointsExchangeThread with 1 for on or 0 for off. A true
 * suppressCheckEvent makes it skip the request once and clear the flag.
 */
package com.solmetro.fragment;

import android.widget.CompoundButton;

import com.solmetro.taste.ChatUtil;

class StrangerTelCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final PersonCenterFragment fragment;

	StrangerTelCheckListener(PersonCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			if (fragment.app.getUserId() == -1) {
				// The nested callback from setChecked(false) sees the flag, clears it and returns,
				// so reverting an unauthorised tick sends no request.
				this.fragment.suppressCheckEvent = true;
				this.fragment.strangerTelCheckBox.setChecked(false);
				this.fragment.suppressCheckEvent = false;
				ChatUtil.showLoginRequiredToast(fragment.getActivity());
				return;
			}
			this.fragment.strangerTelCheckBox.setText("开");
		} else {
			this.fragment.strangerTelCheckBox.setText("关");
		}
		// Checked after the label update, so suppressed changes still show the matching text.
		if (this.fragment.suppressCheckEvent) {
			this.fragment.suppressCheckEvent = false;
			return;
		}
		if (isChecked) {
			// 开通
			new PointsExchangeThread(fragment, this.fragment.app.getUserId(), 1).start();
		} else {
			// 关闭
			new PointsExchangeThread(fragment, this.fragment.app.getUserId(), 0).start();
		}
	}
}

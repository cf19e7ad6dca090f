/*
 * Handles taps on the nearby-dates screen. The sex-type header toggles the sex popup, the apply
 * button starts a SeekArroundListTask, and the title finishes the activity.
 */
package com.solmetro.taste;

import android.view.View;

class SeekPfClickListener implements View.OnClickListener {
	final SeekArroundPFActivity activity;

	SeekPfClickListener(SeekArroundPFActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.ll_action_select_sextype_pf: // 性别选择
			if (activity.sexPopup.isShowing()) {
				activity.sexPopup.dismiss();
			} else {
				// The popup drops below actionBarView, shifted right by the header's left offset
				// so it lines up with the header. For example, a left of 120 px places it 120 px
				// from the action bar's left edge.
				int left = activity.sexTypeLayout.getLeft();
				activity.sexPopup.showAsDropDown(activity.actionBarView,
						left, 0);
			}
			break;
		case R.id.tv_seek_mystrangerpfapply:
			new SeekArroundListTask(activity).execute();
			break;
		case R.id.ll_seekpf_title:
			activity.finish();
			break;
		}
	}
}

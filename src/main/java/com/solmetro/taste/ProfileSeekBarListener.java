/*
 * Turns a seek bar's progress into an index into one of four activity lists, chosen by the bar's
 * id. Each list has its own step field. Index i is picked when progress lies between i*step and
 * (i+1)*step, and the listener then stores i and shows that item's text.
 */
package com.solmetro.taste;

import android.widget.SeekBar;

class ProfileSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final UserInfoUpdataActivity activity;

	ProfileSeekBarListener(UserInfoUpdataActivity userInfoUpdataActivity) {
		activity = userInfoUpdataActivity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		System.out.println("下标-->" + progress);
		switch (seekBar.getId()) {
		case R.id.sb_la:
			for (int i = 0; i < activity.provinces.size(); i++) {
				// Example: with step 10, progress 25 picks index 2. At progress 20 both 1 and 2
				// match, and the later match, 2, wins because the loop keeps running.
				if (i * activity.cityIndexUnused <= progress
						&& (i + 1) * activity.cityIndexUnused >= progress) {
					activity.provinceIndex = i;
					activity.laText.setText(activity.provinces.get(i)
							.getMessage());
				}
			}
			break;
		case R.id.sb_suan:
			for (int i = 0; i < activity.cities.size(); i++) {
				if (i * activity.areaIndexUnused <= progress
						&& (i + 1) * activity.areaIndexUnused >= progress) {
					activity.cityIndex = i;
					activity.suanText.setText(activity.cities.get(i)
							.getMessage());
				}
			}
			break;
		case R.id.sb_xian:
			for (int i = 0; i < activity.areas.size(); i++) {
				if (i * activity.levelIndexUnused <= progress
						&& (i + 1) * activity.levelIndexUnused >= progress) {
					activity.areaIndex = i;
					// Areas show getText() and levels show getCityName(), unlike the getMessage()
					// used for the first two lists.
					activity.xianText.setText(activity.areas.get(i).getText());
				}
			}
			break;
		case R.id.sb_tian:
			for (int i = 0; i < activity.levels.size(); i++) {
				if (i * activity.selectedIndexUnused <= progress
						&& (i + 1) * activity.selectedIndexUnused >= progress) {
					activity.levelIndex = i;
					activity.tianText.setText(activity.levels.get(i)
							.getCityName());
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}

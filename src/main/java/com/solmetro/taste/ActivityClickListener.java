package com.solmetro.taste;

import android.view.View;

class ActivityClickListener implements View.OnClickListener{
	final PfAnswerlistActivity activity;
	ActivityClickListener(PfAnswerlistActivity act) {
		activity=act;
	}
	/**
	 * Only the back button is handled; any other id is ignored.
	 */
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.ib_pfalfanhui:
				activity.finish();
				break;
		}
	}
}

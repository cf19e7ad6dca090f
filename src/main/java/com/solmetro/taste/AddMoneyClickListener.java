/*
 * Handles taps on the add-money screen: the back icon closes the activity, and OK starts a
 * RecordSendThread with the entered amount and type text.
 */
package com.solmetro.taste;

import android.view.View;

class AddMoneyClickListener implements View.OnClickListener {

	final AddMoneyActivity activity;

	AddMoneyClickListener(AddMoneyActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_addmoney_back:// 后退
			activity.finish();
			break;
		case R.id.tv_addmoney_ok:

			new RecordSendThread(activity,
					activity.moneyEdit.getText().toString(), activity.addTypeEdit.getText()
							.toString()).start();

			break;
		}
	}

}

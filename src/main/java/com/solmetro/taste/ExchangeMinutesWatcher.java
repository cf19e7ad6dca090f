/*
 * Recomputes the remaining points whenever the watched text changes, by subtracting the number
 * shown in needScoreText from the user's points. The other two watcher callbacks do nothing.
 */
package com.solmetro.taste;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 根据所需积分更新剩余积分
 */
class ExchangeMinutesWatcher implements TextWatcher {

	final ExchangeCallTimeActivity activity;
	
	ExchangeMinutesWatcher(ExchangeCallTimeActivity act){
		activity = act;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		try{			
			// The needed score is read from needScoreText, not from s. For example, 500 points and
			// a needed score of 120 show 380.
			int leavejf = activity.app.getUserPoints() - Integer.parseInt(activity.needScoreText.getText().toString().trim());
			activity.leaveJfText.setText(leavejf+"");
		}catch(Exception e){
			Toast toast = Toast.makeText(activity, "输入数值过大", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
	}

}

/*
 * Handles taps on the call-time exchange screen. Back finishes the activity, and tapping the
 * minute field moves the cursor to the end of its text. OK starts a SubmitExchangeCallThread for
 * the parsed minute count.
 */
package com.solmetro.taste;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * 通话时兑换按钮点击事件
 */
class ExchangeCallTimeClickListener implements View.OnClickListener {

	final ExchangeCallTimeActivity activity;
	
	ExchangeCallTimeClickListener(ExchangeCallTimeActivity act){
		super();
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ib_calltime_back:
			activity.finish();
			break;
		case R.id.et_calltime_minute:
			activity.minuteEdit.setSelection(activity.minuteEdit.getText().toString().length());
			break;
		case R.id.tv_calltime_Ok:
			// Any text that Integer.valueOf rejects, such as a number past int range, shows the
			// toast and breaks out before anything is submitted.
			try{					
				Integer.valueOf(activity.minuteEdit.getText().toString()).intValue();
			}catch(Exception e){
				Toast toast = Toast.makeText(activity, "输入数值过大", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				break;
			}
			// A minute count of zero is never submitted.
			if (!"".equals(activity.minuteEdit.getText().toString()) && Integer.valueOf(activity.minuteEdit.getText().toString()) != 0)				
				new SubmitExchangeCallThread(activity,Integer.valueOf(activity.minuteEdit.getText().toString())).start();				
		}					
	}

}

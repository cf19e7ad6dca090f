package com.solmetro.taste;

import android.view.MotionEvent;
import android.view.View;

class AdvertTouchListener implements View.OnTouchListener{
	final AdvertLoadTask task;
	
	AdvertTouchListener(AdvertLoadTask task) {
		this.task = task;
	}

	@Override
	public boolean onTouch(View contentView, MotionEvent ev) {
		//停止滚屏
		int action = ev.getAction();
		// visible is cleared while a finger is down or moving and set again on release or cancel. Other
		// actions leave it unchanged.
		switch(action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			task.activity.visible =false;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			//恢复滚屏
			task.activity.visible =true;
			break;
		}
		// Returning false lets the click listener still receive the tap.
		return false;
	}
	
}

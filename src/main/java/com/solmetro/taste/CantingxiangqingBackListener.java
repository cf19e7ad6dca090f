/*
 * Finishes the owning activity on any click, whichever view the listener is attached to.
 */
package com.solmetro.taste;

import android.view.View;

class CantingxiangqingBackListener implements View.OnClickListener {
	
	final Cantingxiangqing activity;
	
	CantingxiangqingBackListener(Cantingxiangqing activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}

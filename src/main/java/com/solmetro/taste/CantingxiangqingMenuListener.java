/*
 * On any click, starts the Diancai screen from the owning activity with no extras, leaving the
 * current screen on the back stack.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class CantingxiangqingMenuListener implements View.OnClickListener {

	final Cantingxiangqing activity;
	
	CantingxiangqingMenuListener(Cantingxiangqing activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Diancai.class);
		activity.startActivity(intent);		
	}
	
}

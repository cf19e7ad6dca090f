/*
 * Closes the ZhaopianzhanshiActivity it was built with whenever its view is clicked.
 */
package com.solmetro.taste;

import android.view.View;

class BackClickListener3 implements View.OnClickListener {
	
	final ZhaopianzhanshiActivity activity;
	
	BackClickListener3(ZhaopianzhanshiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
	
}

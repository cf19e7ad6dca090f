/*
 * Closes the album screen on a click, whichever view the listener is attached to.
 */
package com.solmetro.taste;

import android.view.View;
import android.view.View.OnClickListener;

class SelectAlbumBackListener implements OnClickListener {

	SelectAlbumActivity activity;
	
	SelectAlbumBackListener(SelectAlbumActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

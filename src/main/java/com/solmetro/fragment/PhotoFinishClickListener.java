/*
 * Closes the activity that hosts the photo fragment when the photo is tapped.
 */
package com.solmetro.fragment;

import android.view.View;

class PhotoFinishClickListener implements View.OnClickListener {

	final PhotoShowFragment fragment;

	// constructor
	PhotoFinishClickListener(PhotoShowFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		fragment.getActivity().finish();
	}
}

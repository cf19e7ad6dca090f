/*
 * Click handler that finishes the activity hosting the photo fragment, so tapping the photo closes
 * the viewer.
 */
package com.solmetro.fragment;

import android.view.View;

class FinishClickListener implements android.view.View.OnClickListener {
	final PhotoViewFragment photoFragment;

	FinishClickListener(PhotoViewFragment photoFragment) {
		super();
		this.photoFragment = photoFragment;
	}

	@Override
	public void onClick(View v) {
		photoFragment.getActivity().finish();
	}
}

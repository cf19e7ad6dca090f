/*
 * Click listener for adapter views whose handler does nothing, so clicks cause no action.
 */
package com.solmetro.taste;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final CaicaiListAdapter owner;

	EmptyClickListener(CaicaiListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}

}

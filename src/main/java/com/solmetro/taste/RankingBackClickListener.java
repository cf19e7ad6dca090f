/*
 * Click handler that closes the ranking screen by finishing its activity.
 */
package com.solmetro.taste;

import android.view.View;

class RankingBackClickListener implements View.OnClickListener {

	final Paihangbang activity;

	RankingBackClickListener(Paihangbang activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.finish();
	}
}

/*
 * On click, starts a StoreSearchTask with the search box text unless that text is empty or only
 * whitespace. The untrimmed text is what gets searched.
 */
package com.solmetro.taste;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final SeleteStoreActivity activity;

	SearchClickListener(final SeleteStoreActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (!this.activity.searchText.getText().toString().trim()
				.equals("")) {
			StoreSearchTask searchTask = new StoreSearchTask(
					this.activity, this.activity.searchText.getText()
							.toString());
			Void[] params = new Void[0];
			searchTask.execute(params);
		}

	}
}

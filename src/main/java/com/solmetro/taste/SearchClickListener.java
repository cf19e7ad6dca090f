package com.solmetro.taste;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final SeleteStoreActivity activity;

	SearchClickListener(final SeleteStoreActivity paramSeleteStoreActivity) {
		this.activity = paramSeleteStoreActivity;
	}

	public void onClick(View paramView) {
		// Blank or whitespace-only input starts no search. A non-blank keyword is passed
		// untrimmed.
		if (!this.activity.searchText.getText().toString().trim()
				.equals("")) {
			StoreSearchTask localStoreSearchTask = new StoreSearchTask(
					this.activity, this.activity.searchText.getText()
							.toString());
			Void[] arrayOfVoid = new Void[0];
			localStoreSearchTask.execute(arrayOfVoid);
		}

	}
}

/*
 * Finishes the ProductionListActivity when the clicked view is the back icon iv_produlist_back;
 * clicks on any other view do nothing.
 */
package com.solmetro.taste;

import android.view.View;

class ProductionBackListener implements View.OnClickListener {

	final ProductionListActivity activity;
	
	ProductionBackListener(ProductionListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_produlist_back:
			activity.finish();
			break;
		}
	}

}

/*
 * Opens PersonDetailInfoActivity with the int extra "personId", whose value is taken from
 * pfData.getTotal().
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class PersonDetailClickListener2 implements View.OnClickListener {
	final PfInfoActivity activity;
	
	PersonDetailClickListener2(final PfInfoActivity val) {
		activity = val;
	}
	
	@Override
	public void onClick(View v) {
		int id = activity.pfData.getTotal();
		activity.startActivity(new Intent(activity, PersonDetailInfoActivity.class).putExtra("personId", id));
	}
}

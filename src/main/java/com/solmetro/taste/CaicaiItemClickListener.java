package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.Attribute;

/**
 * Handles clicks for items in the recipe guess list.
 */
class CaicaiItemClickListener implements AdapterView.OnItemClickListener {

	/** The hosting activity. */
	final ReciGuessMeActivity activity;

	/**
	 * Creates a listener bound to the given activity.
	 *
	 * @param activity the hosting activity
	 */
	CaicaiItemClickListener(ReciGuessMeActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Route clicks for recipe guess items
		TextView titleView = (TextView) view.findViewById(R.id.tv_lvitem_caicaititle);
		// The adapter sets this tag on the title view of every row; only kind-3 rows open the
		// details screen.
		Attribute attr = (Attribute) titleView.getTag();
		if (attr.getKind() == 3) {
			Intent intent = new Intent(activity, CantingxinxiActivity.class);
			// The selection is stored on the application before the activity starts, since no
			// extras are passed.
			activity.application.setMapConfig(activity.application.getProfileInfo().getSession());
			activity.startActivity(intent);
		}
	}
}

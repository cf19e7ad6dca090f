/*
 * Reacts to a tap on a style row using the Choice tagged on its title view. In multi-select mode
 * it toggles that style. Otherwise it stores the choice in the app and closes the screen with
 * RESULT_OK.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SelectFoodStyleItemClickListener implements AdapterView.OnItemClickListener {
	final SelectFoodStyleActivity activity;
	
	SelectFoodStyleItemClickListener(SelectFoodStyleActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView itemView = (TextView) view.findViewById(R.id.title);
		Choice item = (Choice) itemView.getTag();
		if (activity.multiSelect) {
			activity.toggleStyle(item);
		} else {
			activity.app.setMapRouter(item);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
}

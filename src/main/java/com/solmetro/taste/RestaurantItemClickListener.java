/*
 * Opens the details of a tapped meal-list row. The ViewState that RestaurantAdapter tagged on the
 * row's name view becomes the application's profile info, and only then does PfInfoActivity start,
 * since the intent carries nothing.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.ViewState;

class RestaurantItemClickListener implements AdapterView.OnItemClickListener {
	final MainTabFragment fragment;
	
	RestaurantItemClickListener(MainTabFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView parent, android.view.View view,
			int position, long id) {
		TextView idTextkView = (TextView) view
				.findViewById(R.id.tv_lvitem_cantingming);
		ViewState viewState = (ViewState) idTextkView.getTag();
		fragment.app.setProfileInfo(viewState);
		Intent intent = new Intent(fragment.getActivity(),
				PfInfoActivity.class);
		fragment.startActivity(intent);

	}
}

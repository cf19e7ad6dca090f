/*
 * Fragment that only inflates a fixed profile layout; it keeps no state, binds no data and
 * attaches no listeners.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProfileInfoFragment extends Fragment {
	public ProfileInfoFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout's root layout parameters are not resolved
		// against the container.
		View view = inflater.inflate(R.layout.gerenxinxi_ziliao_fragment, null);
		return view;
	}
}

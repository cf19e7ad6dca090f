/*
 * Sends clicks on the discovery screen's four entry rows to their activities, started from the
 * fragment's host activity. Any other view id is ignored.
 */
package com.solmetro.fragment;

import android.content.Intent;
import android.view.View;

import com.solmetro.taste.DuiDuiPengActivity;
import com.solmetro.taste.NearbyFriendsUI;
import com.solmetro.taste.R;
import com.solmetro.taste.RecentContactsActivity;
import com.solmetro.taste.YouYouQuanActivity;

class FindClickListener implements View.OnClickListener {

	final FindFragment fragment;

	FindClickListener(FindFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		// 点击有用圈事件
		if (v.getId() == R.id.ll_youYouQuan) {

			// Each branch builds an explicit intent with no extras, so the target screen gets no
			// data from here.
			fragment.getActivity().startActivity(
					new Intent(fragment.getActivity(),
							YouYouQuanActivity.class));
		}
		// 点击对对碰事件
		else if (v.getId() == R.id.ll_duiDuiPeng) {

			Intent intent = new Intent(fragment.getActivity(),
					DuiDuiPengActivity.class);
			fragment.getActivity().startActivity(intent);
		}
		// 点击附近的人事件
		else if (v.getId() == R.id.ll_peopleNearby) {

			fragment.getActivity().startActivity(
					new Intent(fragment.getActivity(), NearbyFriendsUI.class));
		}
		// 点击最近联系人事件
		else if (v.getId() == R.id.ll_recentContacts) {

			fragment.getActivity().startActivity(
					new Intent(fragment.getActivity(),
							RecentContactsActivity.class));
		}
	}
}

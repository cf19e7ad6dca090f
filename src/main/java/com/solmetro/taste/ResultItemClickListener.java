/*
 * Opens DDPInfoActivity for a tapped result row, passing the record's userId as "userid" and its
 * ageArea as "user_sign". It depends on ResultAdapter setting the avatar tag on every bind,
 * because a row without that tag yields a null record and throws on record.userId.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.solmetro.classes.DdpRecord;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
	final DuiDuiPengResultListActivity activity;
	
	ResultItemClickListener(final DuiDuiPengResultListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// 由gridview点击->item->获取头像->获取tag->获取用户记录
		DdpRecord record = (DdpRecord) ((ImageView) view
				.findViewById(R.id.civ_gvitem_touxiang)).getTag();
		Intent intent = new Intent(activity, DDPInfoActivity.class);
		intent.putExtra("userid", record.userId);
		intent.putExtra("user_sign", record.ageArea);
		activity.startActivity(intent);

	}

}

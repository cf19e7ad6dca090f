/*
 * Dispatches taps in the CaicaiwoshishuiActivity list by the Attribute kind tagged on each row's
 * title. Kinds 3 and 4 open store and friend pickers for results under request codes 1001 and
 * 1002. Kind 6 starts an UploadTask with the picture and voice file paths. Kind 5 shows the time
 * picker, and other kinds do nothing.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.Attribute;

class ItemActionClickListener implements AdapterView.OnItemClickListener {
	final CaicaiwoshishuiActivity activity;

	ItemActionClickListener(final CaicaiwoshishuiActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		TextView titleView = (TextView) view
				.findViewById(R.id.tv_lvitem_caicaititle);
		Attribute attribute = (Attribute) titleView.getTag();
		if (attribute.getKind() == 3) {
			Intent selectStoreIntent = new Intent(this.activity,
					SeleteStoreActivity.class);
			this.activity.startActivityForResult(selectStoreIntent, 1001);
		} else if (attribute.getKind() == 4) {
			Intent selectFriendIntent = new Intent(this.activity,
					SelectFriendActivity.class);
			this.activity.startActivityForResult(selectFriendIntent, 1002);
		} else {
			if (attribute.getKind() == 6) {
				UploadTask uploadTask = new UploadTask(this.activity,
						this.activity.picturePath, this.activity.getVoiceFilePath());
				Void[] params = new Void[0];
				uploadTask.execute(params);
				return;

			}
			if (attribute.getKind() == 5) {
				this.activity.showTimePicker();
			}
		}

	}
}

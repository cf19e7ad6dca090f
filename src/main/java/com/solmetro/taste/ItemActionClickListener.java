package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.Attribute;

/**
 * Dispatches on the kind of the Attribute tagged on the row's title view. Kinds other than 3 to 6
 * do nothing.
 */
class ItemActionClickListener implements AdapterView.OnItemClickListener {
	final CaicaiwoshishuiActivity activity;

	ItemActionClickListener(final CaicaiwoshishuiActivity paramCaicaiwoshishuiActivity) {
		this.activity = paramCaicaiwoshishuiActivity;
	}

	public void onItemClick(AdapterView paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// The title view's tag must be an Attribute, or the cast throws.
		TextView localTextView = (TextView) paramView
				.findViewById(R.id.tv_lvitem_caicaititle);
		Attribute localAttribute = (Attribute) localTextView.getTag();
		if (localAttribute.getKind() == 3) {
			Intent localIntent3 = new Intent(this.activity,
					SeleteStoreActivity.class);
			// 1001 and 1002 are request codes that let the activity tell the two returned results
			// apart.
			this.activity.startActivityForResult(localIntent3, 1001);
		} else if (localAttribute.getKind() == 4) {
			Intent localIntent2 = new Intent(this.activity,
					SelectFriendActivity.class);
			this.activity.startActivityForResult(localIntent2, 1002);
		} else {
			if (localAttribute.getKind() == 6) {
				// Kind 6 uploads the picture and voice file, then returns at once.
				UploadTask localUploadTask = new UploadTask(this.activity,
						this.activity.picturePath, this.activity.getVoiceFilePath());
				Void[] arrayOfVoid = new Void[0];
				localUploadTask.execute(arrayOfVoid);
				return;

			}
			if (localAttribute.getKind() == 5) {
				this.activity.showTimePicker();
			}
		}

	}
}

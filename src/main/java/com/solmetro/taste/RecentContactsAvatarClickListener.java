/*
 * Opens PersonDetailInfoActivity for a tapped avatar, passing the record's position as the
 * personId extra. Records whose url is UUTEAM, and clicks on other view ids, are ignored.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

import com.solmetro.classes.ShareRecord;

class RecentContactsAvatarClickListener implements View.OnClickListener {
	
	final RecentContactsActivity activity;
	
	RecentContactsAvatarClickListener(RecentContactsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		int vId = v.getId();
		switch (vId) {
		case R.id.iv_gerenzhaopian:
			ShareRecord shareRecord = (ShareRecord) v.getTag();
			if (!"UUTEAM".equals(shareRecord.getUrl())) {
				int personid = shareRecord.getPosition();
				Intent it=new Intent(activity, PersonDetailInfoActivity.class);
				it.putExtra("personId", personid);
				activity.startActivity(it);
			}
			break;
		default:
			break;
		}
	}

}

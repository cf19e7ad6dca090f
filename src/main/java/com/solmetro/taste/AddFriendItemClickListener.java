package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AddFriendItemClickListener implements AdapterView.OnItemClickListener {
	final AddFriendActivity activity;

	AddFriendItemClickListener(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A user id of -1 means no one is logged in.
		if (activity.app.getUserId() == -1) {
			ChatUtil.showLoginRequiredToast(activity);
		} else {
			TextView tv_title = (TextView) view.findViewById(R.id.title);
			// The contact comes from the title view's tag.
			final ContactInfo info = (ContactInfo) tv_title.getTag();
			activity.app.setCallContact(info);
			// The phone numbers become the dialog items. The chosen one goes to
			// PhoneSelectListener along with the same array.
			final String[] arrayPhone = (String[]) info.phoneNumbers.toArray(new String[info.phoneNumbers.size()]);
			activity.dialog = new AlertDialog.Builder(activity)
					.setItems(arrayPhone, new PhoneSelectListener(this, arrayPhone))
					.create();
			if (!activity.dialog.isShowing()) {
				activity.dialog.show();
			}
		}
	}

}

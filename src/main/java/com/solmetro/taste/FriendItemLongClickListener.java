/*
 * On a long press, reads the Contact from the photo view's tag and shows the delete popup anchored
 * on the row's content view. Returning true consumes the long press, so no item click follows.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

import com.solmetro.classes.Contact;

class FriendItemLongClickListener implements AdapterView.OnItemLongClickListener{
	final FriendListActivity activity;

	FriendItemLongClickListener(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int index, long id) {
		final Contact item = (Contact)(v.findViewById(R.id.iv_gerenzhaopian).getTag());
		final View view = v.findViewById(R.id.ll_content_popu);
		
		activity.showDeletePopup(view, item);
		return true;
	}

}

/*
 * Opens a one-entry delete menu on long-press of an invitation row. The item comes from the
 * store-name view's tag set by StartPfListAdapter, and it goes with the position to
 * DeletePfConfirmListener. Returning true consumes the long-press, so no normal item click
 * follows.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.ViewState;

class StartPfLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyStartPFActivity activity;

	StartPfLongClickListener(MyStartPFActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		TextView tv_storeName = (TextView) view
				.findViewById(R.id.tv_lvheader_pfinfo_storename);
		final ViewState pfInfo = (ViewState) tv_storeName
				.getTag();

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setItems(new String[] { "删除约会" },
				new DeletePfConfirmListener(this, position, pfInfo));
		AlertDialog dialog = builder.create();
		dialog.show();

		return true;
	}

}

/*
 * On a long press, builds a four-entry dialog whose picks go to PfItemMenuListener together with
 * the pressed row's view. Returning false leaves the event unconsumed, so the item click can also
 * fire.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class PfItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyPfActivity activity;
	
	PfItemLongClickListener(MyPfActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
		AlertDialog dialog = (new AlertDialog.Builder(activity))
				.setItems(new String[]{"修改","删除","查看","名单"}, new PfItemMenuListener(this, view)).create();
		// A dialog that was just created is not showing yet, so this check passes.
		if(!dialog.isShowing()) {
			dialog.show();
		}
		return false;
	}
}

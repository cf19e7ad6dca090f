/*
 * Handles the long-press menu built by StartPfLongClickListener, whose only entry (delete) is at
 * index 0. Choosing it starts DeletePfTask with the item's index and its list position.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

import com.solmetro.classes.ViewState;

class DeletePfConfirmListener implements DialogInterface.OnClickListener {
	final StartPfLongClickListener parent;
	private final int position;
	private final ViewState pfInfo;

	DeletePfConfirmListener(StartPfLongClickListener parent, int position, ViewState pfInfo) {
		this.parent = parent;
		this.position = position;
		this.pfInfo = pfInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// 删除
		case 0:
			new DeletePfTask(this.parent.activity, position)
					.execute(pfInfo.getIndex());
			break;
		}
	}

}

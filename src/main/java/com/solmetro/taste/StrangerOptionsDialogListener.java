/*
 * Handles the options dialog for a recorded voice. Item 0 plays the recording. Item 1 deletes the
 * file, clears hasVoice, rebinds the recording listener and restores the "hold to record" label.
 * Both close the dialog first.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class StrangerOptionsDialogListener implements DialogInterface.OnClickListener {

	final StartPleaseFoodStrangerActivity activity;

	StrangerOptionsDialogListener(StartPleaseFoodStrangerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			dialog.dismiss();
			activity.playVoice();
		} else if (which == 1) {
			dialog.dismiss();
			// Delete voice file and then re-record
			activity.deleteVoiceFile();
			activity.hasVoice = false;
			activity.bindVoiceListener();
			activity.playText.setText("按住留言");
		}
	}
}

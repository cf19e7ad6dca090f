/*
 * Dialog button handler whose click simply dismisses its dialog, leaving the activity and its data
 * untouched.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final FriendTalkActivity activity;

    CancelDialogListener2(FriendTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Cancels the dialog whose button was pressed; GiftDialogClickListener sets it as the negative
 * button of its insufficient-points alert.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final GiftDialogClickListener listener;

    CancelDialogListener(final GiftDialogClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

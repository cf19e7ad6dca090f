/*
 * Opens RechargeActivity when the positive button of the insufficient-points alert is pressed.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;

class StoreRedirectListener implements DialogInterface.OnClickListener {
    final GiftDialogClickListener listener;

    StoreRedirectListener(final GiftDialogClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The context comes from the gift dialog reached through the owning
        // GiftDialogClickListener.
        Intent intent = new Intent(listener.dialog.context, RechargeActivity.class);
        listener.dialog.context.startActivity(intent);
    }
}

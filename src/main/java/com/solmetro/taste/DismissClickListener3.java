/*
 * Dialog button handler that closes the dialog it was clicked in and does nothing else.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class DismissClickListener3 implements DialogInterface.OnClickListener {
    final GoodTasteMainActivity activity;
    DismissClickListener3(GoodTasteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

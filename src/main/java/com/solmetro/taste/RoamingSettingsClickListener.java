/*
 * Dialog button handler that opens the system data-roaming settings screen through the
 * android.settings.DATA_ROAMING_SETTINGS action, then closes the dialog.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;

class RoamingSettingsClickListener implements DialogInterface.OnClickListener {

    final GoodTasteMainActivity activity;
    RoamingSettingsClickListener(GoodTasteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent settingIntent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
        activity.startActivity(settingIntent);
        dialog.dismiss();
    }
}

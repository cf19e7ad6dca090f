/*
 * Handles row taps on a store list. The tapped row's StoreInfo, taken from the iv_cai tag that
 * StoreListAdapter3 sets, becomes the application's map config. A two-item dialog handled by
 * StoreMenuDialogListener then opens.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class StoreItemClickListener4 implements AdapterView.OnItemClickListener
{
    final MutiSelectStoreActivity storeActivity;

    StoreItemClickListener4(MutiSelectStoreActivity activity)
    {
        storeActivity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        StoreInfo store = (StoreInfo)((ImageView)view.findViewById(R.id.iv_cai)).getTag();
        storeActivity.application.setMapConfig(store);
        // The dialog is built once and cached on the activity. Its items act on whatever the map
        // config holds when clicked, so reusing it for later taps still targets the latest store.
        if(storeActivity.storeMenuDialog == null)
            storeActivity.storeMenuDialog = (new AlertDialog.Builder(storeActivity)).setItems(new String[] {
                "\u67E5\u770B", "\u5220\u9664"
            }, new StoreMenuDialogListener(this)).create();
        // Skips show when the dialog is already on screen.
        if(!storeActivity.storeMenuDialog.isShowing())
            storeActivity.storeMenuDialog.show();
    }
}

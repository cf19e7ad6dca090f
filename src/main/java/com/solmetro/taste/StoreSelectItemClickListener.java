/*
 * Handles row taps on a store list offering a choice. The tapped row's StoreInfo, from the iv_cai
 * tag that StoreListAdapter3 sets, becomes the application's map config. A two-item dialog handled
 * by StoreSelectMenuListener then opens.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class StoreSelectItemClickListener implements AdapterView.OnItemClickListener
{
    final MutiSelectStoreActivity storeActivity;

    StoreSelectItemClickListener(MutiSelectStoreActivity activity)
    {
        storeActivity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        StoreInfo store = (StoreInfo)((ImageView)view.findViewById(R.id.iv_cai)).getTag();
        storeActivity.application.setMapConfig(store);
        // The dialog is built once and cached on the activity. Its items read the map config when
        // clicked, so reuse still targets the latest tapped store.
        if(storeActivity.selectMenuDialog == null)
            storeActivity.selectMenuDialog = (new AlertDialog.Builder(storeActivity)).setItems(new String[] {
                "\u67E5\u770B", "\u9009\u5B9A"
            }, new StoreSelectMenuListener(this)).create();
        if(!storeActivity.selectMenuDialog.isShowing())
            storeActivity.selectMenuDialog.show();
    }
}

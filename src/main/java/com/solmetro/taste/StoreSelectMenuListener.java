/*
 * Acts on the dialog built by StoreSelectItemClickListener. Item 0 opens CantingxinxiActivity with
 * no extras, relying on the map config already set.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;

class StoreSelectMenuListener
    implements android.content.DialogInterface.OnClickListener
{
    final StoreSelectItemClickListener parentListener;

    StoreSelectMenuListener(StoreSelectItemClickListener parentListener)
    {
        this.parentListener = parentListener;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        if(which == 0)
        {
            Intent intent = new Intent(parentListener.storeActivity, com.solmetro.taste.CantingxinxiActivity.class);
            parentListener.storeActivity.startActivity(intent);
            return;
        }
        // Item 1 hands the map config store to addSelectedStore; any other index does nothing.
        if(which == 1)
            parentListener.storeActivity.addSelectedStore(parentListener.storeActivity.application.getMapConfig());
    }
}

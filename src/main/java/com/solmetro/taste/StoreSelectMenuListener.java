package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;

class StoreSelectMenuListener
    implements android.content.DialogInterface.OnClickListener
{
    final StoreSelectItemClickListener parentListener;

    StoreSelectMenuListener(StoreSelectItemClickListener storeselectitemclicklistener)
    {
        parentListener = storeselectitemclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        if(i == 0)
        {
            Intent intent = new Intent(parentListener.storeActivity, com.solmetro.taste.CantingxinxiActivity.class);
            parentListener.storeActivity.startActivity(intent);
            return;
        }
        if(i == 1)
            parentListener.storeActivity.addSelectedStore(parentListener.storeActivity.application.getMapConfig());
    }
}

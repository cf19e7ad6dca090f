/*
 * Acts on the two-item store dialog built by StoreItemClickListener4. Item 0 opens the store
 * details screen, and item 1 removes a matching store from the activity's selected list.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;

class StoreMenuDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final StoreItemClickListener4 parentListener;

    StoreMenuDialogListener(StoreItemClickListener4 listener)
    {
        parentListener = listener;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        if(which == 0)
        {
            // CantingxinxiActivity gets no extras. The tapped store was already put in the
            // application's map config before the dialog opened.
            Intent intent = new Intent(parentListener.storeActivity, com.solmetro.taste.CantingxinxiActivity.class);
            parentListener.storeActivity.startActivity(intent);
            return;
        }
        if(which == 1)
        {
            // Removes only the first selected store whose type equals the map config's type, then
            // notifies selectedAdapter. When none matches, nothing changes.
            for(int j = 0; j < parentListener.storeActivity.selectedStores.size(); j++)
                if(((StoreInfo)parentListener.storeActivity.selectedStores.get(j)).getType() == parentListener.storeActivity.application.getMapConfig().getType())
                {
                    parentListener.storeActivity.selectedStores.remove(j);
                    parentListener.storeActivity.selectedAdapter.notifyDataSetChanged();
                    return;
                }

        }
    }
}

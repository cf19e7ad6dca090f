/*
 * Confirms the store selection of MutiSelectStoreActivity, handing the selected list to the
 * application object before closing.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

class StoreConfirmClickListener
    implements android.view.View.OnClickListener
{
    final MutiSelectStoreActivity storeActivity;

    StoreConfirmClickListener(MutiSelectStoreActivity storeActivity)
    {
        this.storeActivity = storeActivity;
    }

    public void onClick(View view)
    {
        // An empty selection shows a toast and keeps the screen open. Otherwise the list is passed
        // to the application object, and RESULT_OK tells the caller a selection was made.
        if(storeActivity.selectedStores.size() == 0)
        {
            Toast.makeText(storeActivity, "\u8FD8\u6CA1\u6709\u9009\u62E9\u5546\u94FA", 1000).show();
            return;
        } else
        {
            storeActivity.application.setSelectedStores(storeActivity.selectedStores);
            storeActivity.setResult(Activity.RESULT_OK);
            storeActivity.finish();
            return;
        }
    }
}

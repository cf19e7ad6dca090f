package com.solmetro.taste;

import android.view.View;

class StoreSearchClickListener
    implements android.view.View.OnClickListener
{

    final MutiSelectStoreActivity storeActivity;

    StoreSearchClickListener(MutiSelectStoreActivity mutiselectstoreactivity)
    {
        storeActivity = mutiselectstoreactivity;
    }

    public void onClick(View view)
    {
        if(!storeActivity.searchEdit.getText().toString().trim().equals(""))
        {
            SearchStoreTask searchstoretask = new SearchStoreTask(storeActivity, storeActivity.searchEdit.getText().toString());
            Void avoid[] = new Void[0];
            searchstoretask.execute(avoid);
        }
    }
}

/*
 * Starts a SearchStoreTask with the text of MutiSelectStoreActivity's search box when the search
 * view is clicked.
 */
package com.solmetro.taste;

import android.view.View;

class StoreSearchClickListener
    implements android.view.View.OnClickListener
{

    final MutiSelectStoreActivity storeActivity;

    StoreSearchClickListener(MutiSelectStoreActivity activity)
    {
        storeActivity = activity;
    }

    public void onClick(View view)
    {
        // Blank or whitespace-only input starts no search, but the untrimmed text is what gets
        // passed as the keyword.
        if(!storeActivity.searchEdit.getText().toString().trim().equals(""))
        {
            SearchStoreTask searchTask = new SearchStoreTask(storeActivity, storeActivity.searchEdit.getText().toString());
            Void params[] = new Void[0];
            searchTask.execute(params);
        }
    }
}

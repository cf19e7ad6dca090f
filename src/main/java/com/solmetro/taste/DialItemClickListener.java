package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class DialItemClickListener
    implements AdapterView.OnItemClickListener
{

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The position indexes activity.filteredContacts, so that must be the list the clicked
        // adapter displays.
        activity.numberInput.setText(((ContactInfo)activity.filteredContacts.get(position)).label);
    }

    final NetPhoneCallActivity activity;

    DialItemClickListener(NetPhoneCallActivity callActivity)
    {
        activity = callActivity;
    }
}
